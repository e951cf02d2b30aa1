/*
 * Loads one omnichannel design page as a VipModel and publishes it on vipData. The repository
 * forwards the URL to OmnichannelApi, and a factory builds the view model on that repository and a
 * scheduler.
 */
package com.app.pepperfry.omnichannel.vip.repovm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.network.OmnichannelApi
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.vip.model.VipModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

interface OcVipContract {
    interface Repository {
        fun fetchVip(url: String): Observable<RemoteResponse<VipModel>>
    }
}

class OcVipRepoImpl(private val api: OmnichannelApi) : OcVipContract.Repository {
    override fun fetchVip(url: String) = api.getPlaceSuggestions(url)
}

/** One omnichannel design page. */
class OCVipVM(private val repo: OcVipContract.Repository,
              private val scheduler: SchedulerProvider) : BaseViewModel() {

    /**
     * Holds only the latest page; an observer that attaches later receives that value.
     */
    val vipData = MutableLiveData<VipModel>()

    /**
     * Shows loading, fetches on the io scheduler and writes the result on the main thread. Success
     * hides loading, errors go to handleError, and the subscription is added to disposables.
     */
    fun getOmniChannelVipData(url: String) {
        loadingMutable.showLoading()
        repo.fetchVip(normalizeUrl(url))
                .handleKnownErrors()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    loadingMutable.hideLoading()
                    vipData.value = it
                }, { handleError(it) })
                .addTo(disposables)
    }
}

/**
 * Ignores the requested class and returns a new OCVipVM through an unchecked cast.
 */
class OcVipViewModelFactory(private val repo: OcVipContract.Repository,
                            private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OCVipVM(repo, scheduler) as T
}
