/*
 * Builds the listing RecyclerView adapter. A list of mixed item objects is diffed off the main
 * thread by AsyncListDiffer, and each item is drawn by the first registered delegate that claims
 * it. Clip items and banner items share one click listener, and any item neither of them claims
 * gets an empty spacer.
 */
package com.app.pepperfry.listing.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.oc.landing.adapter.LandingAdapter.LandingAdapterListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListingAdapter extends com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<Object> {
    public ListingAdapter(LandingAdapterListener landingAdapterListener) {
        super((DiffUtil.ItemCallback<Object>) new ListingDiffCallback());
        Intrinsics.checkNotNullParameter(landingAdapterListener, "interaction");
        com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<Object>> manager = this.delegatesManager;
        manager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new ClipItemDelegate(landingAdapterListener));
        manager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new BannerItemDelegate(landingAdapterListener));
        // Items rejected by both delegates above are drawn by the spacer instead of making the
        // manager fail on an unknown view type. SpaceItemDelegate claims every item, so it fits
        // only as this fallback.
        manager.setFallbackDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new SpaceItemDelegate());
    }

    static final class ListingDiffCallback extends DiffUtil.ItemCallback<Object> {
        public ListingDiffCallback() {
        }

        @Override
        @SuppressLint({"DiffUtilEquals"})
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            // DiffUtil asks this only after areItemsTheSame returned true; matching hash codes
            // then count as unchanged contents, and the row is not rebound.
            return obj.hashCode() == obj2.hashCode();
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            // Item sameness uses full equals, so any changed field makes it a new item.
            return Intrinsics.areEqual(obj, obj2);
        }
    }
}
