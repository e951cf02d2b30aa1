/*
 * Shows a list of BodyModel guide rows in a RecyclerView, each row inflated from the
 * redeem_guide_item layout with a description text and an icon. Lists arrive through ListAdapter's
 * submitList. GuideDiffCallback then decides which rows are new, removed or changed, so only those
 * rows are rebound.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.BodyModel;

public final class GiftCardGuideAdapter extends ListAdapter<BodyModel,
    GiftCardGuideAdapter.RedeemGuideViewHolder> {

  public GiftCardGuideAdapter() {
    // The diff callback is fixed here, and every list submitted later is compared with it.
    super(new GuideDiffCallback());
  }

  @Override public RedeemGuideViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
    // still lets the layout's own layout params apply.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.redeem_guide_item, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view,
        "LayoutInflater.from(pare\u2026uide_item, parent, false)");
    return new RedeemGuideViewHolder(view);
  }

  @Override public void onBindViewHolder(RedeemGuideViewHolder holder,
      int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    BodyModel item = getItem(position);
    Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
    BodyModel model = item;
    Intrinsics.checkParameterIsNotNull(model, "item");
    // Views are looked up by id on every bind rather than cached in the holder, so the holder
    // keeps no fields.
    PfTextView pfTextView = holder.itemView.findViewById(R.id.tvDescription);
    Intrinsics.checkExpressionValueIsNotNull(pfTextView, "tvDescription");
    pfTextView.setText(model.text);
    // The icon string is passed to loadImage together with false, and a null icon is handed on as
    // it is.
    ViewExtensionsKt.loadImage((ImageView) holder.itemView.findViewById(R.id.ivIcon), model.icon, false);
  }

  static final class GuideDiffCallback extends DiffUtil.ItemCallback<BodyModel> {

    /**
     * Rows count as the same item when their text matches, whatever the icon is. Two rows with
     * equal text, or with both texts null, are treated as one item. A changed icon is then caught
     * by areContentsTheSame and causes a rebind.
     */
    @Override public final boolean areItemsTheSame(BodyModel oldItem, BodyModel newItem) {
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      return Intrinsics.areEqual((Object) oldItem.text, (Object) newItem.text);
    }

    @Override public final boolean areContentsTheSame(BodyModel oldItem, BodyModel newItem) {
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Uses BodyModel.equals, so both text and icon must match for a row to be left untouched.
      return Intrinsics.areEqual(oldItem, newItem);
    }
  }

  /**
   * Holds no state of its own, and as an inner class each instance also references its adapter.
   */
  public final class RedeemGuideViewHolder extends RecyclerView.ViewHolder {
    public RedeemGuideViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }
}
