/*
 * Groups seven GrAddressField slots (name, mobile, pincode, address, city, state and country) and
 * gives the group value equality and hashing built from each field's own equals and hashCode. Only
 * the byte constructor is public, and it leaves every slot null. Callers must create and assign a
 * slot before reading its text or error.
 */
package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;

public final class GrAddressModel {

  
    public GrAddressField name = null;
    
    public GrAddressField mobile = null;
    
    public GrAddressField pincode = null;
    
    public GrAddressField address = null;
    
    public GrAddressField city = null;
    
    public GrAddressField state = null;
    
    public GrAddressField country = null;

    private GrAddressModel() {
    }

    // The byte argument is ignored; it only marks the public constructor.
    public GrAddressModel(byte marker) {
        this();
    }

    public String toString() {
        return "GRAddressModel(name=" + this.name + ", mobile=" + this.mobile + ", pincode=" + this.pincode + ", address=" + this.address + ", city=" + this.city + ", state=" + this.state + ", country=" + this.country + ")";
    }

    /**
     * Folds the seven slots in declaration order with multiplier 31, with null slots adding 0. A
     * fresh instance hashes to 0; a lone name slot whose text is "a" contributes 3007 × 31^6, with
     * int wraparound.
     */
    public int hashCode() {
        GrAddressField grAddressField = this.name;
        int iHashCode = (grAddressField != null ? grAddressField.hashCode() : 0) * 31;
        GrAddressField grAddressField2 = this.mobile;
        int iHashCode2 = (iHashCode + (grAddressField2 != null ? grAddressField2.hashCode() : 0)) * 31;
        GrAddressField grAddressField3 = this.pincode;
        int iHashCode3 = (iHashCode2 + (grAddressField3 != null ? grAddressField3.hashCode() : 0)) * 31;
        GrAddressField grAddressField4 = this.address;
        int iHashCode4 = (iHashCode3 + (grAddressField4 != null ? grAddressField4.hashCode() : 0)) * 31;
        GrAddressField grAddressField5 = this.city;
        int iHashCode5 = (iHashCode4 + (grAddressField5 != null ? grAddressField5.hashCode() : 0)) * 31;
        GrAddressField grAddressField6 = this.state;
        int iHashCode6 = (iHashCode5 + (grAddressField6 != null ? grAddressField6.hashCode() : 0)) * 31;
        GrAddressField grAddressField7 = this.country;
        return iHashCode6 + (grAddressField7 != null ? grAddressField7.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        // Two models are equal when each slot is null in both or equal by GrAddressField.equals,
        // which compares text and error.
        return this == obj || ((obj instanceof GrAddressModel) && Intrinsics.areEqual(this.name, (((GrAddressModel) obj).name)) && Intrinsics.areEqual(this.mobile, (((GrAddressModel) obj).mobile)) && Intrinsics.areEqual(this.pincode, (((GrAddressModel) obj).pincode)) && Intrinsics.areEqual(this.address, (((GrAddressModel) obj).address)) && Intrinsics.areEqual(this.city, (((GrAddressModel) obj).city)) && Intrinsics.areEqual(this.state, (((GrAddressModel) obj).state)) && Intrinsics.areEqual(this.country, (((GrAddressModel) obj).country)));
    }
}
