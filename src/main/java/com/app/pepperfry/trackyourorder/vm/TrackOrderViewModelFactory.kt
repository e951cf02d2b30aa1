/*
 * Creates the order tracking view model, with its repository chain built on a Retrofit tracking
 * service.
 */
package com.app.pepperfry.trackyourorder.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.tracking.TrackingRepositoryImpl
import com.app.pepperfry.tracking.TrackingService

/** Builds [TrackYourOrderVM] on the app's Retrofit tracking service. */
class TrackOrderViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = NetworkManager.getRetrofit().create(TrackingService::class.java)
        return TrackYourOrderVM(TrackYourOrderRepository(TrackingRepositoryImpl(service)), NetworkManager.getScheduler()) as T
    }

    companion object {
        /**
         * Each call returns a new factory; provideFactory gives the same as this.
         */
        @JvmStatic
        fun getFactory(): ViewModelProvider.Factory = TrackOrderViewModelFactory()

        @JvmStatic
        fun provideFactory(): ViewModelProvider.Factory = getFactory()
    }
}
