/*
 * Adapter delegate that renders one landing section holding a nested list of clip cards.
 * isForViewType claims a LandingItemModel whose layout is among LandingAdapter's supported
 * layouts. onCreateViewHolder inflates layout_oc_types, and each OcTypesHolder builds its own
 * ClipItemAdapter and attaches it to the inner RecyclerView. Binding sets the header and the
 * show-more label, pushes the section's clip list into that adapter, and wires the label to the
 * listener's link callback.
 */
package com.app.pepperfry.ocTypes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.ocmodel.ImageLinkModel;
import com.app.pepperfry.ocmodel.LandingItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OcTypesAdapter extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    /**
     * Shared listener, passed down to each holder's ClipItemAdapter and used for the show-more
     * link.
     */
    final LandingAdapter.LandingAdapterListener interaction;

    public OcTypesAdapter(LandingAdapter.LandingAdapterListener interaction) {
        super();

        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OcTypesHolder(ViewExtensionsKt.inflate(parent, R.layout.layout_oc_types));
    }

    @Override
    public final void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        final LandingItemModel landingItem = (LandingItemModel) item;
        OcTypesHolder typesHolder = (OcTypesHolder) holder;

        List<ClipItem> list = landingItem.list;
        // A non-empty list shows the header and the show-more label, whose text is null when
        // showMore is null.
        if(list != null && (!list.isEmpty())) {
            PfTextView tvHeading = typesHolder.itemView.findViewById(R.id.tvHeading);
            tvHeading.setText(landingItem.header);
            tvHeading.setVisibility(View.VISIBLE);
            PfTextView tvSubHeading = typesHolder.itemView.findViewById(R.id.tvSubHeading);
            tvSubHeading.setVisibility(View.VISIBLE);
            ImageLinkModel showMore = landingItem.showMore;
            tvSubHeading.setText(showMore != null ? showMore.label : null);

            // A fresh mutable copy is submitted, so ListAdapter diffs it against the old list even
            // when the section still holds the same list object.
            typesHolder.clipAdapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) landingItem.list));
        } else {
            // With a null or empty list the headings are hidden, and the clip adapter is
            // given an empty list.
            typesHolder.clipAdapter.submitList(new ArrayList<ClipItem>());
            ViewExtensionsKt.hide(typesHolder.itemView.findViewById(R.id.tvHeading));
            ViewExtensionsKt.hide(typesHolder.itemView.findViewById(R.id.tvSubHeading));
        }

        // The click listener is set in both branches; with showMore null, onLinkClick gets a null
        // url.
        PfTextView tvSubHeading = typesHolder.itemView.findViewById(R.id.tvSubHeading);
        tvSubHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageLinkModel showMore = landingItem.showMore;
                interaction.onLinkClick(showMore != null ? showMore.url : null);
            }
        });
    }

    @Override
    public final boolean isForViewType(Object item, List items, int position) {
        // The cast requires every item in the landing list passed here to be a LandingItemModel.
        LandingItemModel landingItem = (LandingItemModel) item;

        // Handled only when the item's layout is one of the supported layouts
        return kotlin.collections.CollectionsKt.contains((Iterable) LandingAdapter.supportedLayouts(), landingItem.layout);
    }

    public final class OcTypesHolder extends RecyclerView.ViewHolder {

        /**
         * Created once per holder, so a recycled holder keeps its adapter and only its list is
         * replaced on bind.
         */
        final ClipItemAdapter clipAdapter = new ClipItemAdapter(interaction);

        public OcTypesHolder(View itemView) {
            super(itemView);

            RecyclerView rvOCTypesClip = itemView.findViewById(R.id.rvOCTypesClip);
            rvOCTypesClip.setAdapter(clipAdapter);
        }
    }
}
