/*
 * Gson request body for a free-consultation booking, holding name, email, mobile, a studio id, an
 * appointment date and time slot, a comment and a source URL under the JSON keys shown.
 */
package com.app.pepperfry.consultation.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FreeConsultationRequest {
    @SerializedName("name")
    private final String name;
    
    @SerializedName("email")
    private final String email;
    
    @SerializedName("mobile")
    private final String mobile;
    
    @SerializedName("studio_id")
    private final String studioId;
    
    @SerializedName("appointment_date")
    private final String appointmentDate;
    
    @SerializedName("appointment_timeslot")
    private final String appointmentTimeslot;
    
    @SerializedName("comment")
    private final String comment;
    
    @SerializedName("source_url")
    private final String sourceUrl;
    
    public FreeConsultationRequest(String name, String email, String mobile, String studioId, String appointmentDate, String appointmentTimeslot, String comment, String sourceUrl) {
        // Name, email and mobile must be non-null or the call fails right here; the other five
        // values may be null.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.studioId = studioId;
        this.appointmentDate = appointmentDate;
        this.appointmentTimeslot = appointmentTimeslot;
        this.comment = comment;
        this.sourceUrl = sourceUrl;
    }
}
