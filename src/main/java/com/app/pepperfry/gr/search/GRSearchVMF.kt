/*
 * Factory that answers every ViewModelProvider request with a new GRSearchViewModel over the given
 * search source and schedulers. The requested class is ignored, and the unchecked cast holds only
 * when it matches.
 */
package com.app.pepperfry.gr.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.giftregistry.search.GRSearchContract
import com.app.pepperfry.giftregistry.search.GRSearchViewModel
import com.app.pepperfry.network.scheduler.SchedulerProvider

class GRSearchVMF(private val source: GRSearchContract.SearchDataSource, private val scheduler: SchedulerProvider) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GRSearchViewModel(source, scheduler) as T
}
