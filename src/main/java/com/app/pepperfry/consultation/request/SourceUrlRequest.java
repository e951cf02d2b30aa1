/*
 * Gson body with a single mutable url field, sent under the JSON key url.
 */
package com.app.pepperfry.consultation.request;

import com.google.gson.annotations.SerializedName;

public final class SourceUrlRequest {
    
    @SerializedName("url")
    public String url;
}
