/*
 * Kotlin extension and top-level forms of helpers held in PrimitiveExtensions and
 * RemoteResponseExtensions; each one only forwards its receiver or argument to the matching static
 * method, so behavior and null handling live there.
 */
package com.app.pepperfry.base.util

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.result.RemoteResponse
import io.reactivex.Observable

fun Int.formatIntWithCommas(): String = PrimitiveExtensions.formatIntWithCommas(this)

fun Float.formatFloatWithCommas(): String = PrimitiveExtensions.formatFloatWithCommas(this)

fun Int.priceFormatInt(): String? = PrimitiveExtensions.priceFormatInt(this)

/**
 * The JvmName keeps this top-level form from clashing on the JVM with the Int extension above,
 * since both would compile to a static method taking one int; showLoadingOf and hideLoadingOf
 * exist for the same reason.
 */
@JvmName("priceFormatIntOf")
fun priceFormatInt(amount: Int): String? = PrimitiveExtensions.priceFormatInt(amount)

fun Float.priceFormatFloat(): String = PrimitiveExtensions.priceFormatFloat(this)

@JvmName("priceFormatFloatOf")
fun priceFormatFloat(amount: Float): String = PrimitiveExtensions.priceFormatFloat(amount)

fun String.addRupeePrefix(): String = PrimitiveExtensions.addRupeePrefix(this)

fun String.isValidPhoneNumber(): Boolean = PrimitiveExtensions.isValidPhoneNumber(this)

/**
 * The receiver is nullable, so a null string reaches the helper as it is.
 */
fun String?.parseQueryParams(): Map<String, String> = PrimitiveExtensions.parseQueryParams(this)

fun <T> Observable<RemoteResponse<T>>.handleKnownErrors(): Observable<T> = RemoteResponseExtensions.handleKnownErrors(this)

fun <T> Observable<RemoteResponse<T>>.handleKnownErrorsReturnRemoteResponse(): Observable<RemoteResponse<T>> =
    RemoteResponseExtensions.handleKnownErrorsReturnRemoteResponse(this)

fun MutableLiveData<Boolean>.showLoading() = RemoteResponseExtensions.showLoading(this)

@JvmName("showLoadingOf")
fun showLoading(loading: MutableLiveData<Boolean>) = RemoteResponseExtensions.showLoading(loading)

fun MutableLiveData<Boolean>.hideLoading() = RemoteResponseExtensions.hideLoading(this)

@JvmName("hideLoadingOf")
fun hideLoading(loading: MutableLiveData<Boolean>) = RemoteResponseExtensions.hideLoading(loading)
