package com.app.pepperfry.base

import com.app.pepperfry.common.network.BackendHost
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.productactions.ProductActions
import com.app.pepperfry.productactions.models.AddToCartResponseModel
import com.app.pepperfry.user.account2.UserModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base view model for all view models
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Holds all our disposables as soon as user subscribes for any action
     * These will be disposed on [onCleared] call when VM is destroyed
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Helper variable used while printing logs
     */
    private val tag: String = "KBaseVM"

    /**
     * Mutable loading state of this VM
     */
    val loadingMutable by lazy { MutableLiveData<Boolean>() }

    /**
     * Exposes the same instance as loadingMutable as read-only, so observers see every loading
     * change.
     */
    val loading: LiveData<Boolean> by lazy { loadingMutable }

    /**
     * Mutable error state, errors of this VM are posted here
     */
    val errorMutable by lazy { MutableLiveData<Throwable>() }

    /**
     * Errors which occurred in this VM
     */
    val error: LiveData<Throwable> by lazy { errorMutable }


    /**
     * Product actions instance
     */

    private val productActions by lazy {
        ProductActions.getInstance()
    }

    /**
     * Hides the loading and posts [err] to [errorMutable]
     */
    fun handleError(err: Throwable) {
        loadingMutable.hideLoading()
        // postValue is used so this can be called from background threads; several posts before
        // the main thread runs deliver only the last error.
        errorMutable.postValue(err)
    }

    /**
     * Removes all rx disposables from [disposables] and performs all the operations allowed by super type
     */
    override fun onCleared() {
        super.onCleared()
        // Disposing here stops every subscription the product actions registered with this VM.
        disposables.dispose()
    }

    /**
     * @param productId product id
     * @return live data containing fetched product item
     */
    fun getProduct(productId: String) = productActions.fetchProduct(productId, errorMutable, disposables)

    /**
     * @param productId product id
     * @param quantity quantity
     * @param source source
     * @param position position
     * @param extras extras
     * @return live data containing records of result of post cart item operation
     */
    fun addToCart(productId: String, quantity: Int, source: String? = null, position: String? = null, extras: Any? = null): LiveData<AddToCartResponseModel> {
        return productActions.addToCart(productId, quantity, source, position, extras, errorMutable, disposables)
    }

    /**
     * @param productId product id
     * @param lmsExtras extras
     * @return live data containing the loaded product
     */
    fun loadProducts(productId: String, lmsExtras: Any? = null) = productActions.loadProducts(productId, errorMutable = errorMutable, disposables = disposables, lmsExtras = lmsExtras)

    /**
     * @param productId product id
     * @return emits a value of [Boolean] weather product was removed or not
     */
    fun removeFromWishlist(productId: String) = productActions.removeFromWishlist(productId, errorMutable, disposables)

    /**
     * @param productId product id
     * @return live data containing the response of the add to wishlist operation
     */
    fun addToWishlist(productId: String) = productActions.addToWishlist(productId, errorMutable, disposables)

    /**
     * @param productId product id
     * @param extras the item the removal refers to
     * @return live data containing the response of the remove item operation
     */
    fun removeItem(productId: String, extras: Any?) = productActions.removeItem(productId, extras, errorMutable, disposables)

    fun isUserLoggedIn(): Boolean = PrefUtils.getUser() != null

    companion object {
        val currentUser: UserModel?
            get() = PrefUtils.getUser()

        // Reads preferences on every access and never caches the user, so it reflects logins and
        // logouts immediately.
        val isUserLoggedIn: Boolean
            get() = PrefUtils.getUser() != null

        /**
         * Points the url to the api host
         * and also strips / when the url ends with one
         * @param url string url
         * @return the url string without any unwanted strings
         */
        fun normalizeUrl(url: String): String {
            var mUrl = url
            if (mUrl.isNotEmpty()) {
                // Rewrites the site host to the API host before the trailing-slash check.
                mUrl = BackendHost.of(mUrl).replace(BackendHost.of("https://www.shop.example"), BackendHost.of("https://api.shop.example/v2"))
                // Only runs on non-empty input, because last() throws on an empty string.
                if (mUrl.last() == '/') {
                    mUrl = mUrl.dropLast(1)
                }
            }
            return mUrl
        }

    }


    /**
     * Launch an [Dispatchers.IO] coroutine with VM's scope
     */
    protected fun fire(coroutine: suspend CoroutineScope.() -> Unit) {
        // Work runs on the IO dispatcher, so callers must use postValue rather than setValue for
        // LiveData updates.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                coroutine()
            } catch (t: Throwable) {
                // Any failure in the coroutine, including cancellation, is caught, the tag is
                // logged, loading ends and the failure is posted to errorMutable.
                ErrorLogger.log(tag)
                loadingMutable.postValue(false)
                errorMutable.postValue(t)
            }
        }
    }


}
