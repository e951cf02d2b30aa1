/*
 * Gson-mapped key and value strings with an is_image flag.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class DetailEntry {

    @SerializedName("key") public String key;

    @SerializedName("value") public String value;

    @SerializedName("is_image") public boolean isImage;

    public DetailEntry() {
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to a String that matches value. Any other argument falls back to Object's identity
        // check.
        if (obj instanceof String && obj.equals(value)) {
            return true;
        }
        return super.equals(obj);
    }
}
