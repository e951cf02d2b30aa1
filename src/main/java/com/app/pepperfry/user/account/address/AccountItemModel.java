package com.app.pepperfry.user.account.address;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the account menu: its label, icon, badge count and the URL it opens.
 */
public final class AccountItemModel {
    @SerializedName("label")
    public String label;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("count")
    public int count;
    @SerializedName("target_url")
    public String targetUrl;
}
