/*
 * A single title string that Gson fills into the private field, read through getTitle.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

public final class TitleModel
{

    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return this.title;
    }
}
