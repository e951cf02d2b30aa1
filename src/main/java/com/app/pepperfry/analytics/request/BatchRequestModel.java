/*
 * Wraps a list of request objects under the Gson key data; the list is required and stored by
 * reference, not copied.
 */
package com.app.pepperfry.analytics.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BatchRequestModel {

    @SerializedName("data")
    private final List<Object> requests;

    public BatchRequestModel(List<? extends Object> requests) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        this.requests = (List<Object>) requests;
    }
}
