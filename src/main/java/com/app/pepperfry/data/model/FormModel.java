/*
 * Gson target for a labelled form. Its data holds a header and two notes, one for availability and
 * one for non-availability, and each note has a heading block and a message.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

public final class FormModel {

    @SerializedName("form_label")
    public String formLabel;

    @SerializedName("form_data")
    public FormSection formData;

    /**
     * Transient, so Gson neither reads nor writes it, and it is false after parsing until code
     * sets it.
     */
    public transient boolean visible;

    public final class FormSection {

        @SerializedName("header")
        public String header;

        @SerializedName("availability_details")
        public FormNote availabilityDetails;

        @SerializedName("non_availability_details")
        public FormNote nonAvailabilityDetails;
    }

    public final class FormNote {

        @SerializedName("note")
        public FormHeading note;

        @SerializedName("message")
        public String message;
    }

    public final class FormHeading {

        @SerializedName("heading")
        public String heading;

        @SerializedName("message")
        public String message;
    }

    public final class FormBlock {

        @SerializedName("header")
        public String header;

        @SerializedName("note")
        public FormHeading note;
    }
}
