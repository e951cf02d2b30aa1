/*
 * Gson model grouping a studio's address, timing, contact and manager entries, each one a label
 * paired with its value.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

public final class StudioContacts {

    @SerializedName("address")
    public LabelValue address;

    @SerializedName("timing")
    public LabelValue timing;

    @SerializedName("contact")
    public LabelValue contact;

    @SerializedName("manager")
    public LabelValue manager;
}
