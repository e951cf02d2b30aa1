package com.app.pepperfry.user.account.address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The account menu reply: the header's name, email and mobile, then the menu rows.
 */
public final class MyAccountModel {
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("list")
    public ArrayList<AccountItemModel> list = new ArrayList<>();
}
