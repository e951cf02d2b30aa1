/*
 * Shows a list of large category cards, each with a header, subheader and thumbnail taken from a
 * RecyclerViewHomeItem. Items arrive through submitList and are diffed with
 * FeedTypes.CategoryDiffCallback. Tapping a card looks up the item at the holder's current
 * position and passes its newUrl to the HomeInteraction, together with a newly built ClpItem.
 * NestedListAdapterDelegate builds one of these on each bind for sections whose layout is not
 * "10B".
 */
package com.app.pepperfry.home.main.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.RecyclerViewHomeItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;
import com.app.pepperfry.home.widgets.RatioImageView;

public final class LargeCategoryAdapter extends ListAdapter {
    /**
     * Receives every card tap from this adapter; NestedListAdapterDelegate passes in its own
     * handler, so taps here reach the same handler as the outer feed.
     */
    final FeedTypes.HomeInteraction interaction;

    /**
     * The whole card is the click target. The holder registers itself once at creation, so
     * rebinding never has to attach a listener again.
     */
    public final class LargeCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LargeCategoryHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView's NO_POSITION, returned while the holder is not tied to an
            // adapter row, for example during removal. Skipping that case keeps getItem from being
            // called with an invalid index. The position is read at click time rather than kept
            // from bind time, so it follows moves applied by the diff.
            if (getAdapterPosition() != -1) {
                LargeCategoryAdapter.this.interaction.onItemClick(((RecyclerViewHomeItem) LargeCategoryAdapter.this.getItem(getAdapterPosition())).newUrl, new ClpItem());
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LargeCategoryHolder largeCategoryHolder = (LargeCategoryHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(largeCategoryHolder, "holder");
        Object recyclerViewHomeItem = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(recyclerViewHomeItem, "getItem(position)");
        RecyclerViewHomeItem recyclerViewHomeItem2 = (RecyclerViewHomeItem) recyclerViewHomeItem;
        Intrinsics.checkParameterIsNotNull(recyclerViewHomeItem2, "item");
        View view = largeCategoryHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvHeader);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvHeader");
        // Text fields are overwritten on every bind, so a recycled card never keeps the previous
        // item's header or subheader.
        pfTextView.setText(recyclerViewHomeItem2.name);
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvSubHeader);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView2, "tvSubHeader");
        pfTextView2.setText(recyclerViewHomeItem2.subHeading);
        ViewExtensionsKt.loadImage((RatioImageView) view.findViewById(R.id.ivThumbnail), recyclerViewHomeItem2.image, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new LargeCategoryHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_category_large));
    }

    public LargeCategoryAdapter(FeedTypes.HomeInteraction homeInteraction) {
        // The diff callback lets submitList compute row changes between successive lists instead
        // of redrawing every card.
        super(new FeedTypes.CategoryDiffCallback());
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }
}
