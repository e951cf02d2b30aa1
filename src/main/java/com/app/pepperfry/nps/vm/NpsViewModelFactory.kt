/*
 * Creates an NpsVM wired to an NpsApi service from the shared Retrofit client and the shared
 * scheduler.
 */
package com.app.pepperfry.nps.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.NetworkManager

/** Builds [NpsVM] on the app's Retrofit client. */
class NpsViewModelFactory : ViewModelProvider.Factory {

    /**
     * Returns an NpsVM whatever class is asked for; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NpsVM(NetworkManager.getRetrofit().create(NpsApi::class.java), NetworkManager.getScheduler()) as T

    companion object {
        @JvmStatic
        fun factory(): ViewModelProvider.Factory = NpsViewModelFactory()
    }
}
