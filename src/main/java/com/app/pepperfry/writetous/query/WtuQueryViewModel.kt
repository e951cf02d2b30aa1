/*
 * Drives the new-query flow: contact details are validated and stored in queryModel; the reason
 * step walks the server's reason tree and, when a reason needs it, an order id and one of its
 * products; writeToUsQueryMutableLiveData then copies the choice into queryModel. Each selection
 * goes through update, which asks the server to validate the reason once every shown level is
 * chosen and posts the answer to bottomSheetLiveData. Typed order ids are debounced before their
 * products load.
 */
package com.app.pepperfry.writetous.query

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.isValidPhoneNumber
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.writetous.query.model.KbaseItem
import com.app.pepperfry.writetous.query.model.OrderProducts
import com.app.pepperfry.writetous.query.model.ValidateReasonRequestModel
import com.app.pepperfry.writetous.query.model.WriteToUsQueryModel
import com.app.pepperfry.writetous.query.model.WtuScreenState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The new-query flow shared by its three steps: contact details, the reason chosen from the tree
 * (with the order and product it names) and the comment with photos that [repo] posts.
 */
class WtuQueryViewModel(val repo: KbaseSource, val scheduler: SchedulerProvider) : BaseViewModel() {

    val queryModel = WriteToUsQueryModel()
    val screenStateLiveData = MutableLiveData<WtuScreenState>()
    val screenState: LiveData<WtuScreenState> = screenStateLiveData
    /**
     * The reason's help text (html, shown once) and whether the query may go on. A pair equal to
     * the one held is not sent again: the reason step writes back what it was sent, less the text.
     */
    val bottomSheetLiveData = object : MutableLiveData<Pair<String?, Boolean>>() {
        override fun setValue(value: Pair<String?, Boolean>?) {
            // Pair compares both parts, so (null, true) set twice reaches observers only once.
            if (value != getValue()) super.setValue(value)
        }
    }

    /** Once the comment step has taken the query, going back to the first step ends the flow. */
    val shouldPopToRoot: Boolean get() = queryModel.comment != null

    private var reasons: List<KbaseItem> = emptyList()
    private var orderProducts: List<OrderProducts.Product> = emptyList()
    /**
     * Set only after a successful load, so a failed fetch can be retried with the same id.
     */
    private var fetchedOrderId: String? = null
    private var pendingRequest: Disposable? = null
    private val orderIds = PublishSubject.create<String>()

    init {
        // debounce passes an id on only after 600 ms without a newer one, so typing 1, 12, 123
        // quickly loads just 123. It emits on RxJava's computation scheduler by default, so the
        // stream moves to the main thread before fetchOrder touches live data.
        orderIds.debounce(600, TimeUnit.MILLISECONDS).observeOn(scheduler.mainThread())
                .subscribe { fetchOrder(it) }.addTo(disposables)
    }

    /**
     * Letters, spaces and dots only: "J. Doe" passes, while "J0e" and a blank name fail.
     */
    fun isValidName(name: String?) = !name.isNullOrBlank() && name.all { it.isLetter() || it == ' ' || it == '.' }

    fun isValidEmail(email: String?) = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidMobile(mobile: String?) = mobile != null && mobile.isValidPhoneNumber()

    fun isValidComment(comment: String) = comment.isNotBlank()

    fun setQueryModel(userName: String?, userEmail: String?, userPhone: String?, grvParam: String?) {
        queryModel.userName = userName.orEmpty()
        queryModel.userEmail = userEmail.orEmpty()
        queryModel.userPhone = userPhone.orEmpty()
        queryModel.grvParam = grvParam
    }

    /** Loads the reason tree the first time the reason step shows. */
    fun onCreate() {
        // A load that returned an empty list leaves reasons empty, so the next call asks again.
        if (reasons.isNotEmpty()) return
        loadingMutable.value = true
        load(repo.getReasons()) { list ->
            reasons = list.orEmpty()
            // A fresh state that holds only the reason names, which drops any earlier selection.
            screenStateLiveData.value = WtuScreenState(reasons = reasons.map { it.name.orEmpty() })
        }
    }

    fun onReasonClicked(position: Int) {
        val reason = reasons.getOrNull(position) ?: return
        val types = reason.children.orEmpty()
        // A new reason clears the type and sub-type picked under the previous one; the product
        // field shows only when the reason needs an order id and products were already loaded.
        update(state().copy(reasonId = reason.id, reasonText = reason.name, types = types.map { it.name.orEmpty() },
                showType = types.isNotEmpty(), typeId = null, typeText = null, subTypes = null, subTypeId = null,
                subTypeText = null, showSubType = false, showOrderId = reason.orderIdRequired,
                showProduct = reason.orderIdRequired && orderProducts.isNotEmpty()))
    }

