package com.app.pepperfry.feature.consultation.repository;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookingResponse;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;
import com.app.pepperfry.consultation.details.DetailsResponseModel;
import com.app.pepperfry.consultation.details.SubmitRequestModel;
import com.app.pepperfry.consultation.request.FreeConsultationRequest;
import com.app.pepperfry.consultation.request.SourceUrlRequest;
import com.app.pepperfry.network.forms.bookfreeconsultation.model.BookFreeConsultationRequest;
import com.app.pepperfry.network.forms.eventrsvp.model.EventRsvpRequest;
import com.app.pepperfry.network.forms.getlocation.model.GetLocationRequest;
import com.app.pepperfry.network.forms.getlocation.model.GetLocationResponse;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * The consultation and studio forms' calls: book a consultation or a studio visit, RSVP to an
 * event, ask for a studio's location, and the consultation requirement steps.
 */
public interface ConsultationRepository {
    Observable<RemoteResponse<SourceUrlRequest>> bookAppointment(FreeConsultationRequest request);

    Observable<RemoteResponse<CityListResponse>> getStudioCities();

    Observable<RemoteResponse<BookingResponse>> bookConsultation(BookFreeConsultationRequest request);

    Observable<RemoteResponse<Unit>> attendEvent(EventRsvpRequest request);

    Observable<RemoteResponse<GetLocationResponse>> sendLocation(GetLocationRequest request);

    Observable<RemoteResponse<DetailsResponseModel>> getConsultationRequirement(String requirementId);

    Observable<RemoteResponse<Unit>> postToUrl(String url, SubmitRequestModel request);
}
