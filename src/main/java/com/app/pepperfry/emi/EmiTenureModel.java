/*
 * Gson-mapped tenure group with a label, its EMI breakup list and a list of bank EMI options.
 * Equality and hashing go over all three fields, with nulls handled as in the other EMI models.
 */
package com.app.pepperfry.emi;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EmiTenureModel {
    @Override
    public final String toString() {
        return "EmiTenureModel(label=" + this.label + ", emiModel=" + this.emiBreakup + ", otherBankEmiLists=" + this.otherBankLists + ")";
    }

    @Override
    public final int hashCode() {
        // Example: with all fields null the result is (0*31 + 0)*31 + 0 = 0.
        int hashCode = (this.label != null ? this.label.hashCode() : 0);
        return ((hashCode * 31) + (this.emiBreakup != null ? this.emiBreakup.hashCode() : 0)) * 31 + (this.otherBankLists != null ? this.otherBankLists.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmiTenureModel)) {
            return false;
        }
        EmiTenureModel emiTenureModel = (EmiTenureModel) other;
        if (!Intrinsics.areEqual(this.label, emiTenureModel.label) || !Intrinsics.areEqual(this.emiBreakup, emiTenureModel.emiBreakup) || !Intrinsics.areEqual(this.otherBankLists, emiTenureModel.otherBankLists)) {
            return false;
        }
        return true;
    }

    /**
     * Read from the "banks_list" key, while emiBreakup comes from "emi_breakup"; both hold
     * EmiModel entries.
     */
    @SerializedName("banks_list")
    public List<EmiModel> otherBankLists;

    @SerializedName("emi_breakup")
    public List<EmiModel> emiBreakup;

    @SerializedName("label")
    public String label;
}
