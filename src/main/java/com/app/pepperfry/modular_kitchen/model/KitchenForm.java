/*
 * Holds a heading and a message read from JSON, each mapped by the key in its annotation.
 */
package com.app.pepperfry.modular_kitchen.model;

import com.google.gson.annotations.SerializedName;

public class KitchenForm {

    @SerializedName("heading")
    public String heading;

    @SerializedName("message")
    public String message;

}
