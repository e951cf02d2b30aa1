/*
 * Renders landing items with layout "studio_events" as a section with a heading, a show-more label
 * and a nested list of events. onBindViewHolder either shows the headings and submits a copy of
 * eventList to the holder's own StudioEventsAdapter2, or hides them and submits an empty list. In
 * both cases it then attaches the show-all click handler. The landing listener is shared with the
 * nested adapter, so event taps and the show-all tap go to the same object.
 */
package com.app.pepperfry.ocstudio;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.app.pepperfry.ocmodel.ImageLinkModel;
import com.app.pepperfry.ocmodel.LandingItemModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudioEventsDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    final LandingAdapter.LandingAdapterListener interaction;

    public StudioEventsDelegate(LandingAdapter.LandingAdapterListener interaction) {

        this.interaction = interaction;
    }

    @Override
    public final boolean isForViewType(Object item, List items, int position) {

        LandingItemModel landingItemModel = (LandingItemModel) item;

        return Intrinsics.areEqual("studio_events", landingItemModel.layout);
    }


    @Override
    public final StudioTypesHolder onCreateViewHolder(ViewGroup parent) {
        return new StudioTypesHolder(ViewExtensionsKt.inflate2(parent, R.layout.layout_oc_types));
    }

    @Override
    public final void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        LandingItemModel landingItemModel = (LandingItemModel) item;
        StudioTypesHolder studioTypesHolder = (StudioTypesHolder) holder;

        List<EventItemModel> eventList = landingItemModel.eventList;
        // A null or empty list hides both headings and submits an empty list, so the nested adapter
        // shows no items.
        if (eventList != null && !eventList.isEmpty()) {
            View view = studioTypesHolder.itemView;
            PfTextView pfTextView = view.findViewById(R.id.tvHeading);
            pfTextView.setText(landingItemModel.header);
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // the empty branch.
            pfTextView.setVisibility(View.VISIBLE);
            PfTextView pfTextView1 = view.findViewById(R.id.tvSubHeading);
            ImageLinkModel showMore = landingItemModel.showMore;
            // With no showMore the sub-heading text is null, while the view is still made visible.
            pfTextView1.setText(showMore != null ? showMore.label : null);
            pfTextView1.setVisibility(View.VISIBLE);
            studioTypesHolder.studioEventsAdapter.submitList(kotlin.collections.CollectionsKt.toMutableList(landingItemModel.eventList));
        } else {
            View view = studioTypesHolder.itemView;
            ViewExtensionsKt.hide((PfTextView) view.findViewById(R.id.tvHeading));
            ViewExtensionsKt.hide((PfTextView) view.findViewById(R.id.tvSubHeading));
            studioTypesHolder.studioEventsAdapter.submitList(new ArrayList<>());
        }
        // This runs for both branches, so the sub-heading gets a fresh listener on each bind even
        // when hidden.
        View view = studioTypesHolder.itemView;
        PfTextView pfTextView = view.findViewById(R.id.tvSubHeading);
        pfTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                interaction.onShowAllEventsClicked();
            }
        });
    }


    public final class StudioTypesHolder extends RecyclerView.ViewHolder {


        /**
         * One nested adapter per holder, created before the constructor body so it can be attached
         * to rvOCTypesClip there.
         */
        final StudioEventsAdapter2 studioEventsAdapter = new StudioEventsAdapter2(StudioEventsDelegate.this.interaction);


        public StudioTypesHolder(View view) {
            super(view);
            RecyclerView rvOCTypesClip = view.findViewById(R.id.rvOCTypesClip);
            rvOCTypesClip.setAdapter(studioEventsAdapter);
        }
    }
}
