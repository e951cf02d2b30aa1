/*
 * Fills the home page's USP footer with up to four entries, each made of a text and an image,
 * taken in order from the item's uspData list. Items whose layoutName is "usp", ignoring case, use
 * layout_footer. When the list is null or empty, the whole clFooter block is hidden. Otherwise the
 * block is shown again, slots two to four are cleared, and slots are filled from index 0 upward
 * through nested size checks, up to four.
 */
package com.app.pepperfry.home.main.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.model.HomeUSPModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UspFooterAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    return new UspFooterViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.layout_footer));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    ClpItem clpItem = (ClpItem) obj;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(list, "items");
    // A null layoutName does not match.
    return StringsKt.equals(clpItem.layoutName, "usp", true);
  }

  public final class UspFooterViewHolder extends RecyclerView.ViewHolder {
    public UspFooterViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    ClpItem clpItem = (ClpItem) obj;
    UspFooterViewHolder uspFooterViewHolder = (UspFooterViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(uspFooterViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(list, "payloads");
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    ArrayList<HomeUSPModel> uspData = clpItem.uspData;
    // A null list and an empty list are treated alike: the footer is hidden and the bind ends,
    // leaving the slot views untouched since none of them is visible.
    if (uspData == null || ((Collection) uspData).isEmpty()) {
      View view2 = uspFooterViewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
      ViewExtensionsKt.hide((ConstraintLayout) view2.findViewById(R.id.clFooter));
      return;
    }
    ArrayList<HomeUSPModel> uspItems = clpItem.uspData;
    // size is at least 1 here because the empty case returned above, so slot one is always
    // overwritten and needs no clearing.
    int size = uspItems.size();
    View footerView = uspFooterViewHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(footerView, "itemView");
    // Showing is required because a recycled holder may have been hidden by an earlier item with
    // no data.
    ViewExtensionsKt.show((ConstraintLayout) footerView.findViewById(R.id.clFooter));
    // Clears slots two to four so a recycled holder shows nothing left over in slots this item does not fill.
    ((PfTextView) footerView.findViewById(R.id.tvTwo)).setText((CharSequence) "");
    ((ImageView) footerView.findViewById(R.id.ivTwo)).setImageDrawable(null);
    ((PfTextView) footerView.findViewById(R.id.tvThree)).setText((CharSequence) "");
    ((ImageView) footerView.findViewById(R.id.ivThree)).setImageDrawable(null);
    ((PfTextView) footerView.findViewById(R.id.tvFour)).setText((CharSequence) "");
    ((ImageView) footerView.findViewById(R.id.ivFour)).setImageDrawable(null);
    // Fills up to four USP slots, in order
    if (size > 0) {
      View itemView = uspFooterViewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      PfTextView pfTextView = (PfTextView) itemView.findViewById(R.id.tvOne);
      Intrinsics.checkExpressionValueIsNotNull(pfTextView, "itemView.tvOne");
      // Only the text and image fields of each HomeUSPModel are read.
      pfTextView.setText((CharSequence) ((HomeUSPModel) uspItems.get(0)).text);
      View view3 = uspFooterViewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
      ViewExtensionsKt.loadImage((ImageView) view3.findViewById(R.id.ivOne),
          ((HomeUSPModel) uspItems.get(0)).image,
          false);
      // Each deeper check runs only if the one before it passed. For example, with size 3 the
      // checks for 1 and 2 pass and slots one to three are filled, while slot four keeps the blank
      // text and null image set above.
      if (size > 1) {
        View view4 = uspFooterViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
        PfTextView pfTextView2 = (PfTextView) view4.findViewById(R.id.tvTwo);
        Intrinsics.checkExpressionValueIsNotNull(pfTextView2, "itemView.tvTwo");
        pfTextView2.setText((CharSequence) ((HomeUSPModel) uspItems.get(1)).text);
        View view5 = uspFooterViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
        ViewExtensionsKt.loadImage((ImageView) view5.findViewById(R.id.ivTwo),
            ((HomeUSPModel) uspItems.get(1)).image,
            false);
        if (size > 2) {
          View view6 = uspFooterViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
          PfTextView pfTextView3 = (PfTextView) view6.findViewById(R.id.tvThree);
          Intrinsics.checkExpressionValueIsNotNull(pfTextView3, "itemView.tvThree");
          pfTextView3.setText((CharSequence) ((HomeUSPModel) uspItems.get(2)).text);
          View view7 = uspFooterViewHolder.itemView;
          Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
          ViewExtensionsKt.loadImage((ImageView) view7.findViewById(R.id.ivThree),
              ((HomeUSPModel) uspItems.get(2)).image,
              false);
          // Entries from index 4 on are never shown; a list of six fills four slots and drops the
          // last two.
          if (size > 3) {
            View view8 = uspFooterViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
            PfTextView pfTextView4 = (PfTextView) view8.findViewById(R.id.tvFour);
            Intrinsics.checkExpressionValueIsNotNull(pfTextView4, "itemView.tvFour");
            pfTextView4.setText((CharSequence) ((HomeUSPModel) uspItems.get(3)).text);
            View view9 = uspFooterViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view9, "itemView");
            ViewExtensionsKt.loadImage((ImageView) view9.findViewById(R.id.ivFour),
                ((HomeUSPModel) uspItems.get(3)).image,
                false);
          }
        }
      }
    }
  }
}
