/*
 * Three Gson-bound strings with no equals or hashCode, so instances compare by identity.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

public final class IconModel
{

    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;
    @SerializedName("img")
    public String img;

}
