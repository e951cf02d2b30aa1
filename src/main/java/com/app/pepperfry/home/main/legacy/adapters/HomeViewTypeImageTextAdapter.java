/*
 * Shows cards with a thumbnail, a heading and a subheading, choosing the card layout from style
 * and layoutType, both fixed at construction. The same two values later decide how the subheading
 * is filled and which ImageLoader call loads the thumbnail. Tapping a thumbnail opens the card's
 * newUrl with the home caller tag.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.clp2.RecyclerViewHomeItem;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.ArrayList;

public final class HomeViewTypeImageTextAdapter extends RecyclerView.Adapter<HomeViewTypeImageTextAdapter.ViewHolder> {

    /**
     * style picks the layout family (1 or 2; any other value falls back) and layoutType picks the
     * card variant within it; neither is tied to RecyclerView's viewType argument.
     */
    private int layoutType, style;
    private ArrayList<RecyclerViewHomeItem> items;

    public HomeViewTypeImageTextAdapter(int layoutType, ArrayList<RecyclerViewHomeItem> items, int style) {
        this.layoutType = layoutType;
        this.items = items;
        this.style = style;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v;

        // Style 2 always uses card_small_10x11, and style 1 uses card_10x11_new for layoutType
        // 130; every other combination inflates card_2x1_new. Example: style 1 with layoutType 136
        // gets card_2x1_new.
        switch (style) {
            case 1: {
                switch (layoutType) {
                    case 129: {
                        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_2x1_new, parent, false);
                        break;
                    }
                    case 130: {
                        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_10x11_new, parent, false);
                        break;
                    }
                    default: {
                        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_2x1_new, parent, false);
                        break;
                    }
                }
                break;
            }
            case 2: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_small_10x11, parent, false);
                break;
            }
            default: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_2x1_new, parent, false);
                break;
            }

        }

        return new ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvHeading.setText(items.get(position).name);

        // Types 136 and 129 get a minimum image height from dp_142 and show subHeading; all other
        // types show startingPrice in the subheading slot.
        switch (layoutType) {
            case 136:
            case 129: {
                holder.ivThumbnail.setMinimumHeight((int) holder.ivThumbnail.getContext().getResources().getDimensionPixelSize(R.dimen.dp_142));
                //Set SubHeading for theme 136 and 129 also.
                holder.tvSubHeading.setText(items.get(position).subHeading);
                break;
            }
            default: {
                holder.tvSubHeading.setText(items.get(position).startingPrice);
            }
        }

        // Every card loads its image; the card_2x1_new layout uses the same call as type 129.
        switch (style) {
            // card_small_10x11 (style 2) and card_10x11_new (style 1, type 130) load with the same
            // arguments.
            case 2: {
                ImageLoader.loadImage(items.get(position).image, holder.ivThumbnail, true, 10, holder.getAdapterPosition());
                break;
            }
            case 1: {
                switch (layoutType) {
                    case 129:
                        ImageLoader.loadImage(items.get(position).image, holder.ivThumbnail, true, 11, holder.getAdapterPosition());
                        break;
                    case 130:
                        ImageLoader.loadImage(items.get(position).image, holder.ivThumbnail, true, 10, holder.getAdapterPosition());
                        break;
                    default:
                        ImageLoader.loadImage(items.get(position).image, holder.ivThumbnail, true, 11, holder.getAdapterPosition());
                        break;
                }
                break;
            }
            default: {
                ImageLoader.loadImage(items.get(position).image, holder.ivThumbnail, true, 11, holder.getAdapterPosition());
                break;
            }
        }


        // Set the click listener
        holder.ivThumbnail.setOnClickListener(v -> onCardClick(position, v));

    }

    /**
     * Gets invoked when the card image is clicked
     * Navigates to the item's url, if it has one
     */
    private void onCardClick(int position, View v) {
        String url;
        // Reads the entry by the position captured at bind time, so the tap resolves to whatever
        // item that index holds when it fires.
        url = items.get(position).newUrl;
        // Urls failing isNonEmptyString are ignored; otherwise the caller_screen_tag extra names
        // home as the origin.
        if (StringUtils.isNonEmptyString(url)) {
            Bundle extras = new Bundle();
            extras.putString("caller_screen_tag", "home");
            Navigator.getInstance().navigateWithInfo(url, extras, null);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Holds the three card views; ButterKnife.bind in the constructor fills them and throws if the
     * inflated layout lacks any of them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tvHeading)
        PfTextView tvHeading;
        @BindView(R.id.tvSubHeading)
        PfTextView tvSubHeading;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
