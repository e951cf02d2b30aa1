/*
 * Groups three Gson-mapped ServiceModel entries: assembly, cod and studio. equals and hashCode
 * both read these three fields, and null is equal only to null.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class ServiceList {

    @SerializedName("assembly")
    public ServiceModel assembly;
    @SerializedName("cod")
    public ServiceModel cod;
    @SerializedName("studio")
    public ServiceModel studio;

    /**
     * Field-by-field equality over assembly, cod and studio through Intrinsics.areEqual. Any change here
     * must stay in step with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServiceList) {
                ServiceList other = (ServiceList) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.assembly, other.assembly) && kotlin.jvm.internal.Intrinsics.areEqual(this.cod, other.cod) && kotlin.jvm.internal.Intrinsics.areEqual(this.studio, other.studio)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds each field's hash with factor 31, counting null as 0. With hashes 1, 2 and 3, the
        // result is 31, then (31+2)*31 = 1023, then 1023+3 = 1026. Overflow wraps silently as int
        // arithmetic.
        ServiceModel value = this.assembly;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.cod;
        int next = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.studio;
        return next + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the label ServiceListMainModel followed by each field's own toString.
        return "ServiceListMainModel(assembly=" + this.assembly + ", cod=" + this.cod + ", studio=" + this.studio + ")";
    }
}
