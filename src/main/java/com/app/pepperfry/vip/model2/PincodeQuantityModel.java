/*
 * Carries pincode, quantity, page and bespoke-flag values under their JSON keys. The public
 * constructor sets isBespoke to Boolean.FALSE and leaves the three strings null.
 */
package com.app.pepperfry.vip.model2;

import com.google.gson.annotations.SerializedName;

public final class PincodeQuantityModel {
    @SerializedName("from_page")
    public String fromPage;
    @SerializedName("is_bespoke")
    public Boolean isBespoke;
    @SerializedName("pincode")
    public String pincode;
    @SerializedName("qty")
    public String quantity;

    private PincodeQuantityModel(Boolean bool) {
        this.isBespoke = bool;
        this.pincode = null;
        this.quantity = null;
        this.fromPage = null;
    }

    public PincodeQuantityModel() {
        this(Boolean.FALSE);
    }
}
