/*
 * Shows a list of FeaturedProduct tags, each as its label on a small rounded rectangle filled with
 * the tag's color code, and reports a tapped tag to a TagClickListener. ListAdapter diffs new
 * lists: tags match by url and count as unchanged when equal as whole objects. The listener goes
 * from the adapter into each view holder at creation, and the holder looks its item up by adapter
 * position when tapped.
 */
package com.app.pepperfry.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.model.FeaturedProduct;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagsAdapter extends ListAdapter<FeaturedProduct, TagsAdapter.TagViewHolder> {

    private final TagClickListener listener;

    public interface TagClickListener {
        void onTagClick(FeaturedProduct featuredProduct);
    }

    private TagsAdapter() {
        this(null);
    }

    public TagsAdapter(final TagClickListener listener) {
        super(new DiffUtil.ItemCallback<FeaturedProduct>() {
            @Override
            public boolean areItemsTheSame(FeaturedProduct oldTag, FeaturedProduct newTag) {
                // Intrinsics.areEqual is null-safe, so two tags that both have a null url count as
                // the same item.
                return Intrinsics.areEqual(oldTag.url, newTag.url);
            }

            @Override
            public boolean areContentsTheSame(FeaturedProduct oldTag, FeaturedProduct newTag) {
                // Content equality is whatever FeaturedProduct's equals compares.
                return Intrinsics.areEqual(oldTag,newTag);
            }
        });
        this.listener = listener;
    }

    public final void submitTags(List<FeaturedProduct> data) {
        // Submits a copy so later changes to the caller's list cannot alter the list the differ
        // compares against; ListAdapter skips diffing when the same list instance is submitted
        // again. A null argument throws from the ArrayList constructor.
        submitList(new ArrayList<>(data));
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_tags, parent, false);
        // Every holder shares the adapter's listener, which may be null.
        return new TagViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        FeaturedProduct item = getItem(position);
        holder.bindTag(item);
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TagClickListener clickListener;

        /**
         * Called on every bind, so the label and background are fully reset for recycled rows.
         */
        public void bindTag(FeaturedProduct item) {
            PfTextView tvProductTags = (PfTextView) itemView.findViewById(R.id.tvProductTags);
            tvProductTags.setText(item.label);
            PfTextView tvProductTags1 = (PfTextView) itemView.findViewById(R.id.tvProductTags);
            String tagColor = item.colorCode;
            // A fresh drawable per bind keeps recycled rows from sharing one background instance.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            // A null color code falls back to black; a non-null string that Color.parseColor
            // cannot read throws IllegalArgumentException during bind.
            if(tagColor != null) {
                shape.setColor(Color.parseColor(tagColor));
            }else{
                shape.setColor(Color.parseColor("#000000"));
            }
            shape.setCornerRadius(2f);
            tvProductTags1.setBackground(shape);
        }

        public TagViewHolder(View itemView,TagClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            // Taps that land while the row has no adapter position, as during a removal before
            // layout, are ignored.
            if(getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // getItem here is the enclosing adapter's, reached through the inner class, so it
            // reads the adapter's current list.
            if (clickListener != null)
                clickListener.onTagClick(getItem(getAdapterPosition()));
        }
    }
}
