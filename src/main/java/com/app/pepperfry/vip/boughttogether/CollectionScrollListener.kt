/*
 * Records impressions for the collection row on the item page. When isInRange accepts a newly
 * visible window, each item in it is logged to LmsLogger under the "collection" tag. The work runs
 * as a Completable on the fragment's subscriptions scheduler.
 */
package com.app.pepperfry.vip.boughttogether

import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.recyclerview.VisibleWindowListener
import com.app.pepperfry.analytics.source.CollectionWidgetAnalyticsSource
import com.app.pepperfry.collections.model.CollectionProductItemModel
import com.app.pepperfry.util.TrackingMapper
import io.reactivex.Completable

class CollectionScrollListener(
    private val metaHolder: ViewItemPageFragment.MetaHolder,
    private val list: ArrayList<CollectionProductItemModel>,
    private val analyticsSource: CollectionWidgetAnalyticsSource): VisibleWindowListener(0) {
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int) {
        if (isInRange(first,last,list)) {
            // Logs one impression per newly visible item, keeping its position in the list
            Completable.fromAction {
                var position = first
                // The end of subList is exclusive, so last+1 keeps the last visible item; first=0
                // and last=2 logs items 0, 1 and 2.
                for (itemModel in list.subList(first,last+1)) {
                    // The total passed is list.size, the full collection, not only the visible
                    // slice.
                    LmsLogger.logEvent(
                        metaHolder.fragment.screenName,
                        "vip",
                        "collection",
                        "view",
                        TrackingMapper.fromCollectionItem(itemModel, position),
                        list.size,
                        analyticsSource
                    )
                    position++
                }
            }
                .subscribeOn(metaHolder.fragment.subscriptions)
                .subscribe()
        }
    }
}
