package com.app.pepperfry.giftregistry.contribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.network.error.DetailedException
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.registry.model.ContributionRequestModel
import com.app.pepperfry.repository.RepositoryContracts
import io.reactivex.rxkotlin.addTo
import java.net.URLEncoder

/** Sends a contribution towards a registry product; the server puts it in the cart. */
class GRContributionVM(private val repo: RepositoryContracts.RegistryRepository,
                       private val scheduler: SchedulerProvider) : BaseViewModel() {

    /** The url that lists the contributors of a registry. */
    fun encodeRegistryId(registryId: String): String =
            "gift-registry/" + URLEncoder.encode(registryId, "UTF-8") + "/contributors"

    /** True once the contribution is in the cart; a refusal comes as a dialog error. */
    fun contribute(request: ContributionRequestModel): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        loadingMutable.showLoading()
        repo.submitContribution(request)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .subscribe({
                    loadingMutable.hideLoading()
                    val error = it.error
                    if (error != null) handleError(DetailedException(error.header, error.subHeader)) else result.value = true
                }, { handleError(it) })
                .addTo(disposables)
        return result
    }
}
