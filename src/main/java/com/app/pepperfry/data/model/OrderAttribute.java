/*
 * Gson-mapped key, type and value strings. OrderListResponse carries an array of these as filters.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class OrderAttribute {

    @SerializedName("key")
    public String key;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;
}
