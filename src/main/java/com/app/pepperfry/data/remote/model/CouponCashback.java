package com.app.pepperfry.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Cashback earned by the applied coupon: its code, the line shown in the price summary and the
 * image opened by the summary's tip icon.
 */
public class CouponCashback {

    @SerializedName("code")
    public String code;

    @SerializedName("cashback_text")
    public String cashbackText;

    @SerializedName("tip_content")
    public String tipContent;
}
