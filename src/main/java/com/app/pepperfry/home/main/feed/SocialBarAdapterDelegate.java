/*
 * Places the home footer bar, inflated from layout_footer_home, in the feed for items whose
 * layoutName is "socialBar", ignoring case. Everything the bar shows comes from the layout itself;
 * binding only checks its arguments and reads nothing from the item.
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

public final class SocialBarAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    return new SocialBarViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.layout_footer_home));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    ClpItem clpItem = (ClpItem) obj;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(list, "items");
    // The name must match apart from case, so "SocialBar" matches but "social_bar" does not.
    return StringsKt.equals(clpItem.layoutName, "socialBar", true);
  }

  public final class SocialBarViewHolder extends RecyclerView.ViewHolder {
    public SocialBarViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    // Nothing is bound, so recycling a holder needs no reset.
    Intrinsics.checkParameterIsNotNull((ClpItem) obj, "item");
    Intrinsics.checkParameterIsNotNull((SocialBarViewHolder) viewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(list, "payloads");
  }
}
