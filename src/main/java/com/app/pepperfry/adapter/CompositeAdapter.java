/*
 * Root list adapter that diffs ComparableItem rows on a background thread and hands each row to
 * one of two delegates: a clip item delegate wired to three click listeners and a source, and a
 * source delegate. The public constructor takes one ProductFragment that fills all four roles.
 */
package com.app.pepperfry.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.clip.ClipSource;
import com.app.pepperfry.clip.model.ComparableItem;
import com.app.pepperfry.products.ui.ProductFragment;
import com.app.pepperfry.vip.adapter3.MoreColorAdapter;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

/**
 * Root adapter
 */
public final class CompositeAdapter extends AsyncListDifferDelegationAdapter<ComparableItem> {

    private CompositeAdapter() {
        this(null, null, null, null);
    }

    private CompositeAdapter(
        ClipItemAdapter.ClipItemListener itemListener,
        MoreColorAdapter.OnColorClickListener colorClickListener,
        TagsAdapter.TagClickListener tagClickListener,
        ClipSource source) {
        // Rows match by getId and count as unchanged when getHash is equal, so a row whose hash
        // changes is rebound in place rather than removed and reinserted.
        super(new DiffUtil.ItemCallback<ComparableItem>() {
            @Override public boolean areItemsTheSame(ComparableItem oldItem, ComparableItem newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override public boolean areContentsTheSame(ComparableItem oldItem, ComparableItem newItem) {
                return oldItem.getHash() == newItem.getHash();
            }
        });
        // The delegates manager asks delegates in the order they were added, so the clip item
        // delegate is checked before the source delegate.
        delegatesManager.addDelegate(new ClipItemAdapter(itemListener,colorClickListener,tagClickListener,source))
           .addDelegate(new ClipSourceAdapter(source));
    }

    public CompositeAdapter(ProductFragment fragment) {
        this(fragment,fragment,fragment,fragment);
    }
}
