/*
 * Ways to observe LiveData under a lifecycle owner; each forwards to the first observe extension,
 * which wraps the lambda in an Observer.
 */
package com.app.pepperfry.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(this, Observer { action(it) })

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, action: (T) -> Unit) = observe(liveData, action)

/**
 * Renamed for the JVM, where it would clash with the same-named extension above, whose receiver
 * becomes its first parameter.
 */
@JvmName("observeLiveDataWith")
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) = owner.observe(liveData, action)

fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, action: (T) -> Unit) = owner.observe(this, action)
