package com.app.pepperfry.clp

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.clp2.ClpResponse
import com.app.pepperfry.home.browse.model.BrowseModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import io.reactivex.rxkotlin.addTo

/**
 * Loads a page of cards (the home feed or a category landing page) by its URL. browseModel is
 * the category tree that the page's category card carries, which its "view all" opens.
 */
class ClpDetailsVM(private val repo: ClpRepositoryImpl, private val scheduler: SchedulerProvider) : BaseViewModel() {

    val clpLiveData = MutableLiveData<ClpResponse>()

    var browseModel: BrowseModel? = null

    fun getClpData(url: String) {
        loadingMutable.showLoading()
        repo.fetchPage(normalizeUrl(url))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrors()
            .subscribe({
                loadingMutable.hideLoading()
                browseModel = it.cards?.firstOrNull { card -> card.details != null }?.details
                clpLiveData.value = it
            }, {
                loadingMutable.hideLoading()
                handleError(it)
            })
            .addTo(disposables)
    }
}
