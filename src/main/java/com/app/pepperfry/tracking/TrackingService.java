package com.app.pepperfry.tracking;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.tyo.model.GuestTyoFormRequest;
import com.app.pepperfry.tyo.model.GuestTyoFormResponse;
import com.app.pepperfry.milestone.model.MilestoneResponse;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;

import d.c.f;
import d.c.o;
import d.c.s;
import d.c.x;

import io.a.l;

public interface TrackingService {
    /**
     * Both ids fill one path segment joined by a hyphen, e.g. incrementId 100 and itemId 7 give
     * orders/100-7/trackSummary.
     */
    @f(a = "orders/{incrementId}-{itemId}/trackSummary")
    l<RemoteResponse<ItemResponseModel>> getItemTrackingSummary(@s(a = "incrementId") String incrementId, @s(a = "itemId") String itemId);

    /**
     * No fixed path: the whole address comes from the url argument at call time.
     */
    @f
    l<RemoteResponse<MilestoneResponse>> getMilestones(@x String url);

    @f
    l<RemoteResponse<GuestTyoFormResponse>> getTracking(@x String url);

    @f
    l<RemoteResponse<ItemResponseModel>> getTrackingSummary(@x String url);

    /**
     * The request object is sent as the POST body.
     */
    @o(a = "orders/items/track")
    l<RemoteResponse<GuestTyoFormResponse>> trackItem(@d.c.a_2 GuestTyoFormRequest guestTyoFormRequest);
}
