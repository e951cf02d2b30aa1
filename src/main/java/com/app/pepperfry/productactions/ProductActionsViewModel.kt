package com.app.pepperfry.productactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.cart.CartAddResponse
import com.app.pepperfry.cart.CartItem
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.models.AddToCartResponseModel
import com.app.pepperfry.productactions.models.ProductActionResponseModel
import com.app.pepperfry.util.AppSession
import com.app.pepperfry.vip.ProductApi
import com.app.pepperfry.vip.model2.BuySetRequestModel
import com.app.pepperfry.vip.model2.ViewItemPageModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Collections

/**
 * The actions every product tile and page offers: add to and remove from the cart, add to and
 * remove from the wishlist. One instance serves the whole process (see [ProductActions]) and keeps
 * the ids of the wishlisted products, so every list shows the same hearts; cart changes go to
 * [AppSession]. Each call runs on the io scheduler, posts its reply to the live data it returns,
 * posts a failure to the caller's errorMutable and is tied to the caller's disposables.
 */
class ProductActionsViewModel(private val api: ProductActionsApi, private val productApi: ProductApi,
                              private val scheduler: SchedulerProvider) {

    private val wishlistIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** Calls made for the whole process (the wishlist reload after a login). */
    private val disposables = CompositeDisposable()

    fun isInWishlist(productId: String): Boolean = wishlistIds.contains(productId)

    /** The state a product tile shows beside its cart state: whether it is wishlisted. */
    fun getActionState(productId: String): Boolean = isInWishlist(productId)

    /** The product page of [productId]. */
    fun fetchProduct(productId: String, errorMutable: MutableLiveData<Throwable>?,
                     disposables: CompositeDisposable): LiveData<ViewItemPageModel> =
        call(productApi.fetchProduct("products/$productId"), errorMutable, disposables) { it }

    /** Adds [quantity] of the product to the cart; [extras] is the request's lms_data. */
    fun addToCart(productId: String, quantity: Int, source: String?, position: String?, extras: Any?,
                  errorMutable: MutableLiveData<Throwable>?, disposables: CompositeDisposable): LiveData<AddToCartResponseModel> {
        val body = mapOf("product_id" to productId, "qty" to quantity, "source" to source, "position" to position, "lms_data" to extras)
        return call(api.addToCart(body), errorMutable, disposables) {
            AppSession.getInstance().addCartItems(it.addedItems)
            it
        }
    }

    /** Adds one of each product of [productId] (ids separated by commas) to the cart in one request. */
    fun loadProducts(productId: String, errorMutable: MutableLiveData<Throwable>?, disposables: CompositeDisposable,
                     lmsExtras: Any? = null): LiveData<CartAddResponse> {
        val products = productId.split(",").map { id -> CartItem().apply { itemId = id.trim(); quantity = 1 } }
        return call(productApi.addToCart(BuySetRequestModel(products, lmsExtras)), errorMutable, disposables) {
            AppSession.getInstance().addCartItems(it.addedItems)
            it
        }
    }

    /** Removes the product from the cart; [extras] is the request's lms_data. */
    fun removeItem(productId: String, extras: Any?, errorMutable: MutableLiveData<Throwable>?,
                   disposables: CompositeDisposable): LiveData<ProductActionResponseModel> =
        call(api.removeFromCart(mapOf("product_id" to productId, "lms_data" to extras)), errorMutable, disposables) {
            AppSession.getInstance().removeCartItems(listOf(productId))
            it
        }

    fun addToWishlist(productId: String, errorMutable: MutableLiveData<Throwable>?,
                      disposables: CompositeDisposable): LiveData<ProductActionResponseModel> {
        val body = mapOf("type" to "product", "product_id" to productId, "parent_id" to productId)
        return call(api.addToWishlist(body), errorMutable, disposables) {
            wishlistIds.add(productId)
            it
        }
    }

    /** Emits true once the server has taken the product off the wishlist. */
    fun removeFromWishlist(productId: String, errorMutable: MutableLiveData<Throwable>?,
                           disposables: CompositeDisposable): LiveData<Boolean> =
        call(api.removeFromWishlist(mapOf("product_id" to productId)), errorMutable, disposables) {
            removeFromWishlist(productId)
            !it.inWishlist
        }

    /** Forgets that the product is wishlisted, for a change the server already made. */
    fun removeFromWishlist(productId: String) {
        wishlistIds.remove(productId)
    }

    /** A new user signed in: the previous user's wishlist no longer applies. */
    fun handleUserLogin() {
        wishlistIds.clear()
    }

    /** Reloads the signed-in user's wishlist ids. */
    fun refreshAfterLogin() {
        if (BaseViewModel.isUserLoggedIn) {
            call(api.getWishlistIds(), null, disposables) { wishlistIds.addAll(it) }
        }
    }

    private fun <T : Any, R> call(request: Observable<RemoteResponse<T>>, errorMutable: MutableLiveData<Throwable>?,
                                  disposables: CompositeDisposable, onReply: (T) -> R): LiveData<R> {
        val result = MutableLiveData<R>()
        request.handleKnownErrors()
            .subscribeOn(scheduler.io())
            .subscribe({ result.postValue(onReply(it)) }, { errorMutable?.postValue(it) })
            .addTo(disposables)
        return result
    }
}
