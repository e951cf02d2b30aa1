package com.app.pepperfry.productactions

import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.vip.ProductApi

/**
 * Holds the one [ProductActionsViewModel] of the process and its backend service.
 */
object ProductActions {

    private val service: ProductActionsApi by lazy { NetworkManager.getRetrofit().create(ProductActionsApi::class.java) }

    private val viewModel by lazy {
        ProductActionsViewModel(service, NetworkManager.getRetrofit().create(ProductApi::class.java), NetworkManager.getScheduler())
    }

    @JvmStatic
    fun getInstance(): ProductActionsViewModel = viewModel

    /** The service that adds and removes wishlist items. */
    @JvmStatic
    fun wishlistService(): ProductActionsApi = service
}
