/*
 * Builds WalletVM with a WalletApi made by the shared Retrofit instance and with the app's
 * scheduler.
 */
package com.app.pepperfry.wallet.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.NetworkManager

/** Builds [WalletVM] on the app's Retrofit client. */
class WalletViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every request gets a new WalletVM through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WalletVM(NetworkManager.getRetrofit().create(WalletApi::class.java), NetworkManager.getScheduler()) as T

    companion object {
        @JvmStatic
        fun provideFactory(): ViewModelProvider.Factory = WalletViewModelFactory()
    }
}
