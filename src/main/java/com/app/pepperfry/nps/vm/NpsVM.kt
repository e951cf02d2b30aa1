package com.app.pepperfry.nps.vm

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.network.BackendHost
import com.app.pepperfry.feedback.NpsMainModel
import com.app.pepperfry.feedback.NpsShareFeedbackRequestModel
import com.app.pepperfry.network.error.DetailedException
import com.app.pepperfry.network.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The survey's service; both addresses come from the survey link and its share button. */
interface NpsApi {
    @GET
    fun getNpsData(@Url url: String): Observable<RemoteResponse<NpsMainModel>>

    @POST
    fun submitFeedback(@Url url: String, @Body request: NpsShareFeedbackRequestModel): Observable<RemoteResponse<Any>>
}

/**
 * The NPS survey: loads its page and sends the score. A reply with status 433 carries in its
 * message the navigation id of the page the screen shows instead (such as "show_my_orders").
 */
class NpsVM(private val api: NpsApi, private val scheduler: SchedulerProvider) : BaseViewModel() {

    /** Each rating is also filed under every score (0..10) it covers. */
    fun loadNpsData(url: String): LiveData<NpsMainModel> {
        val data = MutableLiveData<NpsMainModel>()
        load(api.getNpsData(address(url))) { model ->
            model.ratingsByItem = SparseArray()
            model.ratings?.forEach { rating -> rating.values?.forEach { model.ratingsByItem.put(it, rating) } }
            data.value = model
        }
        return data
    }

    fun submitFeedback(url: String, request: NpsShareFeedbackRequestModel): LiveData<Boolean> {
        val sent = MutableLiveData<Boolean>()
        load(api.submitFeedback(address(url), request)) { sent.value = true }
        return sent
    }

    private fun address(url: String) = if (url.contains("://")) BackendHost.of(url) else url

    private fun <T> load(source: Observable<RemoteResponse<T>>, onData: (T) -> Unit) {
        loadingMutable.showLoading()
        source.handleKnownErrors()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.hideLoading()
                onData(it)
            }, { handleError(if (it is DetailedException) DetailedException(it.errorMessage, null) else it) })
            .addTo(disposables)
    }
}
