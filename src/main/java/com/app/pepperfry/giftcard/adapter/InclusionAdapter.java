/*
 * Shows a list of plain strings, one text row each, using ListAdapter so that each submitList is
 * diffed against the previous list. Strings serve as both identity and content, so an edited
 * string counts as a removal plus an insert, not a change. Rows have no click handling, and data
 * arrives only through the inherited submitList.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class InclusionAdapter extends ListAdapter {

    static final class InclusionDiffCallback extends DiffUtil.ItemCallback<String> {
        public InclusionDiffCallback() {}

        @Override
        public final boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Value equality also serves as identity, so the diff cannot tell apart duplicate
            // strings in one list.
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }

        @Override
        public final boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Always true when reached, since it is only called after areItemsTheSame has matched
            // the same two strings.
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }
    }

    /**
     * Holds no view references, so binding looks up tvInclusion on every call.
     */
    public final class InclusionViewHolder extends RecyclerView.ViewHolder {
        public InclusionViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public InclusionAdapter() {
        super(new InclusionDiffCallback());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_card_inclusion_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…sion_item, parent, false)");
        return new InclusionViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InclusionViewHolder inclusionViewHolder = (InclusionViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(inclusionViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        String inclusion = (String) item;
        Intrinsics.checkParameterIsNotNull(inclusion, "item");
        PfTextView pfTextView = (PfTextView) inclusionViewHolder.itemView.findViewById(R.id.tvInclusion);
        Intrinsics.checkExpressionValueIsNotNull(pfTextView, "tvInclusion");
        // Rebinding always overwrites the text, so recycled rows never show a stale entry.
        pfTextView.setText(inclusion);
    }
}
