/*
 * Gson model for a headed product section with view-all text and URL. The JSON key list maps to
 * the items field.
 */
package com.app.pepperfry.studio.screen;

import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SectionModel {

    @SerializedName("header")
    public String header;

    @SerializedName("list")
    public List<CollectionProductItemModel> items;

    @SerializedName("viewAllText")
    public String viewAllText;

    @SerializedName("viewAllUrl")
    public String viewAllUrl;
}
