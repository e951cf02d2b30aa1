/*
 * Top level of a three-level milestone list: each Milestone row shows its code as status text, a
 * separator view and a nested RecyclerView of its MilestoneDates, and each date row nests its own
 * MilestoneDetails rows. StatusDiffCallback matches milestones for ListAdapter diffing, and
 * onBindViewHolder fills the row and installs a new MilestoneDatesAdapter on each bind. The final
 * status text color comes from the holder's adapter position: position 0 gets colorPrimary_end and
 * every other position gets bg_stroke_color.
 */
package com.app.pepperfry.milestone.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.milestone.model.Milestone;
import com.app.pepperfry.milestone.model.MilestoneDates;

import java.util.ArrayList;
import java.util.Collection;

public final class MilestoneStatusAdapter extends ListAdapter {
  public MilestoneStatusAdapter() {
    super(new StatusDiffCallback());
  }

  /**
   * Gives ListAdapter its rules for matching milestones between submitted lists and deciding when
   * a row must be rebound.
   */
  static final class StatusDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      Milestone milestone = (Milestone) oldItem;
      Milestone milestone2 = (Milestone) newItem;
      Intrinsics.checkParameterIsNotNull(milestone, "oldItem");
      Intrinsics.checkParameterIsNotNull(milestone2, "newItem");
      // Milestones are matched by code, with two null codes counted as equal.
      return Intrinsics.areEqual((Object) milestone.code, (Object) milestone2.code);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      Milestone milestone = (Milestone) oldItem;
      Milestone milestone2 = (Milestone) newItem;
      Intrinsics.checkParameterIsNotNull(milestone, "oldItem");
      Intrinsics.checkParameterIsNotNull(milestone2, "newItem");
      // A milestone counts as unchanged when the two hash codes are equal, so the fields that
      // cause a rebind depend on how Milestone defines hashCode.
      return milestone.hashCode() == milestone2.hashCode();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(statusViewHolder, "holder");
    // getItem reads from the list last committed by submitList; the following check throws if that
    // entry is null.
    Milestone milestone = (Milestone) getItem(position);
    Intrinsics.checkExpressionValueIsNotNull((Object) milestone, "getItem(position)");
    Milestone milestone2 = milestone;
    Intrinsics.checkParameterIsNotNull(milestone2, "item");
    View view = statusViewHolder.itemView;
    PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvMilestoneStatus);
    Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvMilestoneStatus");
    pfTextView.setText(milestone2.code);
    ((PfTextView) view.findViewById(R.id.tvMilestoneStatus)).setTextColor(milestone2.rank);
    View findViewById = view.findViewById(R.id.vMilestoneSeparator);
    Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "vMilestoneSeparator");
    findViewById.setVisibility(milestone2.count);
    // The first milestone is highlighted, the rest use the stroke color
    if (statusViewHolder.getAdapterPosition() == 0) {
      ((PfTextView) view.findViewById(R.id.tvMilestoneStatus)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary_end));
    } else {
      ((PfTextView) view.findViewById(R.id.tvMilestoneStatus)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.bg_stroke_color));
    }
    ArrayList<MilestoneDates> arrayList = milestone2.milestoneDates;
    if (arrayList != null) {
      ListAdapter milestoneDatesAdapter = new MilestoneDatesAdapter();
      Intrinsics.checkParameterIsNotNull(arrayList, "data");
      // The inner adapter gets a new mutable copy, so changes made later to this milestone's dates
      // list only show after the row is bound again.
      milestoneDatesAdapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) arrayList));
      ((RecyclerView) view.findViewById(R.id.rvItemMilestoneDates)).setHasFixedSize(true);
      RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvItemMilestoneDates);
      Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "rvItemMilestoneDates");
      // Each bind builds a new MilestoneDatesAdapter, which in turn builds
      // MilestoneDetailsAdapters for its own rows, so rebinding one milestone rebuilds the whole
      // nested list below it.
      recyclerView.setAdapter(milestoneDatesAdapter);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    // The inflated row backs the holder; the status text, separator and inner RecyclerView are
    // looked up by id on each bind.
    return new StatusViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.tyo_milestone_status_item));
  }

  /**
   * Holds only the row view; onBindViewHolder finds the status text, separator and inner
   * RecyclerView inside it by id.
   */
  public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public StatusViewHolder(View view) {
      super(view);
    }
  }
}
