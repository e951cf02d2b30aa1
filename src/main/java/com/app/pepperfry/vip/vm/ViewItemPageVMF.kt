/*
 * Gives the product page's view models shared dependencies: each model from one factory gets its
 * service and scheduler, and ViewItemPageVM also gets its session and cart.
 */
package com.app.pepperfry.vip.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsViewModel
import com.app.pepperfry.util.AppSession
import com.app.pepperfry.vip.ViewItemContract
import com.app.pepperfry.vip.viewmodel.ComboViewModel

/**
 * Makes the product page's view models: [ViewItemPageVM] for the page, [ComboViewModel] for its set
 * and gallery screens.
 */
class ViewItemPageVMF(private val service: ViewItemContract.ViewItemService, private val scheduler: SchedulerProvider,
                      private val session: AppSession, private val cart: ProductActionsViewModel) : ViewModelProvider.Factory {

    /**
     * Matched by class equality: only ComboViewModel::class.java yields a ComboViewModel, and
     * every other class, ViewItemPageVM included, yields a ViewItemPageVM through an unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ComboViewModel::class.java -> ComboViewModel(service, scheduler)
        else -> ViewItemPageVM(service, scheduler, session, cart)
    } as T
}
