/*
 * Holds a single header string read from the JSON key header.
 */
package com.app.pepperfry.registry.model;

import com.google.gson.annotations.SerializedName;

public final class HeaderModel {
    @SerializedName("header")
    public String header;
}
