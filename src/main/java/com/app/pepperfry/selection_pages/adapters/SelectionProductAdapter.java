/*
 * Shows the products of one SelectionSubCategory in a RecyclerView, followed by one extra "view
 * all" tile at position items.size(). getItemCount, getItemViewType, createItemViewHolder and
 * bindItemViewHolder all treat that last position the same way: it gets view type 13, a square
 * tile sized from swp_product_thumb_size, and the localized view_all string as its data. Product
 * tiles load a thumbnail, log a view event when LMS tracking is on, and pass taps to the
 * ProductClickListener. Tapping the view-all tile navigates to the sub-category's target URL.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.selection_pages.contract.ProductClickListener;
import com.app.pepperfry.selection_pages.model.ProductDetail;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;
import com.app.pepperfry.selection_pages.ui.SelectionPageFragment;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;

public final class SelectionProductAdapter extends BaseAdapter {
	private ProductClickListener listener;
	private SelectionSubCategory subCategory;

	SelectionProductAdapter(ProductClickListener listener, SelectionSubCategory subCategory) {
		this.listener = listener;
		this.subCategory = subCategory;
	}


	@Override
	public int getItemCount() {
		// If the base count is 4, this returns 5: positions 0 to 3 are products and position 4 is
		// the view-all tile.
		int itemCount = super.getItemCount();
		SelectionPageFragment.class.getSimpleName();
		// one extra slot for the trailing "view all" tile
		return itemCount + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// items must be non-null here; the position just past the last item is the view-all tile.
		if (position == items.size()) {
			return 13;
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == 13) {
			// The tile is square, with both sides taken from one dimension resource.
			int size = ScreenUtils.getDimensionSize(parent.getContext(), R.dimen.swp_product_thumb_size);
			RecyclerView.LayoutParams layoutParams;
			layoutParams = new RecyclerView.LayoutParams(size, size);
			// Passing the parent with attachToRoot false keeps the parent's layout handling while
			// leaving the attach step to RecyclerView.
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_all, parent, false);
			view.setLayoutParams(layoutParams);


			ViewAllViewHolder viewAllViewHolder = new ViewAllViewHolder(view, subCategory);
			viewHolder = viewAllViewHolder;
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selection_product_detail, parent, false);
			// The item count is taken when the holder is created and is not refreshed when the
			// holder is bound again.
			SelectionProductViewHolder selectionProductViewHolder = new SelectionProductViewHolder(view, listener, this.items.size());
			viewHolder = selectionProductViewHolder;
		}
		return viewHolder;
	}


	@Override
	public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

		ViewHolderUtils.BaseViewHolder baseViewHolder = (ViewHolderUtils.BaseViewHolder) holder;
		if (position == items.size()) {
			// The view-all tile is bound with a string resource instead of a list item, which
			// matches the String cast in ViewAllViewHolder.bind.
			baseViewHolder.bind(baseViewHolder.itemView.getContext().getString(R.string.view_all));
		} else {
			baseViewHolder.bind(items.get(position));
		}
	}


	public static class SelectionProductViewHolder extends ViewHolderUtils.BaseViewHolder {
		@BindView(R.id.ivProductThumb)
		ImageView ivProductThumb;
		/**
		 * Sent as the total with each LMS view event.
		 */
		private final int itemCount;
		ProductClickListener listener;

		SelectionProductViewHolder(View itemView, ProductClickListener listener, int itemCount) {
			super(itemView);
			this.listener = listener;
			this.itemCount = itemCount;
		}

		@Override
		public final void bind(Object data) {
			final ProductDetail detail = (ProductDetail) data;
			// Logging runs on every bind, so a tile that scrolls out of view and back logs a new
			// event.
			if (AppSession.getInstance().lmsEnabled) {
				String timestamp = String.valueOf(System.currentTimeMillis());
				TrackingMapper trackingMapper = TrackingMapper.INSTANCE;
				// getAdapterPosition gives the tile's position at the moment of binding.
				LmsLogger.logEvent(timestamp, "studio", "", "view",
						TrackingMapper.fromSelectionPageItem(detail, getAdapterPosition()), itemCount
				);
			}


			// image must be non-null; an empty string clears the thumbnail so a recycled tile does
			// not keep an old picture.
			if (!detail.image.isEmpty()) {
				IntentUtils.loadImageResized(ivProductThumb, detail.image, 200);
			} else {
				ivProductThumb.setImageBitmap(null);
			}
			// The click listener is set again on each bind, so a recycled tile reports the product
			// it currently shows.
			ivProductThumb.setOnClickListener(view -> onProductClick(detail, view));

		}

		private void onProductClick(ProductDetail detail, View view) {
			// The tapped product is handed to the listener's onBrandClick.
			listener.onBrandClick(detail);
		}
	}


	public static class ViewAllViewHolder extends ViewHolderUtils.BaseViewHolder {

		@BindView(R.id.tvViewAll)
		TextView           tvViewAll;
		/**
		 * The same sub-category the adapter holds, read when the tile is clicked.
		 */
		SelectionSubCategory subCategory;

		ViewAllViewHolder(View itemView, SelectionSubCategory subCategory) {
			super(itemView);
			this.subCategory = subCategory;
		}

		@Override
		public final void bind(Object data) {
			final String viewAll = (String) data;

			tvViewAll.setText(viewAll);
		}

		@OnClick(R.id.tvViewAll)
		void textViewAll() {
			// Builds a request tagged "target_url" with the sub-category's URL and passes it to
			// the shared Navigator.
			NavigationRequest.Builder builder = new NavigationRequest.Builder();
			builder.tag = "target_url";
			builder.url = subCategory.targetUrl;
			NavigationRequest request = builder.build();
			Navigator.getInstance().navigateByRequest(request);

		}


	}
}
