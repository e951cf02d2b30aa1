/*
 * Gson-serialized request body that pairs a requirement id with a map from string keys to lists of
 * strings, written as requirement_id and requirement_list. Both fields are private and final with
 * no getters, so an instance is built once through the constructor and then only compared, hashed,
 * printed or serialized.
 */
package com.app.pepperfry.consultation.details;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class SubmitRequestModel {
    @SerializedName("requirement_id")
    private final String requirementId;
    
    @SerializedName("requirement_list")
    private final Map<String, List<String>> requirementList;
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubmitRequestModel) {
                SubmitRequestModel model = (SubmitRequestModel) other;
                // The non-short-circuit | always runs both checks; the result is true only when
                // the ids match, null matching null, and the maps hold equal entries.
                if (!Intrinsics.areEqual((Object) this.requirementId, (Object) (model.requirementId)) | !Intrinsics.areEqual(this.requirementList, model.requirementList)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    
    @Override
    public final int hashCode() {
        String requirementId = this.requirementId;
        int idHash;
        if (requirementId != null) {
            idHash = requirementId.hashCode();
        } else {
            idHash = 0;
        }
        
        Map<String, List<String>> requirementList = this.requirementList;
        int listHash;
        if (requirementList != null) {
            listHash = requirementList.hashCode();
        } else {
            listHash = 0;
        }
        
        // Example: a null id with an empty map gives 0 * 31 + 0 = 0, since an empty map hashes to
        // 0.
        return idHash * 31 + listHash;
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BFCSubmitRequestModel(requirementId=");
        builder.append(this.requirementId);
        builder.append(", requirementList=");
        builder.append(this.requirementList);
        builder.append(")");
        return builder.toString();
    }
    
    public SubmitRequestModel(String requirementId, Map<String, List<String>> requirementList) {
        // The map must be non-null or construction fails here; the id may be null.
        Intrinsics.checkParameterIsNotNull(requirementList, "requirementList");
        this.requirementId = requirementId;
        this.requirementList = requirementList;
    }
}
