package com.delegate.adapter;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * Stand-in for a small unpublished helper: a raw-typed AbsListItemAdapterDelegate (adapterdelegates4)
 * whose subclasses decide their view type from the item and the list alone.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ListItemAdapterDelegate extends AbsListItemAdapterDelegate {

    @Override
    protected boolean isForViewType(Object item, List items, int position) {
        return isForViewType(item, items);
    }

    protected abstract boolean isForViewType(Object item, List items);
}
