/*
 * Groups the tracking contract under one outer type. TrackingRepository lists the remote calls for
 * order and item tracking, each returning an RxJava Observable of a RemoteResponse, and
 * TrackingRepositoryImpl implements it by forwarding to TrackingService.
 */
package com.app.pepperfry.tracking;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.tyo.model.GuestTyoFormRequest;
import com.app.pepperfry.tyo.model.GuestTyoFormResponse;
import com.app.pepperfry.milestone.model.MilestoneResponse;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;

import io.reactivex.Observable;

public interface Tracking {

    public interface TrackingRepository {
        Observable<RemoteResponse<ItemResponseModel>> getItemTrackingSummary(String incrementId, String itemId);

        Observable<RemoteResponse<MilestoneResponse>> getMilestones(String url);

        Observable<RemoteResponse<GuestTyoFormResponse>> getTracking(String url);

        Observable<RemoteResponse<ItemResponseModel>> getTrackingSummary(String url);

        Observable<RemoteResponse<GuestTyoFormResponse>> trackItem(GuestTyoFormRequest guestTyoFormRequest);
    }
}
