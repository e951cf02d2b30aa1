/*
 * Carries the fields of a studio enquiry form as strings. Gson maps each one to the snake-case
 * JSON key in its annotation, so renaming a Java field does not change its wire name.
 */
package com.app.pepperfry.modular_kitchen.model;

import com.google.gson.annotations.SerializedName;

public final class FormSubmission {
    @SerializedName("studio_id")
    public String studioId;

    @SerializedName("studio_name")
    public String studioName;

    @SerializedName("type")
    public String type;

    @SerializedName("city")
    public String city;

    @SerializedName("pincode")
    public String pincode;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("email")
    public String email;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("comment")
    public String comment;
}
