/*
 * Shows overview key/value rows in a RecyclerView through ListAdapter, which diffs each new list
 * against the old one and calls onCreateViewHolder and onBindViewHolder only for rows that need
 * it. OverviewDiffCallback decides identity by key and content by full equality, so a changed
 * value for an existing key rebinds that row in place.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.model.OverviewModel;

public final class OverviewAdapter extends ListAdapter<OverviewModel, OverviewAdapter.OverviewViewHolder> {

    static final class OverviewDiffCallback extends DiffUtil.ItemCallback<OverviewModel> {
        public OverviewDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(OverviewModel overviewModel, OverviewModel overviewModel2) {
            // Null-safe: two rows whose keys are both null count as the same item.
            return Intrinsics.areEqual((Object) overviewModel.key, (Object) overviewModel2.key);
        }

        @Override
        public final boolean areContentsTheSame(OverviewModel overviewModel, OverviewModel overviewModel2) {
            // Relies on OverviewModel.equals, which compares key and value; for example
            // Style/Modern against Style/Classic is the same item with changed contents, so only a
            // rebind happens.
            return Intrinsics.areEqual((Object) overviewModel, (Object) overviewModel2);
        }
    }

    /**
     * Holds no view references; onBindViewHolder finds the two text views on each bind.
     */
    public final class OverviewViewHolder extends RecyclerView.ViewHolder {
        public OverviewViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final OverviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oc_vip_overview_layout, viewGroup, false);
        return new OverviewViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(OverviewViewHolder overviewViewHolder, int i) {
        // getItem reads from the list ListAdapter currently holds, indexed by the adapter position
        // being bound.
        OverviewModel overviewModel = (OverviewModel) getItem(i);
        View view = overviewViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvOverviewKey);
        pfTextView.setText(overviewModel.key);
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvOverviewValue);
        pfTextView2.setText(overviewModel.value);
    }

    public OverviewAdapter() {
        // Hands the diff callback to ListAdapter so it can compute row updates whenever a new list
        // is submitted.
        super(new OverviewDiffCallback());
    }
}
