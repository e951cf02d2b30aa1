package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Data class holding state related info
 * @property stateCode is the code of a state
 * @property stateName is the name of that state
 */
public final class StateModel {
    @SerializedName("state_code")
    private String stateCode;
    @SerializedName("state_name")
    public String stateName;

    /**
     * Equality needs both the code and the name to match, with nulls comparing equal to each
     * other.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateModel)) return false;
        StateModel stateModel = (StateModel) other;

        return (Intrinsics.areEqual(stateCode, stateModel.stateCode) &&
                Intrinsics.areEqual(stateName, stateModel.stateName));
    }

    @Override
    public final int hashCode() {
        int res;

        // The hash covers exactly the fields compared in equals, with null counting as zero.
        res = stateCode == null ? 0 : stateCode.hashCode();
        res = 31 * res + (stateName == null ? 0 : stateName.hashCode());

        return res;
    }

    @Override
    public final String toString() {
        return "PFStates(stateCode=" + stateCode +
                ", stateName=" + stateName +")";
    }
}
