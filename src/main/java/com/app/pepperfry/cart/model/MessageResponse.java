/*
 * Gson model for a reply that carries only a message string.
 */
package com.app.pepperfry.cart.model;

import com.google.gson.annotations.SerializedName;

public final class MessageResponse {

    @SerializedName("message")
    public String message;
}
