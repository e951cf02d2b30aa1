/*
 * Abstract base for analytics events that carries one impression source, which Gson writes under
 * impression_source.
 */
package com.app.pepperfry.analytics.event;

import com.google.gson.annotations.SerializedName;

public abstract class ImpressionEvent {
    @SerializedName(value = "impression_source")
    private final String impressionSource;

    public ImpressionEvent(String s) {
        this.impressionSource = s;
    }
}
