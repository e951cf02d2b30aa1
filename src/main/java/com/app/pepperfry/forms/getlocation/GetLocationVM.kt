/*
 * Sends a location request through the consultation repository and returns a LiveData that is set
 * once with the link to show. Loading is shown first and hidden on success, and errors go to
 * handleError from the base form view model.
 */
package com.app.pepperfry.forms.getlocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.bookfreeconsultation.ConsultationContract
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.omnichannel.forms.OCFormsBaseVM
import io.reactivex.rxkotlin.addTo

/** Asks for a studio's location to be sent to the user; gives the link shown after it is sent. */
class GetLocationVM(private val repo: ConsultationContract.Repository, private val scheduler: SchedulerProvider) : OCFormsBaseVM() {

    fun getLocation(name: String?, email: String?, mobile: String?, studioId: String?, sourceUrl: String?): LiveData<String> {
        // Created fresh for each call; it stays unset when the request fails.
        val result = MutableLiveData<String>()
        loadingMutable.showLoading()
        repo.sendLocation(GetLocationRequest(name, email, mobile, studioId, sourceUrl))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrors()
            .subscribe({
                loadingMutable.hideLoading()
                // Falls back in order: the server's url, then the sourceUrl passed in, then an
                // empty string. Example: a null url with sourceUrl set yields sourceUrl.
                result.value = it.url ?: sourceUrl ?: ""
            }, { handleError(it) })
            .addTo(disposables)
        return result
    }
}
