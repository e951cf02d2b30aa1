package com.app.pepperfry.recentlyviewed

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel
import io.reactivex.rxkotlin.addTo

/**
 * Recently viewed products: loaded once from [repo]; the cart and wishlist marks of a row change
 * in place and the list is posted again so the screen redraws it.
 */
class RecentlyViewedViewModel(private val repo: WishlistRepository.WishlistRemoteSource,
                              private val scheduler: SchedulerProvider) : BaseViewModel() {

    val recentlyViewedData = MutableLiveData<RecentlyViewedResponseModel>()

    init {
        load()
    }

    private fun load() {
        loadingMutable.value = true
        repo.load().handleKnownErrors()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.value = false
                recentlyViewedData.value = it
            }, ::handleError)
            .addTo(disposables)
    }

    /** The number of products the server counts, not only the rows loaded. */
    fun totalResults(): Int = recentlyViewedData.value?.recordsCount ?: 0

    fun markAddedToCart(position: Int, model: RecentlyViewedItemModel) = mark(position, model) { it.inCart = true }

    fun markAddedToWishlist(position: Int, model: RecentlyViewedItemModel) = mark(position, model) { it.inWishlist = true }

    fun markRemovedFromWishlist(position: Int, model: RecentlyViewedItemModel) = mark(position, model) { it.inWishlist = false }

    private fun mark(position: Int, model: RecentlyViewedItemModel, change: (RecentlyViewedItemModel) -> Unit) {
        val data = recentlyViewedData.value ?: return
        // The row at position is the one changed; the given model stands in when the list moved.
        val item = data.items?.getOrNull(position)?.takeIf { it.productId == model.productId } ?: model
        change(item)
        recentlyViewedData.value = data
    }
}
