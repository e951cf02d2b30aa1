/*
 * View model for the studio appointment form: the two checks validate the picked fields, and
 * bookAppointment sends one request and hands back its result through a LiveData made per call.
 * The call runs on the io scheduler, is observed on the main thread, is unwrapped by
 * handleKnownErrors, and is disposed with the inherited disposables.
 */
package com.app.pepperfry.bookappointment.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.bookfreeconsultation.ConsultationContract
import com.app.pepperfry.consultation.request.FreeConsultationRequest
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.omnichannel.forms.OCFormsBaseVM
import io.reactivex.rxkotlin.addTo
import java.util.Date

/** Books a visit to a studio: the picked date and time slot are checked, then the booking is sent. */
class BookAppointmentVM(private val repo: ConsultationContract.Repository, private val scheduler: SchedulerProvider) : OCFormsBaseVM() {

    var selectedDate: Date? = null

    /**
     * A date is valid only when its text is non-blank and selectedDate has been set as well.
     */
    fun isDateValid(date: String?): Boolean = !date.isNullOrBlank() && selectedDate != null

    fun isTimeSlotValid(timeSlot: String?): Boolean = !timeSlot.isNullOrBlank()

    /** Gives the link the confirmation's explore button opens once the booking is accepted. */
    fun bookAppointment(name: String, email: String, mobile: String, studioId: String?, date: String,
                        timeSlot: String, comment: String?, sourceUrl: String?): LiveData<String> {
        val result = MutableLiveData<String>()
        loadingMutable.showLoading()
        repo.bookAppointment(FreeConsultationRequest(name, email, mobile, studioId, date, timeSlot, comment, sourceUrl))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrors()
            .subscribe({
                loadingMutable.hideLoading()
                // The link falls back to the request's sourceUrl, then to empty text; on error
                // nothing is posted and handleError gets the throwable.
                result.value = it.url ?: sourceUrl ?: ""
            }, { handleError(it) })
            .addTo(disposables)
        return result
    }
}
