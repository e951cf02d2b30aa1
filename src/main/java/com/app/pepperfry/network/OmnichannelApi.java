/*
 * Declares the Retrofit endpoints for the studio, consultation, event and location flows. Retrofit
 * turns each annotated method into an HTTP call and wraps the decoded body in RemoteResponse
 * inside an RxJava Observable. Fixed paths resolve against the base URL of the Retrofit instance
 * that creates this interface. Methods taking an @Url argument call whatever address the caller
 * passes, so the caller owns those URLs.
 */
package com.app.pepperfry.network;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.consultation.request.FreeConsultationRequest;
import com.app.pepperfry.consultation.request.SourceUrlRequest;
import com.app.pepperfry.consultation.details.DetailsResponseModel;
import com.app.pepperfry.consultation.details.SubmitRequestModel;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookFreeConsultationRequest;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookingResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.app.pepperfry.forms.eventrsvp.EventRsvpRequest;
import com.app.pepperfry.forms.getlocation.GetLocationRequest;
import com.app.pepperfry.forms.getlocation.GetLocationResponse;
import com.app.pepperfry.ocmodel.LandingSectionModel;
import com.app.pepperfry.listing.model.OCListingMainModel;
import com.app.pepperfry.studio.model.StudioLocatorResponseModel;
import com.app.pepperfry.vip.model.VipModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.util.Map;

public interface OmnichannelApi {

    @POST(value = "omnichannel/studio/book-appointment")
    Observable<RemoteResponse<SourceUrlRequest>> bookAppointment(@Body FreeConsultationRequest requestBody);

    @GET(value = "studios/cities")
    Observable<RemoteResponse<CityListResponse>> getStudioCities();
    
    @POST(value = "omnichannel/book-consultation")
    Observable<RemoteResponse<BookingResponse>> bookConsultation(@Body BookFreeConsultationRequest requestBody);

    @POST(value = "omnichannel/studio/attend-event")
    Observable<RemoteResponse<Unit>> attendEvent(@Body EventRsvpRequest request);

    @POST(value = "omnichannel/studio/send-location")
    Observable<RemoteResponse<GetLocationResponse>> sendLocation(@Body GetLocationRequest request);

    /**
     * Sends the details form to a caller-supplied URL. The payload type is Unit, so callers can
     * rely only on the RemoteResponse envelope and not on any body content.
     */
    @POST
    Observable<RemoteResponse<Unit>> postToUrl(@Url String url, @Body SubmitRequestModel request);

    @GET
    Observable<RemoteResponse<LandingSectionModel>> getStudioDetails(@Url String url);

    /**
     * Retrofit leaves the requirement_id parameter out entirely when requirementId is null,
     * instead of sending it with an empty value.
     */
    @GET(value = "omnichannel/book-consultation/requirement")
    Observable<RemoteResponse<DetailsResponseModel>> getConsultationRequirement(@Query(value = "requirement_id") String requirementId);

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or null value in the
     * map with an exception when the call is built.
     */
    @GET(value = "studio/locate")
    Observable<RemoteResponse<StudioLocatorResponseModel>> locateStudio(@QueryMap Map<String, String> map);
    
    @GET
    Observable<RemoteResponse<OCListingMainModel>> getStudioLocatorResult(@Url String url);

    @GET
    Observable<RemoteResponse<VipModel>> getPlaceSuggestions(@Url String url);

    @GET
    Observable<RemoteResponse<StudioLocatorResponseModel>> getStudioByUrl(@Url String url);

}
