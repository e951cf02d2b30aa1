/*
 * Shows each MilestoneDates entry as a row with its date text and a nested list of that date's
 * MilestoneDetails. ListAdapter diffs submitted lists through DatesDiffCallback.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills it and gives the inner
 * RecyclerView a fresh MilestoneDetailsAdapter on every bind. MilestoneStatusAdapter creates one
 * of these adapters for each milestone row.
 */
package com.app.pepperfry.milestone.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.milestone.model.MilestoneDates;
import com.app.pepperfry.milestone.model.MilestoneDetails;

import java.util.ArrayList;
import java.util.Collection;

public final class MilestoneDatesAdapter extends ListAdapter {
  public MilestoneDatesAdapter() {
    super(new DatesDiffCallback());
  }

  /**
   * Tells ListAdapter which old and new entries are the same row and whether that row must be
   * rebound, so submitList can update only the rows that changed.
   */
  static final class DatesDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      MilestoneDates milestoneDates = (MilestoneDates) oldItem;
      MilestoneDates milestoneDates2 = (MilestoneDates) newItem;
      Intrinsics.checkParameterIsNotNull(milestoneDates, "oldItem");
      Intrinsics.checkParameterIsNotNull(milestoneDates2, "newItem");
      // Entries are matched by their date string; areEqual treats two nulls as equal, so two
      // entries with a null date count as the same item.
      return Intrinsics.areEqual((Object) milestoneDates.milestoneDate, (Object) milestoneDates2.milestoneDate);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      MilestoneDates milestoneDates = (MilestoneDates) oldItem;
      MilestoneDates milestoneDates2 = (MilestoneDates) newItem;
      Intrinsics.checkParameterIsNotNull(milestoneDates, "oldItem");
      Intrinsics.checkParameterIsNotNull(milestoneDates2, "newItem");
      // An entry counts as unchanged when the two hash codes are equal, so which fields trigger a
      // rebind depends on how MilestoneDates defines hashCode.
      return milestoneDates.hashCode() == milestoneDates2.hashCode();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    DatesViewHolder datesViewHolder = (DatesViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(datesViewHolder, "holder");
    // getItem reads from the list last committed by submitList; the following check throws if that
    // slot holds null.
    MilestoneDates milestoneDates = (MilestoneDates) getItem(position);
    Intrinsics.checkExpressionValueIsNotNull((Object) milestoneDates, "getItem(position)");
    MilestoneDates milestoneDates2 = milestoneDates;
    Intrinsics.checkParameterIsNotNull(milestoneDates2, "item");
    View view = datesViewHolder.itemView;
    PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvMilestoneDate);
    Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvMilestoneDate");
    pfTextView.setText(milestoneDates2.milestoneDate);
    ((PfTextView) view.findViewById(R.id.tvMilestoneDate)).setTextColor(milestoneDates2.position);
    ArrayList<MilestoneDetails> arrayList = milestoneDates2.milestoneDetails;
    if (arrayList != null) {
      ListAdapter milestoneDetailsAdapter = new MilestoneDetailsAdapter();
      Intrinsics.checkParameterIsNotNull(arrayList, "data");
      // The inner adapter gets a new mutable copy of the list, so later changes to the entry's
      // milestoneDetails list do not reach the nested view until this row is bound again.
      milestoneDetailsAdapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) arrayList));
      ((RecyclerView) view.findViewById(R.id.rvItemMilestoneDetails)).setHasFixedSize(true);
      RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvItemMilestoneDetails);
      Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "rvItemMilestoneDetails");
      // The new adapter replaces whatever adapter the recycled row view held from an earlier bind.
      recyclerView.setAdapter(milestoneDetailsAdapter);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    // The inflated row backs the holder; the holder caches no child views, so bind looks each one
    // up by id every time.
    return new DatesViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.tyo_milestone_dates_item));
  }

  /**
   * Holds only the row view; onBindViewHolder finds the date text and inner RecyclerView inside it
   * by id.
   */
  public final class DatesViewHolder extends RecyclerView.ViewHolder {
    public DatesViewHolder(View view) {
      super(view);
    }
  }
}
