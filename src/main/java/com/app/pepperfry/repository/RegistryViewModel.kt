/*
 * Loads a registry's details and sends quantity changes for its products. Both calls go through
 * the repository on the io scheduler and are delivered on the main thread. Each passes
 * handleKnownErrors, reports failures through handleError, and adds its subscription to
 * disposables.
 */
package com.app.pepperfry.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.registry.model.RegistryDetailsModel
import com.app.pepperfry.registry.model.RegistryItemQuantity
import com.app.pepperfry.registry.model.RegistryProductPartialModel
import io.reactivex.rxkotlin.addTo

/** One registry's details, and changes to how many of a product it wishes for. */
class RegistryViewModel(private val repository: RepositoryContracts.RegistryRepository,
                        private val scheduler: SchedulerProvider) : BaseViewModel() {

    /**
     * Every loadRegistry call shares this one LiveData, so a later load replaces the value that
     * earlier observers see.
     */
    val registry = MutableLiveData<RegistryDetailsModel>()

    fun loadRegistry(url: String): LiveData<RegistryDetailsModel> {
        loadingMutable.showLoading()
        repository.fetchRegistry(BaseViewModel.normalizeUrl(url))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({
                    loadingMutable.hideLoading()
                    registry.value = it
                }, { handleError(it) })
                .addTo(disposables)
        return registry
    }

    /**
     * Each call gets its own LiveData, so a caller sees only the answer to its own change; on
     * failure that LiveData never gets a value.
     */
    fun updateQuantity(registryId: String, productId: String, quantity: RegistryItemQuantity): LiveData<RegistryProductPartialModel> {
        val result = MutableLiveData<RegistryProductPartialModel>()
        repository.fetchProductRegistry(registryId, productId, quantity)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({ result.value = it }, { handleError(it) })
                .addTo(disposables)
        return result
    }
}