    fun onTypeClicked(position: Int) {
        val type = selectedReason()?.children?.getOrNull(position) ?: return
        val subTypes = type.children.orEmpty()
        update(state().copy(typeId = type.id, typeText = type.name, subTypes = subTypes.map { it.name.orEmpty() },
                showSubType = subTypes.isNotEmpty(), subTypeId = null, subTypeText = null))
    }

    fun onSubtypeClicked(position: Int) {
        // The type is found again by the id held in the state, because the position indexes only
        // its children.
        val type = selectedReason()?.children?.firstOrNull { it.id == state().typeId }
        val subType = type?.children?.getOrNull(position) ?: return
        update(state().copy(subTypeId = subType.id, subTypeText = subType.name))
    }

    fun onProductClicked(position: Int) {
        // Positions match the products list in the state, which fetchOrder built in this same
        // order.
        val product = orderProducts.getOrNull(position) ?: return
        update(state().copy(product = product.name, productSku = product.sku))
    }

    /** The typed product name is kept without redrawing the screen. */
    fun updateProductEdt(product: String) {
        // Set directly rather than through update, so no validation runs; the SKU is cleared
        // because a typed name is tied to no product.
        screenStateLiveData.value = state().copy(product = product, productSku = null, skipUpdate = true)
    }

    fun fetchOrderDebounced(orderId: String) = orderIds.onNext(orderId.trim())

    /** Loads the products of an order id not yet fetched; they fill the product field. */
    fun fetchOrder(orderId: String) {
        // Returns for a blank id, for the id already loaded, or while the order id field is
        // hidden.
        if (orderId.isBlank() || orderId == fetchedOrderId || !state().showOrderId) return
        loadingMutable.value = true
        load(repo.getOrderProducts(orderId)) { products ->
            fetchedOrderId = orderId
            orderProducts = products?.list.orEmpty()
            // A new order clears the chosen product; the product field shows even when the order
            // has no products.
            update(state().copy(orderId = orderId, products = orderProducts.map { it.name.orEmpty() },
                    showProduct = true, product = null, productSku = null))
        }
    }

    /** Copies the chosen reason, order and product into the query the last step posts. */
    fun writeToUsQueryMutableLiveData() {
        val state = state()
        queryModel.reason = state.reasonId.orEmpty()
        queryModel.type = state.typeId
        queryModel.subtype = state.subTypeId
        // Hidden fields go as null, so an order id typed under an earlier reason is not sent with
        // a reason that needs none.
        queryModel.orderId = if (state.showOrderId) state.orderId else null
        queryModel.product = if (state.showProduct) state.product else null
        queryModel.productSku = if (state.showProduct) state.productSku else null
    }

    fun resetPendingRequest() {
        pendingRequest?.dispose()
        pendingRequest = null
    }

    fun updateProductState(isValidProduct: Boolean) {
        // True only when a reason is also chosen; an unchanged pair is not resent.
        bottomSheetLiveData.value = Pair(null, isValidProduct && state().reasonId != null)
    }

    private fun selectedReason() = reasons.firstOrNull { it.id == state().reasonId }

    private fun state() = screenStateLiveData.value ?: WtuScreenState()

    /** Shows [state] and, once the chosen reason is complete, asks the server whether it may go on. */
    private fun update(state: WtuScreenState) {
        screenStateLiveData.value = state
        // Complete when each shown level has a choice: with showType true and typeId null, the
        // pair becomes (null, false) and nothing is sent.
        val complete = state.reasonId != null && (!state.showType || state.typeId != null) &&
                (!state.showSubType || state.subTypeId != null) &&
                (!state.showOrderId || !state.orderId.isNullOrBlank())
        if (!complete) {
            bottomSheetLiveData.value = Pair(null, false)
            return
        }
        // Without this, an older answer that arrives after a newer selection would overwrite the
        // newer result.
        resetPendingRequest()
        // reasonId is non-null here because complete requires it; a missing showNext counts as
        // false.
        pendingRequest = load(repo.validateReason(ValidateReasonRequestModel(state.reasonId!!, state.typeId,
                state.subTypeId, state.orderId, state.productSku))) { info ->
            bottomSheetLiveData.value = Pair(info?.infoMessage, info?.showNext ?: false)
        }
    }

    /**
     * Each success lowers the loader and hands the value to onData, and failures go to
     * handleError; the returned disposable lets update cancel a validation.
     */
    private fun <T> load(call: Observable<RemoteResponse<T>>, onData: (T?) -> Unit): Disposable =
            call.handleKnownErrors()
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.mainThread())
                    .subscribe({
                        loadingMutable.value = false
                        onData(it)
                    }, { handleError(it) })
                    .addTo(disposables)
}

class WTUQueryVMF(private val repo: KbaseSource, private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WtuQueryViewModel::class.java)) return WtuQueryViewModel(repo, scheduler) as T
        throw IllegalArgumentException("Unknown view model class: $modelClass")
    }
}
