package com.app.pepperfry.home.main.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.e.b.i;
import b.j.l;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;

import java.util.List;

/**
 * Shows the home footer layout for items whose layout name is "socialBar", ignoring case.
 */
public final class SocialBarAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    i.b(viewGroup, "parent");
    return new SocialBarViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.layout_footer_home));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    ClpItem clpItem = (ClpItem) obj;
    i.b(clpItem, "item");
    i.b(list, "items");
    return l.a(clpItem.layoutName, "socialBar", true);
  }

  public final class SocialBarViewHolder extends RecyclerView.ViewHolder {
    public SocialBarViewHolder(View view) {
      super(view);
      i.b(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    i.b((ClpItem) obj, "item");
    i.b((SocialBarViewHolder) viewHolder, "holder");
    i.b(list, "payloads");
  }
}
