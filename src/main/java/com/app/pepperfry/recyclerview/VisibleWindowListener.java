/*
 * Scroll listener that reports to subclasses which adapter positions are on screen. On each scroll
 * along the configured orientation, it reads the first and last visible positions from a
 * LinearLayoutManager, stores them, and debounces through a Handler, so only the last range within
 * 50 ms is delivered. During fast scrolling, scroll steps over 30 pixels are skipped.
 */
package com.app.pepperfry.recyclerview;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.analytics.util.LogUtils;

import java.util.Collection;

public abstract class VisibleWindowListener extends RecyclerView.OnScrollListener {

    public static final Companion COMPANION = new Companion((byte) 0);
    private static String TAG = "PFVisibleWindow";

    private int firstVisible;
    private int lastVisible;
    private final int orientation;
    private final Handler handler;

    public VisibleWindowListener(int orientation) {
        this.orientation = orientation;
        // The Handler is bound to the looper of the thread that builds the listener, so callbacks
        // run on that thread.
        handler = new Handler();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (orientation == RecyclerView.HORIZONTAL) {
            checkScrollAndDispatch(recyclerView, dx);
        } else if (orientation == RecyclerView.VERTICAL) {
            checkScrollAndDispatch(recyclerView, dy);
        } else {
            // An unsupported orientation is only caught here, on the first scroll, not in the
            // constructor.
            throw new IllegalStateException("Orientation supported is RecyclerView.VERTICAL or RecyclerView.HORIZONTAL");
        }
    }

    private void checkScrollAndDispatch(RecyclerView recyclerView, int dx) {
        // Reports when idle or on a slow step: dy 12 while dragging is reported, dy 45 is not, and
        // dy -30 counts as slow.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || -30 <= dx && dx <= 30) {
            dispatchVisibleRange(recyclerView);
        }
    }

    private void dispatchVisibleRange(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            scheduleVisibleRange(recyclerView, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
            return;
        }
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            scheduleVisibleRange(recyclerView, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
            return;
        }
        // Any other layout manager is only logged, and the subclass is never called.
        LogUtils.log(TAG, layoutManager + " layout manager not supported yet for watching.");
    }

    private void scheduleVisibleRange(final RecyclerView recyclerView, int firstVisible, int lastVisible) {
        //if either start or end is valid then fine
        if (firstVisible < 0 && lastVisible < 0) {
            return;
        }

        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;

        // Dropping the pending callback before posting debounces the updates: each new range
        // restarts the 50 ms wait.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the fields when it runs, not when posted, so it delivers the newest stored
                // range.
                onVisibleRangeChanged(recyclerView, VisibleWindowListener.this.firstVisible, VisibleWindowListener.this.lastVisible);
            }
        }, 50L);
    }

    protected abstract void onVisibleRangeChanged(RecyclerView recyclerView, int firstVisible, int lastVisible);

    /**
     * Checks that both positions fall inside the collection; with size 10, first 3 and last 9
     * gives true, last 10 gives false, and null or empty always gives false.
     */
    protected static boolean isInRange(int firstVisible, int lastVisible, Collection<?> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }

        int count = list.size();
        return firstVisible < count && lastVisible < count;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
