/*
 * Shows the entries of a header section as text with an icon and reports taps on them. As a
 * ListAdapter it keeps the submitted list and diffs new lists with the home diff callback. The
 * holder looks up the tapped entry by its current adapter position and forwards that entry's name
 * and URL to the interaction.
 */
package com.app.pepperfry.home.main.sections.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes;

public final class HorizontalItemAdapter extends ListAdapter {
    final FeedTypes.HomeInteraction interaction;

    public final class HorizontalItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public HorizontalItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // A position of -1 means the holder has no current position, as while it is being
            // removed or the list is changing. Such taps are dropped rather than reading the wrong
            // entry.
            if (getAdapterPosition() != -1) {
                HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) HorizontalItemAdapter.this.getItem(getAdapterPosition());
                // A fresh, empty ClpItem is passed because the entry has no section item of its
                // own.
                HorizontalItemAdapter.this.interaction.onItemClick(horizontalScrollItem.name, horizontalScrollItem.newUrl, new ClpItem());
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HorizontalItemHolder horizontalItemHolder = (HorizontalItemHolder) viewHolder;
        HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) getItem(position);
        View view = horizontalItemHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvText);
        pfTextView.setText(horizontalScrollItem.heading);
        // The icon comes only from the image field. The heading is the text shown, while the name
        // is what a tap sends.
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIcon), horizontalScrollItem.image, false);
    }

    public HorizontalItemAdapter(FeedTypes.HomeInteraction homeInteraction) {
        super(new FeedTypes.HomeDiffCallback());
        this.interaction = homeInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HorizontalItemHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.share_your_home_item));
    }
}
