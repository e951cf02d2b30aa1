/*
 * Renders a one-line shipping message in the home feed. Items whose layoutName equals
 * "shipping_text", ignoring case, are drawn with item_shipping_text. Binding copies the item's
 * name into the tvShippingText view on every bind, so a recycled holder shows the current item's
 * text rather than an earlier one.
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
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.List;

public final class ShippingTextAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    return new ShippingTextViewHolder(
        ViewExtensionsKt.inflate(viewGroup, R.layout.item_shipping_text));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    ClpItem clpItem = (ClpItem) obj;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(list, "items");
    // A null layoutName does not match, and neither does a near spelling such as "shippingText".
    return StringsKt.equals(clpItem.layoutName, "shipping_text", true);
  }

  public final class ShippingTextViewHolder extends RecyclerView.ViewHolder {
    public ShippingTextViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    ClpItem clpItem = (ClpItem) obj;
    ShippingTextViewHolder shippingTextViewHolder = (ShippingTextViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(shippingTextViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(list, "payloads");
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    View view = shippingTextViewHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
    // The view is found again on each bind because the holder stores no references to its
    // children.
    PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvShippingText);
    Intrinsics.checkExpressionValueIsNotNull((View) pfTextView, "itemView.tvShippingText");
    // A null name makes the view show empty text.
    pfTextView.setText(clpItem.name);
  }
}
