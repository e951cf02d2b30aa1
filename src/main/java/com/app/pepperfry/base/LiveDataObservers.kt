package com.app.pepperfry.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(this, Observer { action(it) })

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, action: (T) -> Unit) = observe(liveData, action)
