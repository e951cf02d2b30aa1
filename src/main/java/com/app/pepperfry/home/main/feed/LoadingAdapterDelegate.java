/*
 * Shows a plain loading row in the home feed for items whose layoutName is "loading", compared
 * ignoring case. The item_loading layout is inflated once per holder and binding sets nothing, so
 * the row looks the same for every such item.
 */
package com.app.pepperfry.home.main.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;

import java.util.List;

public final class LoadingAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    return new LoadingViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_loading));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    ClpItem clpItem = (ClpItem) obj;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(list, "items");
    // Case is ignored, so "Loading" or "LOADING" also match; a null layoutName gives false.
    return StringsKt.equals(clpItem.layoutName, "loading", true);
  }

  public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    // Binding only checks its arguments; nothing in the row depends on the item.
    Intrinsics.checkParameterIsNotNull((ClpItem) obj, "item");
    Intrinsics.checkParameterIsNotNull((LoadingViewHolder) viewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(list, "payloads");
  }
}
