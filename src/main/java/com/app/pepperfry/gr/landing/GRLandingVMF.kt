/*
 * Factory that builds a GiftRegistryLandingViewModel over the landing data source and schedulers
 * for whatever class ViewModelProvider asks for; the unchecked cast assumes that class.
 */
package com.app.pepperfry.gr.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.giftregistry.landing.GiftRegistryLandingViewModel
import com.app.pepperfry.network.scheduler.SchedulerProvider

class GRLandingVMF(private val source: LandingContracts.LandingDataSource, private val scheduler: SchedulerProvider) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GiftRegistryLandingViewModel(source, scheduler) as T
}
