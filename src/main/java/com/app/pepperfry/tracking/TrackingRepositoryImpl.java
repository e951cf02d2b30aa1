/*
 * Implements the tracking repository by passing each call straight to the injected Retrofit
 * TrackingService once its arguments pass a null check. Nothing is cached or transformed here, so
 * each returned Observable is exactly the one the service builds. Callers therefore get the
 * service's own error and threading behaviour unchanged.
 */
package com.app.pepperfry.tracking;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.tyo.model.GuestTyoFormRequest;
import com.app.pepperfry.tyo.model.GuestTyoFormResponse;
import com.app.pepperfry.milestone.model.MilestoneResponse;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class TrackingRepositoryImpl implements Tracking.TrackingRepository {
    private final TrackingService service;

    public TrackingRepositoryImpl(TrackingService trackingService) {
        // The null checks throw at once, so a missing dependency or argument fails here rather
        // than inside the network layer.
        Intrinsics.checkParameterIsNotNull(trackingService, "service");
        this.service = trackingService;
    }

    public Observable<RemoteResponse<GuestTyoFormResponse>> getTracking(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.getTracking(url);
    }

    public Observable<RemoteResponse<GuestTyoFormResponse>> trackItem(GuestTyoFormRequest guestTyoFormRequest) {
        Intrinsics.checkParameterIsNotNull(guestTyoFormRequest, "model");
        return this.service.trackItem(guestTyoFormRequest);
    }

    public Observable<RemoteResponse<ItemResponseModel>> getTrackingSummary(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.getTrackingSummary(url);
    }

    public Observable<RemoteResponse<MilestoneResponse>> getMilestones(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The url may be absolute or relative; Retrofit resolves a relative one against its base
        // URL.
        return this.service.getMilestones(url);
    }

    public Observable<RemoteResponse<ItemResponseModel>> getItemTrackingSummary(String incrementId, String itemId) {
        Intrinsics.checkParameterIsNotNull(incrementId, "incrementId");
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        // Both ids fill path placeholders of one endpoint; TrackingService shows the combined
        // form.
        return this.service.getItemTrackingSummary(incrementId, itemId);
    }
}
