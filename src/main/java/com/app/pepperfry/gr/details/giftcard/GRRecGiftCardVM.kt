/*
 * Holds one registry's received gift cards in cards and lets a card's pin be resent.
 * getReceivedGiftCards normalizes the url, fetches on the io scheduler, delivers on the main
 * thread and returns the same cards LiveData on every call. resendPin posts the card number; on
 * success it flags the item and re-emits the current value so observers redraw.
 */
package com.app.pepperfry.gr.details.giftcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.registry.giftcard.GiftCardNumberModel
import com.app.pepperfry.registry.giftcard.GiftCardsModel
import io.reactivex.rxkotlin.addTo

/** The received gift cards of one registry; a resent pin marks its card. */
class GRRecGiftCardVM(private val source: GiftCardContracts.GiftCardDataSource,
                      private val scheduler: SchedulerProvider) : BaseViewModel() {

    val cards = MutableLiveData<GiftCardsModel>()

    fun getReceivedGiftCards(url: String): LiveData<GiftCardsModel> {
        loadingMutable.showLoading()
        // Each call starts a new request, even while an earlier one is still running; the last one
        // to finish sets cards.
        source.getReceivedGiftCards(BaseViewModel.normalizeUrl(url))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({
                    loadingMutable.hideLoading()
                    cards.value = it
                }, { handleError(it) })
                .addTo(disposables)
        return cards
    }

    fun resendPin(item: GiftCardsModel.GiftCardItem, pos: Int) {
        // A card without a number is skipped: no request is sent and no loading indicator shows.
        val number = item.giftcardNumber ?: return
        loadingMutable.showLoading()
        source.resendPin(GiftCardNumberModel(number))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({
                    loadingMutable.hideLoading()
                    item.pinResent = true
                    // Setting the same value again makes LiveData notify its observers, which is
                    // how the changed flag reaches the adapter.
                    cards.value = cards.value
                }, { handleError(it) })
                .addTo(disposables)
    }
}

/**
 * Factory that gives any requested class a new GRRecGiftCardVM over the given source and
 * schedulers.
 */
class GRRecGiftCardVMF(private val source: GiftCardContracts.GiftCardDataSource, private val scheduler: SchedulerProvider) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GRRecGiftCardVM(source, scheduler) as T
}
