package com.app.pepperfry.analytics.request;

import b.e.b.i;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body for a batch upload; the list is serialized under the "data" key.
 */
public final class BatchRequestModel {

    @SerializedName("data")
    private final List<Object> requests;

    public BatchRequestModel(List<? extends Object> requests) {
        i.b(requests, "requests");
        this.requests = (List<Object>) requests;
    }
}
