/*
 * Posts an RSVP through the consultation repository and reports the outcome through a new LiveData
 * on each call. Loading is shown before the request and hidden in the success branch. Failures go
 * to handleError from the base form view model.
 */
package com.app.pepperfry.forms.eventrsvp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.bookfreeconsultation.ConsultationContract
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.omnichannel.forms.OCFormsBaseVM
import io.reactivex.rxkotlin.addTo

/** Sends an RSVP to a studio event; the result is true once the server accepts it. */
class EventRsvpVM(private val repo: ConsultationContract.Repository, private val scheduler: SchedulerProvider) : OCFormsBaseVM() {

    fun eventRsvp(name: String?, email: String?, mobile: String?, eventId: String?, studioId: String?, sourceUrl: String?): LiveData<Boolean> {
        // Created fresh for each call, so an observer sees only this request's outcome; when the
        // request fails, it is never set.
        val result = MutableLiveData<Boolean>()
        loadingMutable.showLoading()
        repo.attendEvent(EventRsvpRequest(name, email, mobile, eventId, studioId, sourceUrl))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrorsReturnRemoteResponse()
            .subscribe({
                loadingMutable.hideLoading()
                // Only true is ever posted, so a failure leaves the value unset rather than false.
                result.value = true
            }, { handleError(it) })
            .addTo(disposables)
        return result
    }
}
