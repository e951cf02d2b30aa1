/*
 * Runs the order tracking lookups and publishes each answer in its own LiveData: the guest form
 * result, an item's timeline summary and a milestone's details. Every lookup goes through load,
 * which shows loading, subscribes on io and delivers on the main thread. Summaries first pass
 * through withPins, which colours the timeline only if context has been set.
 * TrackYourOrderRepository wraps the tracking repository that these lookups call.
 */
package com.app.pepperfry.trackyourorder.vm

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.network.BackendHost
import com.app.pepperfry.milestone.model.MilestoneResponse
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.trackyourorder.model.ItemResponseModel
import com.app.pepperfry.tracking.Tracking
import com.app.pepperfry.tyo.model.GuestTyoFormRequest
import com.app.pepperfry.tyo.model.GuestTyoFormResponse
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * Order tracking: the guest form lookup, an item's timeline and a milestone's details.
 */
class TrackYourOrderVM(val repository: TrackYourOrderRepository, private val scheduler: SchedulerProvider) :
    BaseViewModel() {

    /** Resolves the timeline's pins and colours. */
    var context: Context? = null

    val guestResponseLiveData = MutableLiveData<GuestTyoFormResponse>()
    val summaryLiveData = MutableLiveData<ItemResponseModel>()
    val milestoneLiveData = MutableLiveData<MilestoneResponse>()

    /**
     * Accepts six to twelve digits and nothing else: 123456 passes, while 12345 and 12a456 fail.
     */
    fun isValidOrderId(orderId: String?) = orderId != null && orderId.matches(Regex("\\d{6,12}"))

    /**
     * Accepts ten digits starting with 6 to 9: 9876543210 passes, 5876543210 fails.
     */
    fun isValidMobile(mobile: String?) = mobile != null && mobile.matches(Regex("[6-9]\\d{9}"))

    fun loadTrackingDetails(trackingDetails: Observable<RemoteResponse<GuestTyoFormResponse>>) =
        load(trackingDetails) { guestResponseLiveData.value = it }

    /**
     * Both summary lookups end in summaryLiveData, so the later answer replaces the earlier one.
     */
    fun getTrackByUrlData(url: String) =
        load(repository.tracking.getTrackingSummary(buildTrackingUrl(url))) { summaryLiveData.value = withPins(it) }

    fun getMagentoTrackingData(incrementId: String, itemId: String) =
        load(repository.tracking.getItemTrackingSummary(incrementId, itemId)) { summaryLiveData.value = withPins(it) }

    fun getMilestoneData(url: String) =
        load(repository.tracking.getMilestones(buildTrackingUrl(url))) { milestoneLiveData.value = it }

    private fun <T> load(source: Observable<RemoteResponse<T>>, onData: (T) -> Unit) {
        loadingMutable.showLoading()
        // handleKnownErrors turns each RemoteResponse into the T that onData receives; a failure
        // goes to handleError instead.
        source.handleKnownErrors()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .subscribe({
                loadingMutable.hideLoading()
                onData(it)
            }, { handleError(it) })
            .addTo(disposables)
    }

    /** A reached milestone (status "completed") gets the active pin and colours; the last one no line. */
    private fun withPins(model: ItemResponseModel): ItemResponseModel {
        // Without a context no pins or colours are set, and the model passes through unchanged.
        val ctx = context ?: return model
        val timeline = model.timeline ?: return model
        // Items are changed in place, so the returned model is the same one that was passed in.
        timeline.forEachIndexed { index, item ->
            val reached = "completed".equals(item.milestoneStatus, true)
            item.icon = ContextCompat.getDrawable(ctx, if (reached) R.drawable.ic_track_pin else R.drawable.ic_track_pin_disabled)
            item.iconResId = ContextCompat.getColor(ctx, if (reached) R.color.track_item_status_color else R.color.color_grey)
            item.backgroundResId = ContextCompat.getColor(ctx, if (reached) R.color.text_color_primary else R.color.color_grey)
            item.textColorResId = ContextCompat.getColor(ctx, R.color.color_grey)
            // With four items, indexes 0 to 2 keep their line and index 3 has none.
            item.lineVisibility = if (index == timeline.size - 1) View.GONE else View.VISIBLE
        }
        return model
    }

    /**
     * A full URL, one containing "://", is given to BackendHost.of; a path without it passes
     * through unchanged.
     */
    companion object {
        /** Links to tracking pages are fetched from the host that serves the app's data. */
        @JvmStatic
        fun buildTrackingUrl(url: String): String = if (url.contains("://")) BackendHost.of(url) else url
    }
}

/** The tracking service by the lookups the screens start: a tracking link or the guest form. */
class TrackYourOrderRepository(val tracking: Tracking.TrackingRepository) {

    fun fetch(url: String) = tracking.getTracking(url)

    fun fetch(request: GuestTyoFormRequest) = tracking.trackItem(request)
}
