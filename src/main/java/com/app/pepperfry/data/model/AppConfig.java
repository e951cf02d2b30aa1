package com.app.pepperfry.data.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * App settings from the config ("settings"), kept on the application. The share icons are the
 * launcher icons of the installed apps, filled in on the device; they are transient so the config
 * can be written back to disk as JSON.
 */
public class AppConfig {

    @SerializedName("session_valid")
    public boolean sessionValid;

    @SerializedName("donation_amount")
    public int donationAmount;

    @SerializedName("donation_text")
    public String donationText;

    @SerializedName("growtree_text")
    public String growtreeText;

    @SerializedName("oosLabel")
    public String oosLabel;

    @SerializedName("skuMaxCart")
    public int skuMaxCart;

    @SerializedName("limitedStockMsg")
    public String limitedStockMsg;

    @SerializedName("limitedStockQty")
    public int limitedStockQty;

    @SerializedName("contribution_msg_gc")
    public String contributionMsgGc;

    @SerializedName("contribution_msg_cod")
    public String contributionMsgCod;

    public transient Drawable whatsAppIcon;

    public transient Drawable facebookIcon;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppConfig)) return false;
        return sessionValid == ((AppConfig) o).sessionValid;
    }

    @Override
    public int hashCode() {
        return sessionValid ? 1 : 0;
    }
}
