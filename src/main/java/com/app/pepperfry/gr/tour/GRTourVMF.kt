/*
 * Factory that builds a new TourVM from the tour data source and schedulers for any requested
 * class, relying on an unchecked cast.
 */
package com.app.pepperfry.gr.tour

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.tour.TourVM

class GRTourVMF(private val source: TourContracts.TourDataSource, private val scheduler: SchedulerProvider) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TourVM(source, scheduler) as T
}
