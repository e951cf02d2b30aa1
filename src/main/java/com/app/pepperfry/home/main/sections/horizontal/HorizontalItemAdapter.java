/*
 * Renders the cards inside one horizontal home section. Each HorizontalScrollItem in the submitted
 * list is bound into an image-with-text card, and a tap sends that item's newUrl to the shared
 * HomeInteraction. The list comes from the enclosing section holder through
 * ListAdapter.submitList, and HomeDiffCallback decides which rows change between two submissions.
 */
package com.app.pepperfry.home.main.sections.horizontal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeDiffCallback;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

public final class HorizontalItemAdapter extends ListAdapter {

    /**
     * Handler received from HorizontalSectionAdapter and passed down unchanged, so the cards
     * report clicks to the same handler as their section.
     */
    final HomeInteraction interaction;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HorizontalItemHolder horizontalItemHolder = (HorizontalItemHolder) viewHolder;
        Object itemObject = getItem(position);
        HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) itemObject;
        View view = horizontalItemHolder.itemView;
        // Heading and image are written only when non-empty; a null or empty value leaves that
        // view's current content untouched.
        if (PrimitiveExtensions.isNotNullOrEmpty(horizontalScrollItem.heading)) {
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvText);
            pfTextView.setText(horizontalScrollItem.heading);
        }
        if (PrimitiveExtensions.isNotNullOrEmpty(horizontalScrollItem.image)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIcon), horizontalScrollItem.image, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HorizontalItemHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_image_with_text));
    }

    public HorizontalItemAdapter(HomeInteraction homeInteraction) {
        super(new HomeDiffCallback());
        this.interaction = homeInteraction;
    }

    public final class HorizontalItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public HorizontalItemHolder(View view) {
            super(view);
            // The holder itself is the listener, set once at creation, so binding never has to
            // reattach a click handler.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, returned while the holder has no valid position (for
            // example its item was just removed). Calling getItem with it would throw.
            if (getAdapterPosition() != -1) {
                // Horizontal items carry only a URL, so a new empty ClpItem fills the second
                // argument.
                HorizontalItemAdapter.this.interaction.onItemClick(((HorizontalScrollItem) HorizontalItemAdapter.this.getItem(getAdapterPosition())).newUrl, new ClpItem());
            }
        }
    }
}
