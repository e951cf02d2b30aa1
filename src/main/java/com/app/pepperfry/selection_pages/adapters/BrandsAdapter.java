/*
 * Fills a RecyclerView with brand cards, each as wide as the screen minus the card padding on both
 * sides. Position 0 reports its own view type and other positions defer to BaseAdapter, while
 * createItemViewHolder builds a BrandViewHolder for any type. Binding casts each list item to the
 * type its holder expects. HeaderViewHolder shows a selection string and forwards taps on it to a
 * BrandSelectionListener.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.content.Context;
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
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.selection_pages.contract.BrandSelectionListener;
import com.app.pepperfry.selection_pages.model.BrandDetail;

public final class BrandsAdapter extends BaseAdapter {
	/**
	 * Card width in pixels, set once in the constructor; for example a 1080-pixel-wide screen with
	 * 16-pixel padding gives 1080 - 32 = 1048.
	 */
	int itemWidth = 0;
	private final BrandSelectionListener listener;

	public BrandsAdapter(Context context, BrandSelectionListener listener) {
		final int padding = context.getResources().getDimensionPixelSize(R.dimen.card_padding);
		this.listener = listener;
		// Index 0 of the returned array is taken as the screen width.
		final int[] screenSize = ScreenUtils.getScreenSize(context);
		itemWidth = screenSize[0] - (padding * 2);
	}

	@Override
	public int getItemCount() {
		// A null item list counts as empty, so the list shows nothing instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			// Only the first position gets type 18; every other position uses the base adapter's
			// type.
			return 18;
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		BrandViewHolder brandViewHolder;
		// Inflating with a null parent drops the layout attributes of the card's root, which is
		// why explicit layout params are set next.
		brandViewHolder = new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_card, null));
		// Every card gets the computed width and a height that wraps its content.
		brandViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		return brandViewHolder;
	}

	@Override
	public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		((ViewHolderUtils.BaseViewHolder) holder).bind(items.get(position));
	}

	public static class BrandViewHolder extends ViewHolderUtils.BaseViewHolder {
		@BindView(R.id.ivBrandThumbnail)
		ImageView ivBrandThumbnail;
		@BindView(R.id.tvBrandName)
		TextView  tvBrandName;
		@BindView(R.id.tvTraitsStyle)
		TextView  tvTraitsStyle;
		@BindView(R.id.tvMaterialValue)
		TextView  tvMaterialValue;
		@BindView(R.id.tvRightOverlayText)
		TextView  tvMinPrice;


		public BrandViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public final void bind(Object data) {
			// The data must be a BrandDetail, or this cast throws ClassCastException.
			BrandDetail brandDetail = (BrandDetail) data;


			tvBrandName.setText(brandDetail.brandName);
			tvMinPrice.setText(StringUtils.formatPrice(brandDetail.startingPrice));
			tvTraitsStyle.setText(brandDetail.styleValue);
			tvMaterialValue.setText(brandDetail.materialsValue);

			ivBrandThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// image must be non-null here; an empty string skips the image load.
			if (!brandDetail.image.isEmpty()) {
				// The thumbnail is requested resized to the full screen width.
				IntentUtils.loadImageResized(ivBrandThumbnail, brandDetail.image,
						ScreenUtils.getScreenSize(itemView.getContext())[0]);

			} else {
				// Clearing the bitmap stops a recycled holder from still showing the previous
				// brand's picture.
				ivBrandThumbnail.setImageBitmap(null);
			}


		}
	}

	public static class HeaderViewHolder extends ViewHolderUtils.BaseViewHolder {

		@BindView(R.id.tvSelection)
		TextView tvSelection;
		private BrandSelectionListener listener;

		protected HeaderViewHolder() {
			super(null);
		}

		@Override
		public final void bind(Object data) {
			// Header data must be a String, or the cast throws.
			String selection = (String) data;

			tvSelection.setText(selection);
		}

		@OnClick(R.id.tvViewAll)
		public void onViewAll() {
		}

		@OnClick(R.id.tvSelection)
		public void onSelect(View view) {
			listener.onCartClicked(view);
		}
	}
}
