/*
 * Gson model for one service card with an image, two titles and a description, exposed through the
 * DisplayItem interface.
 */
package com.app.pepperfry.studio.screen;

import com.app.pepperfry.common.view.expandablelist.model.DisplayItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ServiceItem implements DisplayItem {

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("title1")
    public String title1;

    @SerializedName("title2")
    public String title2;

    @SerializedName("description")
    public String description;

    @Override
    public List<?> getItems() {
        // Wraps the description as the only child item. A null description still produces a
        // one-element list that holds null.
        List<String> descList = new ArrayList<>();
        String desc = description;
        descList.add(desc);
        return descList;
    }

}
