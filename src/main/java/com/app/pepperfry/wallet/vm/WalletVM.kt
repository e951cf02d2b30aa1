/*
 * Loads the wallet summary and the history pages through WalletApi into LiveData that the screen
 * observes. Both go through load, which sets the loading state and subscribes on the io scheduler.
 * On the main thread it clears the loading state and passes the data to a callback that fills the
 * LiveData, while errors go to handleError. loadHistory also keeps its request in nextPageSource
 * and sets endReached after each page.
 */
package com.app.pepperfry.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.network.BackendHost
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.wallet.model.RecentTransactionModel
import com.app.pepperfry.wallet.model.WalletMainModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import retrofit2.http.GET
import retrofit2.http.Url

/** The wallet's service: the summary and the pages of the transaction history. */
interface WalletApi {
    @GET("wallet/summary")
    fun getWalletSummary(): Observable<RemoteResponse<WalletMainModel>>

    /**
     * Takes the whole address of a history page; Retrofit resolves a relative one against its base
     * URL.
     */
    @GET
    fun getHistory(@Url url: String): Observable<RemoteResponse<RecentTransactionModel>>
}

/**
 * Wallet summary and transaction history. History pages are joined into one list, so
 * [walletHistoryData] always holds every transaction loaded so far.
 */
class WalletVM(private val api: WalletApi, private val scheduler: SchedulerProvider) : BaseViewModel() {

    private val summaryData = MutableLiveData<WalletMainModel>()
    val walletHistoryData = MutableLiveData<RecentTransactionModel>()
    var currentPage = 1
    var endReached = false
    var nextPageSource: Observable<RemoteResponse<RecentTransactionModel>> = Observable.empty()

    /**
     * The last summary delivered, or null until loadWalletSummary has succeeded.
     */
    fun getWalletSummaryModel(): WalletMainModel? = summaryData.value

    fun loadWalletSummary(): LiveData<WalletMainModel> {
        load(api.getWalletSummary()) { summaryData.value = it }
        return summaryData
    }

    /** With [nextPage] the page's transactions are added to those already held. */
    fun loadHistory(url: String?, nextPage: Boolean): LiveData<RecentTransactionModel> {
        if (url.isNullOrEmpty()) return walletHistoryData
        // An address holding "://" goes through BackendHost.of before the call; any other is
        // passed as it is.
        nextPageSource = api.getHistory(if (url.contains("://")) BackendHost.of(url) else url)
        load(nextPageSource) { page ->
            val held = walletHistoryData.value
            // Only a next page with a held list is merged: with 10 held and 10 new, the held list
            // grows to 20 and the page takes over that list.
            if (nextPage && held?.list != null) {
                page.list?.let { held.list.addAll(it) }
                page.list = held.list
            }
            // With 20 loaded of 25 the end is not reached; an empty page, or a count at or over
            // the total, ends it.
            endReached = page.list.isNullOrEmpty() || page.list.size >= page.totalTransactions
            walletHistoryData.value = page
        }
        return walletHistoryData
    }

    private fun <T> load(source: Observable<RemoteResponse<T>>, onData: (T) -> Unit) {
        loadingMutable.showLoading()
        source.handleKnownErrors()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.hideLoading()
                onData(it)
            }, { handleError(it) })
            .addTo(disposables)
    }
}
