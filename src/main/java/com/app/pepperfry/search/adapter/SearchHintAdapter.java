/*
 * Shows autosuggest hints as styled text rows using RecyclerView's ListAdapter. submitItems copies
 * the given spannables and hands the copy to submitList, which diffs it against the current list
 * off the main thread before updating rows. Each row's holder finds its text view and reports
 * clicks to a SearchHintListener as adapter positions. getHint maps such a position back to its
 * text.
 */
package com.app.pepperfry.search.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.Collection;
import java.util.List;

public final class SearchHintAdapter extends ListAdapter {
    final SearchHintListener listener;

    public SearchHintAdapter(SearchHintListener listener) {
        super((DiffUtil.ItemCallback) (new SearchHintAdapter.SearchHintDiffCallback()));
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public final void submitItems(List<? extends SpannableString> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        Collection items = (Collection) map;
        // A fresh copy is submitted because ListAdapter ignores a list instance it already holds,
        // so mutating and resubmitting one list would not refresh.
        this.submitList(CollectionsKt.toMutableList(items));
    }

    public final SpannableString getHint(int position) {
        // Reads the list currently shown; a position taken before a pending diff is applied may
        // now point at a different hint.
        return (SpannableString) this.getItem(position);
    }

    public final class SearchHintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final PfTextView textView;

        public SearchHintViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            textView = (PfTextView) view.findViewById(R.id.tvSearchResult);
            view.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // detached or a layout is pending, so the listener can receive -1.
            SearchHintAdapter.this.listener.onItemBound(this.getAdapterPosition());
        }
    }

    public interface SearchHintListener {
        /**
         * Despite the name, the code shown calls this only from row clicks, passing the clicked
         * position.
         */
        void onItemBound(int i);

    }

    static final class SearchHintDiffCallback extends DiffUtil.ItemCallback<SpannableString> {

        public SearchHintDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(SpannableString oldItem, SpannableString newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Both checks use equals, so items judged the same are never reported as changed in
            // content, and any difference shows up as a removal plus an insertion.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(SpannableString oldItem, SpannableString newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHintViewHolder vh = (SearchHintViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(vh, "holder");
        PfTextView textView = vh.textView;
        // findViewById returns null when the layout lacks tvSearchResult; the row then stays blank
        // instead of crashing.
        if (textView != null) {
            textView.setText((CharSequence) this.getItem(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list_hint, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026list_hint, parent, false)");
        return (RecyclerView.ViewHolder) (new SearchHintViewHolder(view));
    }
}
