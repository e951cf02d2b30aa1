package com.app.pepperfry.vip.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsViewModel
import com.app.pepperfry.util.AppSession
import com.app.pepperfry.vip.ViewItemContract
import com.app.pepperfry.vip.model2.NotifyMeReqModel
import com.app.pepperfry.vip.model2.PinCodeResponse
import com.app.pepperfry.vip.model2.PincodeQuantityModel
import com.app.pepperfry.vip.model2.ViewItemPageModel
import com.app.pepperfry.vip.viewmodel.ComboViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * View model of the product page: loads the page, marks the cart quantity the session holds,
 * checks delivery to a pincode and asks to be told when the product is back in stock. [cart] is the
 * shared product actions the page's add to cart and wishlist go through.
 */
class ViewItemPageVM(service: ViewItemContract.ViewItemService, scheduler: SchedulerProvider,
                     private val session: AppSession, val cart: ProductActionsViewModel) : ComboViewModel(service, scheduler) {

    val product by lazy { MutableLiveData<ViewItemPageModel>() }

    fun fetchProduct(url: String): LiveData<ViewItemPageModel> {
        request(service.fetchProduct(normalizeUrl(url)), product) {
            it.inCartQty = session.getQuantity(it.entityId)
            it
        }
        return product
    }

    fun checkServiceability(productId: String, pincode: String, qty: Int, isBespoke: Boolean): LiveData<PinCodeResponse> {
        val body = PincodeQuantityModel().apply {
            fromPage = "vip"
            this.isBespoke = isBespoke
            this.pincode = pincode
            quantity = qty.toString()
        }
        return request(service.checkServiceability(productId, body), MutableLiveData()) { it }
    }

    /** Emits true once the server has taken [email] to tell about the product's return to stock. */
    fun notifyStock(productId: String, email: String): LiveData<Boolean> =
        request(service.notifyStock(productId, NotifyMeReqModel().apply { this.email = email }), MutableLiveData()) { true }

    private fun <T : Any, R> request(call: Observable<com.app.pepperfry.base.result.RemoteResponse<T>>,
                                     into: MutableLiveData<R>, map: (T) -> R): LiveData<R> {
        loadingMutable.value = true
        call.handleKnownErrors()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.value = false
                into.value = map(it)
            }, ::handleError)
            .addTo(disposables)
        return into
    }
}
