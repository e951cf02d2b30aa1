/*
 * Implements the consultation repository by handing each call unchanged to OmnichannelApi and
 * returning its Observable as it is. No threading, caching or error mapping happens here; callers
 * subscribe on their own schedulers and unwrap the RemoteResponse themselves. Some calls change
 * name on the way: getCities goes to getStudioCities, getRequirement to getConsultationRequirement
 * and submitRequirement to postToUrl.
 */
package com.app.pepperfry.bookfreeconsultation;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookFreeConsultationRequest;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookingResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.app.pepperfry.consultation.details.DetailsResponseModel;
import com.app.pepperfry.consultation.details.SubmitRequestModel;
import com.app.pepperfry.consultation.request.FreeConsultationRequest;
import com.app.pepperfry.consultation.request.SourceUrlRequest;
import com.app.pepperfry.forms.eventrsvp.EventRsvpRequest;
import com.app.pepperfry.forms.getlocation.GetLocationRequest;
import com.app.pepperfry.forms.getlocation.GetLocationResponse;
import com.app.pepperfry.network.OmnichannelApi;

import io.reactivex.Observable;
import kotlin.Unit;

/** Sends the form calls to the omnichannel service as they are given. */
public final class ConsultationRepoImpl implements ConsultationContract.Repository {
    /**
     * The only dependency; every method reads it and nothing else is stored.
     */
    private final OmnichannelApi api;

    public ConsultationRepoImpl(OmnichannelApi api) {
        this.api = api;
    }

    @Override
    public Observable<RemoteResponse<CityListResponse>> getCities() {
        return api.getStudioCities();
    }

    @Override
    public Observable<RemoteResponse<BookingResponse>> bookConsultation(BookFreeConsultationRequest request) {
        return api.bookConsultation(request);
    }

    @Override
    public Observable<RemoteResponse<DetailsResponseModel>> getRequirement(String requirementId) {
        // BFCDetailsVM passes an empty id when it has none, and it goes to the api unchanged.
        return api.getConsultationRequirement(requirementId);
    }

    @Override
    public Observable<RemoteResponse<Unit>> submitRequirement(String url, SubmitRequestModel request) {
        // The url comes from the form's button; BFCDetailsVM passes an empty string when the
        // button has no url.
        return api.postToUrl(url, request);
    }

    @Override
    public Observable<RemoteResponse<SourceUrlRequest>> bookAppointment(FreeConsultationRequest request) {
        return api.bookAppointment(request);
    }

    @Override
    public Observable<RemoteResponse<Unit>> attendEvent(EventRsvpRequest request) {
        return api.attendEvent(request);
    }

    @Override
    public Observable<RemoteResponse<GetLocationResponse>> sendLocation(GetLocationRequest request) {
        return api.sendLocation(request);
    }
}
