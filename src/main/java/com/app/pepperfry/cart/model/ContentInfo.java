/*
 * Gson model holding a content string and a growtree content string, each null when absent from
 * the JSON.
 */
package com.app.pepperfry.cart.model;

import com.google.gson.annotations.SerializedName;

public final class ContentInfo {

    @SerializedName("content")
    public String     content;
    @SerializedName("growtree_content")
    public String growtreeContent;

}
