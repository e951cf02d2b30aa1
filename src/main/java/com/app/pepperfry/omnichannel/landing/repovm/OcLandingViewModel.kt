/*
 * Loads an omnichannel landing page through OmnichannelApi.getStudioDetails and publishes it as
 * LiveData; a factory builds the view model on a repository and a scheduler. getCityData reads the
 * latest value of landingData, so it returns nulls until fetchLandingData has delivered a page.
 */
package com.app.pepperfry.omnichannel.landing.repovm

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
import com.app.pepperfry.ocmodel.CityFilter
import com.app.pepperfry.ocmodel.LandingSectionModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

interface OcLandingContract {
    interface Repository {
        fun fetchLanding(url: String): Observable<RemoteResponse<LandingSectionModel>>
    }
}

class OcLandingRepoImpl(private val api: OmnichannelApi) : OcLandingContract.Repository {
    override fun fetchLanding(url: String) = api.getStudioDetails(url)
}

/** One omnichannel landing page: its cards, and the studio cities and map pins they carry. */
class OcLandingViewModel(private val repo: OcLandingContract.Repository,
                         private val scheduler: SchedulerProvider) : BaseViewModel() {

    val landingData = MutableLiveData<LandingSectionModel>()

    /**
     * Each call starts a new request and shows loading first. This method hides loading on success
     * and writes the page to landingData; failures go to handleError. The subscription is added to
     * disposables.
     */
    fun fetchLandingData(url: String) {
        loadingMutable.showLoading()
        repo.fetchLanding(normalizeUrl(url))
                .handleKnownErrors()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    loadingMutable.hideLoading()
                    landingData.value = it
                }, { handleError(it) })
                .addTo(disposables)
    }

    /** The cities and map pins of the page's studio map card; nulls when the page has none. */
    fun getCityData(): Pair<CityFilter.CityFilterData?, ArrayList<CityFilter.MapLocation.MapPin>?> {
        // Takes the first card that has studio details: with cards [banner, studio A, studio B],
        // it returns studio A's cities and pins.
        val studio = landingData.value?.cards?.firstOrNull { it.studioDetails != null }?.studioDetails
        return Pair(studio?.cityData, studio?.mapLocation?.pins)
    }
}

class OcLandingViewModelFactory(private val repo: OcLandingContract.Repository,
                                private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    /**
     * Returns an OcLandingViewModel whatever class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OcLandingViewModel(repo, scheduler) as T
}
