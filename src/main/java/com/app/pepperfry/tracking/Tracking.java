package com.app.pepperfry.tracking;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.tyo.model.GuestTyoFormRequest;
import com.app.pepperfry.tyo.model.GuestTyoFormResponse;
import com.app.pepperfry.milestone.model.MilestoneResponse;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;

import io.a.l;

/**
 * Groups the tracking contracts; TrackingRepository is the data-access API used above the network
 * layer.
 */
public interface Tracking {

    public interface TrackingRepository {
        l<RemoteResponse<ItemResponseModel>> getItemTrackingSummary(String incrementId, String itemId);

        /**
         * url is a full request address, not a path template.
         */
        l<RemoteResponse<MilestoneResponse>> getMilestones(String url);

        l<RemoteResponse<GuestTyoFormResponse>> getTracking(String url);

        l<RemoteResponse<ItemResponseModel>> getTrackingSummary(String url);

        l<RemoteResponse<GuestTyoFormResponse>> trackItem(GuestTyoFormRequest guestTyoFormRequest);
    }
}
