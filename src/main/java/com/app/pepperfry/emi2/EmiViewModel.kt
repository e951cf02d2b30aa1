/*
 * Fetches the EMI breakup for a price through Retrofit and exposes it as LiveData. data() raises
 * the loading flag and runs the request on the io scheduler. On the main thread it then posts the
 * model, or hands the error to the base class. The subscription is added to the base class's
 * disposables. EmiFactoryHolder creates the Retrofit service once, lazily, together with a factory
 * that builds a new view model on each create call.
 */
package com.app.pepperfry.emi2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.emi.EmiBreakupModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EmiApi {
    /** The EMI plans of each tenure for a price, and the other banks' options. */
    @GET("emi/breakup/{price}")
    fun emiBreakup(@Path("price") price: Int, @Query("skip_no_cost_emi") skipNoCostEmi: Int,
                   @Query("page") page: String): Observable<RemoteResponse<EmiBreakupModel>>
}

class EmiViewModel(private val api: EmiApi, private val scheduler: SchedulerProvider) : BaseViewModel() {

    val emiBreakupModel = MutableLiveData<EmiBreakupModel>()

    /**
     * Each call sends its own request, and each result sets emiBreakupModel in the order the
     * results arrive.
     */
    fun data(price: Int, skipNoCostEmi: Int, page: String) {
        loadingMutable.value = true
        api.emiBreakup(price, skipNoCostEmi, page)
                .handleKnownErrors()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({ emiBreakupModel.value = it }, { handleError(it) })
                .addTo(disposables)
    }
}

object EmiFactoryHolder {
    /**
     * Built on first use, so the Retrofit service is created once and shared by every view model
     * this factory makes.
     */
    private val factory by lazy {
        val api = NetworkManager.getRetrofit().create(EmiApi::class.java)
        object : ViewModelProvider.Factory {
            // The cast is unchecked: whatever class is asked for, an EmiViewModel is returned.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EmiViewModel(api, NetworkManager.getScheduler()) as T
        }
    }

    @JvmStatic
    fun getEmiViewModelFactory(): ViewModelProvider.Factory = factory
}
