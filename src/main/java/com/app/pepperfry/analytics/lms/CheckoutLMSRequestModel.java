/*
 * Holds a checkout request body for Gson, with keys taken from each @SerializedName. The public
 * constructor sets view_mode to "list" and passes every other value to the private constructor,
 * which rejects a null source or viewMode. Every field is private and there are no getters, so
 * values leave the object only through reflective serialization and through equals, hashCode and
 * toString. Those three methods walk the same eight fields in the same order.
 */
package com.app.pepperfry.analytics.lms;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.analytics.lms.LMSModel.Telemetry;
import com.google.gson.annotations.SerializedName;

public final class CheckoutLMSRequestModel {

    @SerializedName("bucket_id")
    private String bucketId;
    /**
     * A boxed Boolean, so null is allowed and is distinct from false: null hashes as 0, false as
     * 1237.
     */
    @SerializedName("data_to_be_sent")
    private final Boolean dataToBeSent;
    @SerializedName("event_source")
    private final String eventSource;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("source")
    private final String source;
    @SerializedName("telemetry")
    private Telemetry telemetry;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("view_mode")
    private final String viewMode;

    private CheckoutLMSRequestModel(String source, String eventSource, Boolean dataToBeSent, String viewMode, String timestamp, String sessionId, String bucketId, Telemetry telemetry) {
        // A null source or viewMode throws here; eventSource, dataToBeSent and the remaining four
        // fields may be null.
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(viewMode, "viewMode");
        this.source = source;
        this.eventSource = eventSource;
        this.dataToBeSent = dataToBeSent;
        this.viewMode = viewMode;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.bucketId = bucketId;
        this.telemetry = telemetry;
    }

    public CheckoutLMSRequestModel(String source, String eventSource, Boolean dataToBeSent, String timestamp, String sessionId, String bucketId, Telemetry telemetry) {
        // viewMode is fixed to "list", so its null check cannot fail on this path and every
        // instance built here serializes view_mode as "list".
        this(source, eventSource, dataToBeSent, "list", timestamp, sessionId, bucketId, telemetry);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CheckoutLMSRequestModel) {
                CheckoutLMSRequestModel checkoutLMSRequestModel = (CheckoutLMSRequestModel) obj;
                // Fields are compared in declaration order with the null-safe Intrinsics.areEqual;
                // Telemetry has no equals override, so telemetry matches only when both refer to
                // the same object or both are null.
                if (!Intrinsics.areEqual((Object) this.source, (Object) checkoutLMSRequestModel.source) || !Intrinsics.areEqual((Object) this.eventSource, (Object) checkoutLMSRequestModel.eventSource) || !Intrinsics.areEqual(this.dataToBeSent, checkoutLMSRequestModel.dataToBeSent) || !Intrinsics.areEqual((Object) this.viewMode, (Object) checkoutLMSRequestModel.viewMode) || !Intrinsics.areEqual((Object) this.timestamp, (Object) checkoutLMSRequestModel.timestamp) || !Intrinsics.areEqual((Object) this.sessionId, (Object) checkoutLMSRequestModel.sessionId) || !Intrinsics.areEqual((Object) this.bucketId, (Object) checkoutLMSRequestModel.bucketId) || !Intrinsics.areEqual(this.telemetry, checkoutLMSRequestModel.telemetry)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int telemetryHash = 0;
        // This is the usual 31-multiplier fold over the fields equals checks, with null counting
        // as 0. telemetry is added last without multiplying, so source's hash is weighted by 31^7.
        int sourceHash = (source != null ? source.hashCode() : 0) * 31;
        String eventSource = this.eventSource;
        int eventSourceHash = (sourceHash + (eventSource != null ? eventSource.hashCode() : 0)) * 31;
        Boolean dataToBeSent = this.dataToBeSent;
        int dataToBeSentHash = (eventSourceHash + (dataToBeSent != null ? dataToBeSent.hashCode() : 0)) * 31;
        String viewMode = this.viewMode;
        int viewModeHash = (dataToBeSentHash + (viewMode != null ? viewMode.hashCode() : 0)) * 31;
        String timestamp = this.timestamp;
        int timestampHash = (viewModeHash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int sessionIdHash = (timestampHash + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String bucketId = this.bucketId;
        int bucketIdHash = (sessionIdHash + (bucketId != null ? bucketId.hashCode() : 0)) * 31;
        Telemetry telemetry = this.telemetry;
        if (telemetry != null) {
            telemetryHash = telemetry.hashCode();
        }
        return bucketIdHash + telemetryHash;
    }

    @Override
    public final String toString() {
        return "CheckoutLMSRequestModel(source=" + this.source + ", eventSource=" + this.eventSource + ", dataToBeSent=" + this.dataToBeSent + ", viewMode=" + this.viewMode + ", timestamp=" + this.timestamp + ", sessionId=" + this.sessionId + ", bucketId=" + this.bucketId + ", telemetry=" + this.telemetry + ")";
    }
}
