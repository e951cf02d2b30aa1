/*
 * A Gson-mapped form node with a type, a text, and child fields of the same class, so forms can
 * nest to any depth.
 */
package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class FormField {
        @SerializedName("type")
        public String type;

        @SerializedName("text")
        public String text;

        @SerializedName("fields")
        public ArrayList<FormField> fields;

        @Override
        public boolean equals(Object obj) {
            // A String equal to text counts as equal. Other objects compare by identity.
            if (obj instanceof String && obj.equals(text)) {
                return true;
            }
            return super.equals(obj);
        }
    }
