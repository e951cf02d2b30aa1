/*
 * A RecyclerView that reports two scroll events to optional listeners: reaching the last item (to
 * load more) and the first item becoming fully visible. Each constructor calls init, which
 * attaches one ScrollListener. onScrolled reads positions from the layout manager, which must be a
 * LinearLayoutManager. clearLoadMoreListener also detaches that ScrollListener, so
 * reachTopListener stops being called until scrollListener is added again with addScrollListener.
 */
package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PfRecyclerView extends RecyclerView {
	private static final String TAG = "PfRecyclerView";
	private Hint hint;
	private int lastItemsCount;
	public LoadMoreListener loadMoreListener;
	public ReachTopListener reachTopListener;
	private boolean initialized;

	public ScrollListener scrollListener;

	public PfRecyclerView(Context context) {
		super(context);
		init();
	}

	public PfRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PfRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		initialized = true;
		scrollListener = new ScrollListener();
		addOnScrollListener(scrollListener);
	}

	public void setLastItemsCount(int itemsCount) {
		lastItemsCount = itemsCount;
	}

	public final void clearLoadMoreListener() {
		loadMoreListener = null;
		removeOnScrollListener(scrollListener);
	}

	/**
	 * Adds listener once: one that is already attached is not attached a second time.
	 */
	public final void addScrollListener(OnScrollListener listener) {
		removeOnScrollListener(listener);
		addOnScrollListener(listener);
	}

	public final class ScrollListener extends OnScrollListener {
		public ScrollListener() {
		}

		@Override
		public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// With neither listener set, no positions are computed.
			if (loadMoreListener == null && reachTopListener == null) {
				return;
			}
			super.onScrolled(recyclerView, dx, dy);

			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

			int lastItemVisiblePosition = layoutManager.findLastVisibleItemPosition();
			if (lastItemVisiblePosition != -1) {
				if (loadMoreListener != null) {
					if (hint != null) {
						if (lastItemVisiblePosition > 8) {
							Hint hint2 = hint;
						} else {
							Hint hint3 = hint;
						}
					}
					// Fires on every scroll callback while the last adapter item is visible. For
					// example, with 20 items it fires each time onScrolled runs while position 19
					// is in view.
					if (lastItemVisiblePosition >= 0
							&& lastItemVisiblePosition == recyclerView.getAdapter().getItemCount() - 1) {
						loadMoreListener.onLoadMore2();
					}
				}
			}

			// check top
			int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
			// Fires on every scroll callback in which item 0 is fully visible, whichever way the
			// list moved.
			if (firstItemPosition != RecyclerView.NO_POSITION && firstItemPosition == 0) {
				if (reachTopListener != null) {
					reachTopListener.onReachTop();
				}
			}
		}
	}

	public interface Hint {
	}


	public interface LoadMoreListener {
		void onLoadMore2();
	}

	public interface ReachTopListener {
		void onReachTop();
	}
}
