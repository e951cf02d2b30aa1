package com.app.pepperfry.vip.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the wallpaper calculator's view model; it needs nothing from outside. */
class WallPaperCalcViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WallPaperCalcVM::class.java)) return WallPaperCalcVM() as T
        throw IllegalArgumentException("Unknown view model class: $modelClass")
    }
}
