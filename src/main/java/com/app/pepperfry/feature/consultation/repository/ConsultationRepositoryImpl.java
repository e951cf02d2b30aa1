package com.app.pepperfry.feature.consultation.repository;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookingResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.app.pepperfry.consultation.details.DetailsResponseModel;
import com.app.pepperfry.consultation.details.SubmitRequestModel;
import com.app.pepperfry.consultation.request.FreeConsultationRequest;
import com.app.pepperfry.consultation.request.SourceUrlRequest;
import com.app.pepperfry.network.OmnichannelApi;
import com.app.pepperfry.network.forms.bookfreeconsultation.model.BookFreeConsultationRequest;
import com.app.pepperfry.network.forms.eventrsvp.model.EventRsvpRequest;
import com.app.pepperfry.network.forms.getlocation.model.GetLocationRequest;
import com.app.pepperfry.network.forms.getlocation.model.GetLocationResponse;

import io.reactivex.Observable;
import kotlin.Unit;

/** Sends the form calls through the omnichannel service as they are. */
public final class ConsultationRepositoryImpl implements ConsultationRepository {
    private final OmnichannelApi api;

    public ConsultationRepositoryImpl(OmnichannelApi api) {
        this.api = api;
    }

    @Override
    public Observable<RemoteResponse<SourceUrlRequest>> bookAppointment(FreeConsultationRequest request) {
        return api.bookAppointment(request);
    }

    @Override
    public Observable<RemoteResponse<CityListResponse>> getStudioCities() {
        return api.getStudioCities();
    }

    @Override
    public Observable<RemoteResponse<BookingResponse>> bookConsultation(BookFreeConsultationRequest request) {
        return api.bookConsultation(request);
    }

    @Override
    public Observable<RemoteResponse<Unit>> attendEvent(EventRsvpRequest request) {
        return api.attendEvent(request);
    }

    @Override
    public Observable<RemoteResponse<GetLocationResponse>> sendLocation(GetLocationRequest request) {
        return api.sendLocation(request);
    }

    @Override
    public Observable<RemoteResponse<DetailsResponseModel>> getConsultationRequirement(String requirementId) {
        return api.getConsultationRequirement(requirementId);
    }

    @Override
    public Observable<RemoteResponse<Unit>> postToUrl(String url, SubmitRequestModel request) {
        return api.postToUrl(url, request);
    }
}
