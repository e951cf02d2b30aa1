/*
 * Draws an empty spacer row from item_space in the home feed. It accepts any item and binds
 * nothing, so it works as a catch-all view type.
 */
package com.app.pepperfry.home.main.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;

import java.util.List;

public final class SpaceAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    return new SpaceViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_space));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    Intrinsics.checkParameterIsNotNull((ClpItem) obj, "item");
    Intrinsics.checkParameterIsNotNull(list, "items");
    // Returns true for every item. The delegates library uses the first delegate that answers
    // true, so this one only receives items not claimed by delegates consulted before it.
    return true;
  }

  public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    Intrinsics.checkParameterIsNotNull((ClpItem) obj, "item");
    Intrinsics.checkParameterIsNotNull((SpaceViewHolder) viewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(list, "payloads");
  }
}
