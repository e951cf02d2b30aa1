/*
 * Factory that hands every ViewModelProvider request a new CreateGrViewModel over the given data
 * source and schedulers, whatever class is asked for.
 */
package com.app.pepperfry.gr.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.network.scheduler.SchedulerProvider

class GRCreateVMF(private val source: CreateContracts.CreateDataSource, private val scheduler: SchedulerProvider) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CreateGrViewModel(source, scheduler) as T
}
