/*
 * Holds the notice's two strings and compares notices by value, treating null in either field
 * carefully, so notices with equal title and message count as the same.
 */
package com.app.pepperfry.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The notice the pincode check returns for deliveries to Kerala: a heading and its text.
 */
public class KeralaModel {

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeralaModel)) return false;
        KeralaModel other = (KeralaModel) o;
        return (title == null ? other.title == null : title.equals(other.title))
                && (message == null ? other.message == null : message.equals(other.message));
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 × title + message, using 0 for a null field, matching equals.
        return 31 * (title != null ? title.hashCode() : 0) + (message != null ? message.hashCode() : 0);
    }
}
