package com.app.pepperfry.giftregistry.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.giftregistry.landing.models.DialogModel
import com.app.pepperfry.giftregistry.landing.models.GRLandingModel
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel
import com.app.pepperfry.gr.landing.LandingContracts
import com.app.pepperfry.network.scheduler.SchedulerProvider
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

/**
 * The landing page once loaded, with the registry row picked for close or unfollow and the
 * dialogs that confirm them.
 */
class GiftRegistryLandingViewModel(val landingDataSource: LandingContracts.LandingDataSource,
                                   val scheduler: SchedulerProvider) : BaseViewModel() {

    val data = MutableLiveData<GRLandingModel>()
    var selectedRegistry: RegistriesModel.RegistryItemModel? = null
    var position = -1
    var closeDialog: DialogModel? = null
    var unfollowDialog: DialogModel? = null
    /** Set when the user leaves for a screen that can change the registries; the next load refetches. */
    var reloadOnReturn = false
    private var loadedUrl: String? = null

    fun loadLanding(url: String): LiveData<GRLandingModel> {
        if (loadedUrl == url && data.value != null && !reloadOnReturn) return data
        loadedUrl = url
        reloadOnReturn = false
        loadingMutable.showLoading()
        landingDataSource.getLanding(BaseViewModel.normalizeUrl(url))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({
                    closeDialog = it.closeDialog
                    unfollowDialog = it.unfollowDialog
                    it.registries?.list?.forEach { item -> setActions(item) }
                    if (it.registries?.list.isNullOrEmpty()) loadingMutable.hideLoading()
                    data.value = it
                }, { handleError(it) })
                .addTo(disposables)
        return data
    }

    /** Owners (user type 1, 2) may close an open registry; everyone else follows it. */
    fun setActions(item: RegistriesModel.RegistryItemModel) {
        item.showActions = true
        item.sBtnState = if (item.userType == 1 || item.userType == 2) (if (item.closed) 2 else 1) else 3
    }

    /** handleError for replies that arrive off the main thread. */
    fun postError(error: Throwable) {
        loadingMutable.postValue(false)
        errorMutable.postValue(error)
    }

    /** Puts the changed list back (from any thread), so the adapter sees a new list. */
    fun publish(list: List<RegistriesModel.RegistryItemModel>?) {
        data.value?.registries?.list = list?.toMutableList()
        loadingMutable.postValue(false)
        data.postValue(data.value)
    }
}

/** An unfollowed registry leaves the list. */
class UnfollowRegistryMapper(private val vm: GiftRegistryLandingViewModel) : Function<Unit, List<RegistriesModel.RegistryItemModel>> {
    override fun apply(t: Unit): List<RegistriesModel.RegistryItemModel> =
            vm.data.value?.registries?.list.orEmpty().filter { it.registryId != vm.selectedRegistry?.registryId }
}

class UnfollowRegistrySuccess(private val vm: GiftRegistryLandingViewModel) : Consumer<List<RegistriesModel.RegistryItemModel>> {
    override fun accept(list: List<RegistriesModel.RegistryItemModel>) {
        vm.selectedRegistry = null
        vm.publish(list)
    }
}

class UnfollowRegistryError(private val vm: GiftRegistryLandingViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) = vm.postError(error)
}

/** A closed registry stays in the list, marked closed. */
class CloseRegistryMapper(private val vm: GiftRegistryLandingViewModel) : Function<Unit, List<RegistriesModel.RegistryItemModel>> {
    override fun apply(t: Unit): List<RegistriesModel.RegistryItemModel> {
        val list = vm.data.value?.registries?.list.orEmpty()
        list.filter { it.registryId == vm.selectedRegistry?.registryId }.forEach {
            it.closed = true
            vm.setActions(it)
        }
        return list
    }
}

class CloseRegistrySuccess(private val vm: GiftRegistryLandingViewModel) : Consumer<List<RegistriesModel.RegistryItemModel>> {
    override fun accept(list: List<RegistriesModel.RegistryItemModel>) {
        vm.selectedRegistry = null
        vm.publish(list)
    }
}

class CloseRegistryError(private val vm: GiftRegistryLandingViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) = vm.postError(error)
}
