/*
 * Renders a horizontal row of image cards whose look, size and click behaviour are all chosen by
 * one numeric view type fixed at construction. onCreateViewHolder picks a layout and pixel size
 * from that type, onBindViewHolder picks the data source and the ImageLoader call, and onCardClick
 * picks how a tap navigates. Most types read HorizontalScrollItem entries from items, while type
 * 150 reads RecentlyViewedItemModel entries from products. Type 146 reserves an empty first slot,
 * so its count is one more than its list and bound positions are shifted back by one.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;

import java.util.ArrayList;
import java.util.List;

public final class HomeViewTypeImageOnlyAdapter extends RecyclerView.Adapter<HomeViewTypeImageOnlyAdapter.ViewHolder> {

    private ArrayList<HorizontalScrollItem> items;
    /**
     * The card style for the whole adapter; it is separate from the viewType argument RecyclerView
     * passes in, which is always 1 here.
     */
    private int viewType;
    private long lastId = 0;
    /**
     * Data source read only when viewType is 150, for both the count and binding.
     */
    private List<RecentlyViewedItemModel> products;
    /**
     * Told about each type-146 tap with a ClipItem carrying the tapped url; when null, no callback
     * is made.
     */
    private BaseAdapter.ItemClickListener clickListener;
    /**
     * Told after clickListener on each type-146 tap; when null, no callback is made.
     */
    private OnActionListener actionListener;

    public HomeViewTypeImageOnlyAdapter(ArrayList<HorizontalScrollItem> items, int viewType) {
        // The caller's list itself loses its first entry, and for type 146 it must hold at least
        // one entry or remove throws IndexOutOfBoundsException. Example: five entries become four,
        // and getItemCount then reports five.
        if (viewType == 146) {//drop the first item, position 0 stays empty for this view type
            items.remove(0);
        }
        this.items = items;
        this.viewType = viewType;
    }

    public int getItemViewType(int position) {
        // Every row shares one RecyclerView view type, so all holders are interchangeable and the
        // adapter's own viewType field drives the layout instead.
        return 1;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v;
        // Type 153 uses its own layout at its inflated size and returns here; its image size is
        // set later in onBindViewHolder.
        if (this.viewType == 153) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.this_is_how_we_do_it_item, parent, false);
            return new ViewHolder(v);
        } else if (this.viewType == 146) {
            // Type 146 also returns early: a white cell whose width comes from dimen dp_150 and
            // side padding from dp_4, with an image that fills the cell height and keeps its
            // aspect ratio through adjustViewBounds.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
            v.getLayoutParams().width = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_150);
            v.setBackgroundColor(Color.WHITE);
            v.setPadding(parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_4), 0, parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_4), 0);
            ViewHolder viewHolder = new ViewHolder(v);
            viewHolder.imgIcon.setAdjustViewBounds(true);
            viewHolder.imgIcon.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            return viewHolder;
        } else {
            // Every other type shares one layout and is sized from the table below.
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_horizontal_recycler_image, parent, false);
        }

        int widthDp;
        int heightDp;

        // Maps the type to a card size in dp; 119 and 151 share 80x78, 148 and 150 share 275x50,
        // and any unlisted type falls back to 50x50.
        switch (this.viewType) {
            case 119: {
                widthDp = 80;
                heightDp = 78;
                break;
            }
            case 120: {
                widthDp = 204;
                heightDp = 111;
                break;
            }
            case 121: {
                widthDp = 275;
                heightDp = 275;
                break;
            }
            case 128: {
                widthDp = 167;
                heightDp = 86;
                break;
            }
            case 145: {
                widthDp = 332;
                heightDp = 50;
                break;
            }
            case 146: {
                widthDp = 142;
                heightDp = 50;
                break;
            }
            case 147: {
                widthDp = 160;
                heightDp = 50;
                break;
            }
            case 148: {
                widthDp = 275;
                heightDp = 50;
                break;
            }
            case 150: {
                widthDp = 275;
                heightDp = 50;
                break;
            }
            case 151: {
                widthDp = 80;
                heightDp = 78;
                break;
            }
            default: {
                widthDp = 50;
                heightDp = 50;
                break;
            }
        }

        ViewHolder viewHolder = new ViewHolder(v);
        // Converts dp to pixels with the display density and truncates: at density 1.5, 111dp
        // becomes 166.5 and then 166 px.
        float scale = parent.getContext().getResources().getDisplayMetrics().density;
        int width = (int) (widthDp * scale);
        int height = (int) (heightDp * scale);

        // These banner types keep the image's natural height; the others get the fixed height from
        // the table.
        if (this.viewType == 145
                || this.viewType == 147 || this.viewType == 148 || this.viewType == 150 || this.viewType == 146) {
            viewHolder.imgIcon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            viewHolder.imgIcon.getLayoutParams().height = height;
        }

        // 148 and 150 stretch the image across the cell; every other type takes the table width.
        if (this.viewType == 148 || this.viewType == 150) {
            viewHolder.imgIcon.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            viewHolder.imgIcon.getLayoutParams().width = width;
        }

        // Changing layout params alone does not remeasure the view, so a layout pass is requested.
        viewHolder.imgIcon.requestLayout();

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {

        // Chooses per type which list to read, any size override and which ImageLoader call to
        // make; the extra arguments go to ImageLoader as written.
        switch (viewType) {
            case 153: {
                // Both views are checked because their bindings are optional; the image is sized
                // from the dp_216 and dp_100 dimensions before loading.
                if (holder.imgIcon != null) {
                    holder.imgIcon.getLayoutParams().width = (int) holder.imgIcon.getContext().getResources().getDimensionPixelSize(R.dimen.dp_216);
                    holder.imgIcon.getLayoutParams().height = (int) holder.imgIcon.getContext().getResources().getDimensionPixelSize(R.dimen.dp_100);
                    ImageLoader.loadImage(items.get(position).image, holder.imgIcon, position, 1);
                }
                if (holder.tvText != null) {
                    holder.tvText.setVisibility(View.VISIBLE);
                    holder.tvText.setText(items.get(position).heading);
                }
                break;
            }
            // 151 and 119 load with identical arguments.
            case 151: {
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, true, 12, holder.getAdapterPosition());
                break;
            }
            case 119: {
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, true, 12, holder.getAdapterPosition());
                break;
            }
            case 120: {
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, false, 13, holder.getAdapterPosition());
                break;
            }
            case 121: {
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, true, 14, holder.getAdapterPosition());
                break;
            }
            case 128: {
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, false, 15, holder.getAdapterPosition());
                break;
            }
            case 145:
            case 146:
            case 148:
            {
                // position 0 of view type 146 shows no image
                if (viewType == 146 && position == 0) {
                    break;
                }
                // Type 146 reads position - 1 to skip the empty slot: with four entries in items,
                // positions 1 to 4 show entries 0 to 3.
                ImageLoader.loadImage(viewType == 146 ? items.get(position - 1).image : items.get(position).image, holder.imgIcon, position, 2);
                break;
            }
            case 147: {
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, position, 3);
                break;
            }
            case 150: {//recently viewed products
                // Recently viewed cards resize the image from the dp_130 and dp_143 dimensions,
                // read from products rather than items, and show the product's presence text.
                holder.imgIcon.getLayoutParams().width = holder.imgIcon.getContext().getResources().getDimensionPixelSize(R.dimen.dp_130);
                holder.imgIcon.getLayoutParams().height = holder.imgIcon.getContext().getResources().getDimensionPixelSize(R.dimen.dp_143);
                ImageLoader.loadImage(products.get(position).image, holder.imgIcon, position, 2);
                holder.tvText.setVisibility(View.VISIBLE);
                holder.tvText.setText(products.get(position).presence);
                break;
            }
            default: {
                // Unlisted types load with the same call as 145 and 148.
                ImageLoader.loadImage(items.get(position).image, holder.imgIcon, position, 2);
                break;
            }
        }

        // imgIcon can be null because its binding is optional; the listener is set on every bind
        // so a recycled holder reports the position it was last bound to.
        if (holder.imgIcon != null) {
            holder.imgIcon.setOnClickListener(v -> onCardClick(position, v));
        }

    }

    /**
     * Gets invoked when the icon is clicked
     * Switches the user to the item's url based upon the view type
     */
    private void onCardClick(int position, View v) {
        String url;
        // Type 119 navigates with a full request tagged custom, empty extras and the whats_more
        // title, and returns before the generic url check, so its newUrl is not tested for
        // emptiness here.
        if (viewType == 119) {
            NavigationRequest navigationRequest = new NavigationRequest.Builder()
                    .withExtras(new Bundle())
                    .withTag("custom")
                    .withTitle(v.getContext().getResources().getString(R.string.whats_more))
                    .withUrl(items.get(position).newUrl)
                    .build();
            Navigator.getInstance().navigateByRequest(navigationRequest);
            return;
        }
        // Type 146: the empty first slot maps to a null url, and other positions read the shifted
        // entry at position - 1. Both listeners hear about every tap, the empty slot included, and
        // navigation follows only for a non-null url.
        if (viewType == 146) {
            ClipItem clipItem = null;
            if (position == 0) {
                url = null;
            } else {
                url = items.get(position - 1).newUrl;
            }

            if (clickListener != null) {
                clipItem = new ClipItem();
                clipItem.url = url;
                // The ClipItem carries only the url, and -1 is passed as the position argument.
                clickListener.onItemClick(clipItem, v, -1);
            }
            if (actionListener != null) {
                actionListener.onAction();
            }

            if (url != null) {
                // Unlike the generic path, any non-null url, even an empty one, is handed to the
                // Navigator, and no caller_screen_tag is set.
                Navigator.getInstance().navigateWithInfo(url, new Bundle(), null);
            }
            return;
        }
        if (viewType == 150) {//for recently viewed products
            url = products.get(position).url;
        } else {
            url = items.get(position).newUrl;
        }
        // Urls failing isNonEmptyString are ignored; otherwise the screen opens with
        // caller_screen_tag set to home.
        if (StringUtils.isNonEmptyString(url)) {
            Bundle extras = new Bundle();
            extras.putString("caller_screen_tag", "home");
            Navigator.getInstance().navigateWithInfo(url, extras, null);
        }
    }

    @Override
    public final int getItemCount() {
        if (viewType == 150) {
            return products == null ? 0 : products.size();
        } else {
            // Nested ternary: for 146 a null list counts 0, otherwise its size plus 1 for the
            // empty slot; for other types a null list counts 0, otherwise its size.
            return viewType == 146 ? items == null ? 0 : items.size() + 1 : items == null ? 0 : items.size();
        }
    }

    /**
     * Lets the host react to a type-146 tap; it is called after clickListener and before
     * navigation.
     */
    public interface OnActionListener {
        void onAction();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView imgIcon;
        /**
         * May stay null, since the binding is optional and not every inflated layout has a tvText
         * view.
         */
        @BindView(R.id.tvText)
        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
