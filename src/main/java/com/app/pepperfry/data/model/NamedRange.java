/*
 * A Gson-mapped name with from and to bounds, both kept as raw strings.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class NamedRange {

    @SerializedName("name") public String name;

    @SerializedName("from") public String from;

    @SerializedName("to") public String to;
}
