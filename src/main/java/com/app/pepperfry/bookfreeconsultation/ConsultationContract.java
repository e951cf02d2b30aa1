/*
 * Outer interface that only groups the Repository contract used by the consultation and studio
 * view models. Every call returns an Observable of RemoteResponse around its payload; the view
 * models shown pick threads with subscribeOn and observeOn and unwrap the response with
 * handleKnownErrors or handleKnownErrorsReturnRemoteResponse.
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

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * The calls behind the consultation and studio forms: cities, booking, the requirement steps,
 * studio appointments, event RSVPs and sending a studio's location.
 */
public interface ConsultationContract {
    interface Repository {
        Observable<RemoteResponse<CityListResponse>> getCities();

        Observable<RemoteResponse<BookingResponse>> bookConsultation(BookFreeConsultationRequest request);

        Observable<RemoteResponse<DetailsResponseModel>> getRequirement(String requirementId);

        /**
         * Posts to the url it is given rather than a fixed path; Unit marks an answer with no
         * payload the caller uses.
         */
        Observable<RemoteResponse<Unit>> submitRequirement(String url, SubmitRequestModel request);

        /**
         * The answer's url is what BookAppointmentVM hands to the screen as the explore link.
         */
        Observable<RemoteResponse<SourceUrlRequest>> bookAppointment(FreeConsultationRequest request);

        Observable<RemoteResponse<Unit>> attendEvent(EventRsvpRequest request);

        Observable<RemoteResponse<GetLocationResponse>> sendLocation(GetLocationRequest request);
    }
}
