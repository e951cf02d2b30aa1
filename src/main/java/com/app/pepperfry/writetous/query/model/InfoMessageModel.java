/*
 * Gson model of an info message plus a flag read from show_next, or from text when that key is
 * used instead.
 */
package com.app.pepperfry.writetous.query.model;

import com.google.gson.annotations.SerializedName;

public final class InfoMessageModel {
    @SerializedName("info_msg") public String infoMessage;
    @SerializedName(value = "show_next", alternate = "text") public boolean showNext;
}
