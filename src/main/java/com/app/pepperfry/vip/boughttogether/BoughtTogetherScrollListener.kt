/*
 * Records impressions for the bought-together row. When the visible item window of the
 * RecyclerView changes and isInRange accepts the range, each item from first to last is logged to
 * LmsLogger with its list position. The logging runs as a Completable on the fragment's
 * subscriptions scheduler, not inside the scroll callback itself.
 */
package com.app.pepperfry.vip.boughttogether

import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.recyclerview.VisibleWindowListener
import com.app.pepperfry.analytics.source.VipBoughtTogetherAnalyticsSource
import com.app.pepperfry.util.TrackingMapper
import com.app.pepperfry.vip.adapter3.BoughtTogetherAdapter
import com.app.pepperfry.vip.model2.VipBoughtTogether
import io.reactivex.Completable

class BoughtTogetherScrollListener(private val metaHolder: ViewItemPageFragment.MetaHolder,
                                   private val list:ArrayList<VipBoughtTogether>,
                                   private val adapter:BoughtTogetherAdapter,
                                   private val analyticsSource: VipBoughtTogetherAnalyticsSource): VisibleWindowListener(0) {
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int) {
        if (isInRange(first,last,list)) {
            // Logs one impression per newly visible item, keeping its position in the list
            Completable.fromAction {
                var position = first
                // subList excludes its end index, so last+1 is needed to include the last visible
                // item; for first=2 and last=4 it yields items 2, 3 and 4, logged with positions
                // 2, 3 and 4.
                for (itemModel in list.subList(first,last+1)) {
                    // Unlike the collection and similar listeners, the total sent with each event
                    // is adapter.itemCount rather than list.size.
                    LmsLogger.logEvent(
                        metaHolder.fragment.screenName,
                        "vip",
                        "bought_together",
                        "view",
                        TrackingMapper.fromVipItem(itemModel, position),
                        adapter.itemCount,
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
