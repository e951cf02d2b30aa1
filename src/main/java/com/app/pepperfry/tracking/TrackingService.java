/*
 * Declares the Retrofit HTTP endpoints for tracking; each method returns an Observable that
 * performs the call and yields the parsed RemoteResponse.
 */
package com.app.pepperfry.tracking;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.tyo.model.GuestTyoFormRequest;
import com.app.pepperfry.tyo.model.GuestTyoFormResponse;
import com.app.pepperfry.milestone.model.MilestoneResponse;
import com.app.pepperfry.trackyourorder.model.ItemResponseModel;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import io.reactivex.Observable;

public interface TrackingService {
    /**
     * Both ids share one path segment joined by a hyphen: incrementId 100 and itemId 7 request
     * orders/100-7/trackSummary.
     */
    @GET("orders/{incrementId}-{itemId}/trackSummary")
    Observable<RemoteResponse<ItemResponseModel>> getItemTrackingSummary(@Path("incrementId") String incrementId, @Path("itemId") String itemId);

    @GET
    Observable<RemoteResponse<MilestoneResponse>> getMilestones(@Url String url);

    @GET
    Observable<RemoteResponse<GuestTyoFormResponse>> getTracking(@Url String url);

    @GET
    Observable<RemoteResponse<ItemResponseModel>> getTrackingSummary(@Url String url);

    /**
     * The request object becomes the POST body, serialized by the converter configured on
     * Retrofit.
     */
    @POST("orders/items/track")
    Observable<RemoteResponse<GuestTyoFormResponse>> trackItem(@retrofit2.http.Body GuestTyoFormRequest guestTyoFormRequest);
}
