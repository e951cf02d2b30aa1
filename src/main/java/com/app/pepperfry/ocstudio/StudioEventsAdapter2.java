/*
 * Shows EventItemModel entries as event cards with a thumbnail, name, location, date and time, and
 * passes a tapped event to the landing listener's onEventClick. Items arrive through
 * ListAdapter.submitList from the owning delegate. The diff callback matches events by thumbnail
 * URL and compares them whole, and onBindViewHolder fills each card from getItem. The card image
 * comes from the large image list, not from the thumbnail field used for matching.
 */
package com.app.pepperfry.ocstudio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.ocmodel.EventItemModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudioEventsAdapter2 extends ListAdapter {
    final LandingAdapter.LandingAdapterListener interaction;


    public StudioEventsAdapter2(LandingAdapter.LandingAdapterListener interaction) {
        super(new StudioEventDiffCallback());

        this.interaction = interaction;
    }

    @Override
    public final StudioEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudioEventHolder(ViewExtensionsKt.inflate2(parent, R.layout.layout_oc_events_item));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudioEventHolder studioEventHolder = (StudioEventHolder) holder;
        Object item = getItem(position);
        EventItemModel eventItemModel = (EventItemModel) item;
        View view = studioEventHolder.itemView;

        List<String> largeImageUrl = eventItemModel.largeImageUrl;
        // Takes the image through CollectionsKt.firstOrNull from largeImageUrl; a null or empty list gives a null URL.
        String imageUrl = largeImageUrl != null ? kotlin.collections.CollectionsKt.firstOrNull(largeImageUrl) : null;
        // A null URL from the step above also skips loading.
        if (PrimitiveExtensions.isNotNullOrEmpty(imageUrl))
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivThumbnail), imageUrl, false);
        PfTextView pfTextView = view.findViewById(R.id.tvEventName);
        // Text fields are set unconditionally, so a null model field is passed straight to
        // setText.
        pfTextView.setText(eventItemModel.name);
        PfTextView pfTextView1 = view.findViewById(R.id.tvEventAddress);
        pfTextView1.setText(eventItemModel.location);
        PfTextView pfTextView2 = view.findViewById(R.id.tvEventDate);
        pfTextView2.setText(eventItemModel.date);
        PfTextView pfTextView3 = view.findViewById(R.id.tvEventTime);
        pfTextView3.setText(eventItemModel.time);
    }

    static final class StudioEventDiffCallback extends DiffUtil.ItemCallback {
        public StudioEventDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            EventItemModel oldItem = (EventItemModel) oldObject;
            EventItemModel newItem = (EventItemModel) newObject;
            // Identity is the thumbnail URL, while the card shows the first large image. Two
            // events with equal or both-null thumbImageUrl are treated as one item.
            return Intrinsics.areEqual(oldItem.thumbImageUrl,
                    newItem.thumbImageUrl);
        }

        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            EventItemModel oldItem = (EventItemModel) oldObject;
            EventItemModel newItem = (EventItemModel) newObject;
            // Contents compare through the model's equals, null-safe via areEqual, so which fields
            // count depends on that method.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class StudioEventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public StudioEventHolder(View v) {
            super(v);
            v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // -1: the holder has no adapter position
            if (getAdapterPosition() == -1) {
                return;
            }

            // The whole model, not just a URL, goes to onEventClick.
            EventItemModel clicked = (EventItemModel) getItem(getAdapterPosition());
            StudioEventsAdapter2.this.interaction.onEventClick(clicked);
        }
    }
}
