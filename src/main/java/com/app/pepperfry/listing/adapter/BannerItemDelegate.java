/*
 * An adapter delegate that claims any BannerModel in a listing's item list and inflates
 * card_full_banner for it. On bind it loads the banner image, sets the label, and sends a tap to
 * the LandingAdapterListener's onLinkClick with the banner's url.
 */
package com.app.pepperfry.listing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter.LandingAdapterListener;
import com.app.pepperfry.ocmodel.BannerModel;

import java.util.List;

/**
 * Delegate for BannerModel rows of a listing: the banner image and label; a tap opens its url.
 */
public final class BannerItemDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final LandingAdapterListener interaction;

    public BannerItemDelegate(LandingAdapterListener landingAdapterListener) {
        this.interaction = landingAdapterListener;
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        // Only the item's type decides; position and list are not read. Every BannerModel row gets
        // this layout wherever it sits.
        return obj instanceof BannerModel;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new BannerViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.card_full_banner));
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder holder, List list) {
        BannerModel banner = (BannerModel) obj;
        View view = holder.itemView;
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivThumbnail), banner.bannerImage, false);
        ((PfTextView) view.findViewById(R.id.tvLabel)).setText(banner.label);
        // The listener is set again on each bind, so a recycled holder opens the url of the banner
        // now bound to it, not one it showed earlier.
        view.setOnClickListener(v -> interaction.onLinkClick(banner.url));
    }

    /**
     * The holder keeps no view references, so onBindViewHolder looks its views up by id on every
     * bind.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View view) {
            super(view);
        }
    }
}
