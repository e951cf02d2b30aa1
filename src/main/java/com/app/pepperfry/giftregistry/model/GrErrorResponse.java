/*
 * Gson target holding the DialogModel found under the JSON key "error".
 */
package com.app.pepperfry.giftregistry.model;

import com.app.pepperfry.giftregistry.landing.models.DialogModel;
import com.google.gson.annotations.SerializedName;

public final class GrErrorResponse {

    @SerializedName("error")
    public DialogModel error;
}
