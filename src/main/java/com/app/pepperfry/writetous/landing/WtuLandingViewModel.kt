/*
 * Holds the landing data for its screen; the factory builds the view model with the repository and
 * scheduler it is given.
 */
package com.app.pepperfry.writetous.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.writetous.landing.model.LandingData

/** Holds the landing page once loaded; the screen loads it through [repo] on [scheduler]. */
class WtuLandingViewModel(val repo: LandingSource, val scheduler: SchedulerProvider) : BaseViewModel() {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    var landingData: MutableLiveData<LandingData>? = null
}

class WTULandingVMF(private val repo: LandingSource, private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class this view model is assignable to gets a new instance, and any other class
        // throws.
        if (modelClass.isAssignableFrom(WtuLandingViewModel::class.java)) return WtuLandingViewModel(repo, scheduler) as T
        throw IllegalArgumentException("Unknown view model class: $modelClass")
    }
}
