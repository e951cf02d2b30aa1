package com.app.pepperfry.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.registry.model.RegistryDetailsModel
import io.reactivex.rxkotlin.addTo

/** A registry's details, loaded through [repository]. */
class RegistryViewModel(val repository: RepositoryContracts.RegistryRepository,
                        private val scheduler: SchedulerProvider) : BaseViewModel() {

    fun fetchRegistry(url: String): LiveData<RegistryDetailsModel> {
        val registry = MutableLiveData<RegistryDetailsModel>()
        loadingMutable.showLoading()
        repository.fetchRegistry(url)
                .handleKnownErrors()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    loadingMutable.hideLoading()
                    registry.value = it
                }, { handleError(it) })
                .addTo(disposables)
        return registry
    }
}
