package com.app.pepperfry.tracking;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.tyo.model.GuestTyoFormRequest;
import com.app.pepperfry.tyo.model.GuestTyoFormResponse;
import com.app.pepperfry.milestone.model.MilestoneResponse;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;

import b.e.b.i;

import io.a.l;

public final class TrackingRepositoryImpl implements Tracking.TrackingRepository {
    private final TrackingService service;

    /**
     * Fails fast on a null service, before any call is made.
     */
    public TrackingRepositoryImpl(TrackingService trackingService) {
        i.b(trackingService, "service");
        this.service = trackingService;
    }

    /**
     * Every method rejects a null argument before delegating, so the service never sees null for
     * these parameters.
     */
    public l<RemoteResponse<GuestTyoFormResponse>> getTracking(String url) {
        i.b(url, "url");
        return this.service.getTracking(url);
    }

    public l<RemoteResponse<GuestTyoFormResponse>> trackItem(GuestTyoFormRequest guestTyoFormRequest) {
        i.b(guestTyoFormRequest, "model");
        return this.service.trackItem(guestTyoFormRequest);
    }

    public l<RemoteResponse<ItemResponseModel>> getTrackingSummary(String url) {
        i.b(url, "url");
        return this.service.getTrackingSummary(url);
    }

    public l<RemoteResponse<MilestoneResponse>> getMilestones(String url) {
        i.b(url, "url");
        return this.service.getMilestones(url);
    }

    /**
     * Both ids are checked; either being null throws before the request is built.
     */
    public l<RemoteResponse<ItemResponseModel>> getItemTrackingSummary(String incrementId, String itemId) {
        i.b(incrementId, "incrementId");
        i.b(itemId, "itemId");
        return this.service.getItemTrackingSummary(incrementId, itemId);
    }
}
