/*
 * Renders landing items whose layout is "meta_list" as a row holding a nested RecyclerView of
 * links. isForViewType picks the item, and onCreateViewHolder inflates the row and gives it its
 * own MetaItemAdapter. onBindViewHolder then passes the item's metaList into that adapter, and the
 * landing listener is handed down so taps inside reach it.
 */
package com.app.pepperfry.ocmetalist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.ocmodel.ImageLinkModel;
import com.app.pepperfry.ocmodel.LandingItemModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MetaListDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {

    final LandingAdapter.LandingAdapterListener interaction;


    public MetaListDelegate(LandingAdapter.LandingAdapterListener interaction) {

        this.interaction = interaction;
    }

    @Override
    public final boolean isForViewType(Object item, List items, int position) {

        LandingItemModel landingItemModel = (LandingItemModel) item;

        // areEqual with the constant first gives false for a null layout instead of throwing.
        return Intrinsics.areEqual("meta_list", landingItemModel.layout);
    }


    @Override
    public final MetaListHolder onCreateViewHolder(ViewGroup parent) {
        return new MetaListHolder(ViewExtensionsKt.inflate2(parent, R.layout.item_oc_metalist));
    }

    @Override
    public final void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        LandingItemModel landingItemModel = (LandingItemModel) item;
        MetaListHolder metaListHolder = (MetaListHolder) holder;

        List<ImageLinkModel> metaList = landingItemModel.metaList;
        // A null metaList skips setItems, so a recycled holder keeps the list it last showed.
        if (metaList != null) {
            metaListHolder.metaAdapter.setItems(metaList);
        }
    }

    public final class MetaListHolder extends RecyclerView.ViewHolder {


        /**
         * Field initializers run after super(view) but before the constructor body, so the adapter
         * exists when setAdapter is called.
         */
        final MetaItemAdapter metaAdapter = new MetaItemAdapter(MetaListDelegate.this.interaction);

        public MetaListHolder(View view) {
            super(view);
            RecyclerView rvMetalist = view.findViewById(R.id.rvMetalist);
            rvMetalist.setAdapter(metaAdapter);
        }
    }
}
