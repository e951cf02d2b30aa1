package com.app.pepperfry.vip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.cart.CartAddResponse
import com.app.pepperfry.cart.CartItem
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.util.AppSession
import com.app.pepperfry.vip.ViewItemContract
import com.app.pepperfry.vip.model2.BuySetRequestModel
import io.reactivex.rxkotlin.addTo

/**
 * View model of the product page's set screens (bought together, the gallery): adds the chosen
 * products of a set to the cart in one request and keeps the session's cart in step.
 */
open class ComboViewModel(protected val service: ViewItemContract.ViewItemService,
                          protected val scheduler: SchedulerProvider) : BaseViewModel() {

    fun addComboToCart(items: List<CartItem>, lmsData: Any? = null): LiveData<CartAddResponse> {
        val added = MutableLiveData<CartAddResponse>()
        loadingMutable.value = true
        service.addToCart(BuySetRequestModel(items, lmsData)).handleKnownErrors()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.value = false
                AppSession.getInstance().addCartItems(it.addedItems)
                added.value = it
            }, ::handleError)
            .addTo(disposables)
        return added
    }
}
