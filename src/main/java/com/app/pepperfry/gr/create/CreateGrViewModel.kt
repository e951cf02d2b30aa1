package com.app.pepperfry.gr.create

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.base.util.createFilePart
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.isValidPhoneNumber
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.base.util.toRequestBody
import com.app.pepperfry.giftregistry.error.FieldValidationException
import com.app.pepperfry.giftregistry.model.CreateGiftRegistryModel
import com.app.pepperfry.giftregistry.model.CreateGrResponseModel
import com.app.pepperfry.giftregistry.model.GrFormModel
import com.app.pepperfry.giftregistry.model.GrUserModel
import com.app.pepperfry.giftregistry.model.OccassionListModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import io.reactivex.rxkotlin.addTo

/**
 * The create/edit registry flow's state, shared by its three steps: the event (step 1), the
 * owners (step 2) and the shipping address (step 3), which saves the registry.
 */
class CreateGrViewModel(private val source: CreateContracts.CreateDataSource,
                        private val scheduler: SchedulerProvider) : BaseViewModel() {

    /** The registry every step writes into. */
    var registry = CreateGiftRegistryModel()

    /** A registry being edited; it becomes [registry]. */
    var editModel: CreateGiftRegistryModel? = null
        set(value) {
            // set again each time the first step's view is made: only a new model replaces the form
            if (value != null && value !== field) registry = value.also { it.isEdit = true }
            field = value
        }

    var occasions: List<OccassionListModel> = emptyList()
    private val occasionNames = MutableLiveData<List<String>>()
    private val submitResult = MutableLiveData<Boolean>()
    private var createResponse: CreateGrResponseModel? = null

    /** The signed-in user, the registry's own member. */
    val selfDetails: GrUserModel = currentUser.let {
        GrUserModel(it?.fullName.orEmpty().trim(), it?.email.orEmpty(), it?.mobile.orEmpty())
    }
    var isForMe = true
    var isEditingMobile = false
    var giftSurprise = false
    val ownersForMe = GrFormModel()
    val ownersForElse = GrFormModel()

    fun buildModel(): CreateGiftRegistryModel = registry

    fun getOccasionData(): LiveData<List<String>> {
        if (occasions.isEmpty()) {
            source.getOccasions()
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.mainThread())
                    .handleKnownErrors()
                    .subscribe({
                        occasions = it.occassionList.orEmpty()
                        occasionNames.value = occasions.mapNotNull { o -> o.name }
                    }, { handleError(it) })
                    .addTo(disposables)
        }
        return occasionNames
    }

    fun getSubmitResult(): LiveData<Boolean> = submitResult

    fun getCreateResponse(): CreateGrResponseModel? = createResponse

    fun isEventTypeValid(type: String?) = !type.isNullOrBlank()

    fun isTitleValid(title: String?) = title != null && title.length <= 50 && title.matches(Regex("[\\p{L}\\p{N} '&,.!-]+"))

    fun isEventDateValid(date: String?) = !date.isNullOrBlank()

    fun isEndDateValid(date: String?) = !date.isNullOrBlank()

    fun isValidName(name: String?) = !name.isNullOrBlank() && name.matches(Regex("[\\p{L} .']+"))

    fun isValidEmail(email: String?) = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidMobile(mobile: String?) = mobile != null && mobile.isValidPhoneNumber()

    /**
     * Saves the registry with its image, if one was picked. A refusal naming a field comes back as
     * a [FieldValidationException]; success is told through [getSubmitResult].
     */
    fun submit() {
        val model = registry
        val image = model.image
        model.imageSelected = image != null
        // the picked file travels as its own part, not inside the JSON
        model.image = null
        val json = NetworkManager.getGson().toJson(model)
        model.image = image
        loadingMutable.showLoading()
        source.saveRegistry(json.toRequestBody(), createFilePart(image, "image"))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({
                    loadingMutable.hideLoading()
                    val error = it.error
                    if (error != null) {
                        handleError(FieldValidationException("", error.message))
                    } else {
                        createResponse = it
                        submitResult.value = true
                    }
                }, { handleError(it) })
                .addTo(disposables)
    }
}
