/*
 * Records impressions for the similar-products row. When isInRange accepts a newly visible window,
 * each item is logged to LmsLogger under the "similar" tag, and the total is the list size. The
 * logging runs as a Completable on the fragment's subscriptions scheduler.
 */
package com.app.pepperfry.vip.boughttogether

import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.recyclerview.VisibleWindowListener
import com.app.pepperfry.analytics.source.VipSimilarAnalyticsSource
import com.app.pepperfry.collections.model.CollectionProductItemModel
import com.app.pepperfry.util.TrackingMapper
import io.reactivex.Completable

class SimilarScrollListener(private val metaHolder: ViewItemPageFragment.MetaHolder,
                            private val list:List<CollectionProductItemModel>,
                            private val analyticsSource: VipSimilarAnalyticsSource): VisibleWindowListener(0) {
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int) {
        if (isInRange(first,last,list)) {
            // Logs one impression per newly visible item, keeping its position in the list
            Completable.fromAction {
                var position = first
                // subList stops before its end index, so last+1 includes the last visible item;
                // first=3 and last=5 logs items 3, 4 and 5 with those positions.
                for (itemModel in list.subList(first,last+1)) {
                    LmsLogger.logEvent(
                        metaHolder.fragment.screenName,
                        "vip",
                        "similar",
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
