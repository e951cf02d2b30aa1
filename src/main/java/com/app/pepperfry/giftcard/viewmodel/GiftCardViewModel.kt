/*
 * Backs the gift card screens: the home page, card balance, purchase form, pincode check, preview
 * and add to cart. Each call goes through load, which runs it on the io scheduler and writes its
 * result into one LiveData on the main thread. The form screens fill previewModel, a plain shared
 * object that the preview screen reads through getPreviewModel. loadPreview and addToCart build
 * their requests from it at call time, so it must be filled before either is called. Denomination
 * quantities for the cart come from the loaded form model, not from previewModel.
 */
package com.app.pepperfry.giftcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.handleKnownErrorsReturnRemoteResponse
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.giftcard.GiftCardContract.GiftCardRepository
import com.app.pepperfry.giftcard.model.AddGcToCartModel
import com.app.pepperfry.giftcard.model.CheckBalanceReqModel
import com.app.pepperfry.giftcard.model.CheckBalanceResponse
import com.app.pepperfry.giftcard.model.Denomination
import com.app.pepperfry.giftcard.model.GiftCardFormModel
import com.app.pepperfry.giftcard.model.GiftCardHomeResponse
import com.app.pepperfry.giftcard.model.PreviewRequest
import com.app.pepperfry.giftcard.model.PreviewResponse
import com.app.pepperfry.giftcard.model.FormPreviewModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.vip.model2.PinCodeResponse
import com.app.pepperfry.vip.model2.PincodeQuantityModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/** Gift card home (buy and redeem), the purchase form, its preview and adding it to the cart. */
class GiftCardViewModel(
        private val repository: GiftCardRepository,
        private val scheduler: SchedulerProvider
) : BaseViewModel() {

    val homeData = MutableLiveData<GiftCardHomeResponse>()
    val balance = MutableLiveData<CheckBalanceResponse>()
    private val formModel = MutableLiveData<GiftCardFormModel>()
    private val pincodeResponse = MutableLiveData<PinCodeResponse>()
    /**
     * Not LiveData, so changes to its fields cannot be observed; a screen sees them only by
     * reading it again.
     */
    private val previewModel = FormPreviewModel(0)
    val preview = MutableLiveData<PreviewResponse>()
    val cartMessage = MutableLiveData<String>()

    fun loadHome() = load(repository.fetchHome().handleKnownErrors(), homeData)

    fun checkBalance(cardNumber: String, pin: String) {
        val request = CheckBalanceReqModel(0)
        request.gvNumber = cardNumber
        request.gvPin = pin
        load(repository.checkBalance(request).handleKnownErrors(), balance)
    }

    fun loadFormModel(url: String) = load(repository.fetchUrl(url).handleKnownErrors(), formModel)

    fun getFormModel(): LiveData<GiftCardFormModel>? = formModel

    fun getFormModelValue(): GiftCardFormModel? = formModel.value

    fun getSelectedDenominations(): List<Denomination>? = formModel.value?.denominationModel?.options

    fun checkPincode(model: PincodeQuantityModel, productId: String) =
            load(repository.checkServiceability(model, productId).handleKnownErrors(), pincodeResponse)

    fun getPincodeResponseModel(): LiveData<PinCodeResponse>? = pincodeResponse

    fun getPreviewModel(): FormPreviewModel = previewModel

    /** Previews the card the form described; the type ("email" or "physical") picks the endpoint. */
    fun loadPreview() {
        val request = PreviewRequest(0)
        request.amount = previewModel.amount
        request.mobile = previewModel.mobile
        request.sender = listOfNotNull(previewModel.fromFirstName, previewModel.fromLastName).joinToString(" ")
        // A null type previews through the "email" endpoint.
        load(repository.previewGiftCard(request, previewModel.type ?: "email").handleKnownErrors(), preview)
    }

    /** Adds the previewed card to the cart; cartMessage gets the server's reply. */
    fun addToCart() {
        val request = AddGcToCartModel(0)
        with(previewModel) {
            request.firstName = toFirstName
            request.lastName = toLastName
            request.fromFirstName = fromFirstName
            request.fromLastName = fromLastName
            request.mainProductId = mainProductId
            request.type = type
            request.pincode = pincodeToDeliver
            request.email = emailId
            request.mobile = mobile
            request.message = personalMsg
            // A registry id that is not a whole number, such as "12a", is sent as null rather than
            // failing.
            request.registryId = registryId?.toIntOrNull()
        }
        request.denomination = HashMap()
        // Only denominations with a quantity above zero are sent, keyed by their key. Options
        // keyed "500" with quantity 2 and "1000" with quantity 0 give {500=2}. A null key throws
        // here, and an absent form model leaves the map empty.
        getSelectedDenominations()?.filter { it.selectedQty > 0 }?.forEach { request.denomination!![it.key!!] = it.selectedQty }
        // A reply with no message becomes an empty string, which is still non-null. The preview
        // screen therefore treats it as success and opens the cart.
        load(repository.addGiftCard(request).handleKnownErrorsReturnRemoteResponse().map { it.message ?: "" }, cartMessage)
    }

    private fun <T> load(call: Observable<T>, into: MutableLiveData<T>) {
        // postValue lets the spinner be started from any thread. On success it is hidden on the
        // main thread; on failure handleError takes over.
        loadingMutable.postValue(true)
        call.subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    loadingMutable.hideLoading()
                    // Set directly, not posted, because observeOn has already moved delivery to
                    // the main thread.
                    into.value = it
                }, { handleError(it) })
                .addTo(disposables)
    }
}
