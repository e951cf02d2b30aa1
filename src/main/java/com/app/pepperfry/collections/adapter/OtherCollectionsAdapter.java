/*
 * Displays other collections as image-and-name rows through ListAdapter, which diffs each
 * submitted list and updates only the rows that changed. onCreateViewHolder inflates a row and
 * attaches the click listener. onBindViewHolder loads the image and name of the item at that
 * position. A tap opens the item's url through Navigator. Rows are keyed by url: two items with
 * equal urls count as the same row, and full equality decides whether that row is rebound.
 */
package com.app.pepperfry.collections.adapter;

import android.os.Bundle;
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
import com.app.pepperfry.collections.model.CollectionsListModel;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class OtherCollectionsAdapter extends ListAdapter {

  public OtherCollectionsAdapter() {
    super(new OtherCollectionDiffCallback());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    OtherCollectionsAdapter.OtherCollectionViewHolder otherCollectionViewHolder = (OtherCollectionViewHolder) viewHolder;
    // Each Intrinsics check here and below throws at once on a null holder, item or name view,
    // rather than failing later inside setText.
    Intrinsics.checkParameterIsNotNull(otherCollectionViewHolder, "holder");
    Object obj = getItem(position);
    Intrinsics.checkExpressionValueIsNotNull(obj, "getItem(position)");
    CollectionsListModel collectionsListModel = (CollectionsListModel) obj;

    Intrinsics.checkParameterIsNotNull(collectionsListModel, "item");
    View view = otherCollectionViewHolder.itemView;
    ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.imgIcon), collectionsListModel.image, false);
    PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvCollectionName);
    Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvCollectionName");
    pfTextView.setText(collectionsListModel.name);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    View inflate = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_other_collections, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…llections, parent, false)");
    return new OtherCollectionViewHolder(inflate);
  }

  public final class OtherCollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
      // -1 is RecyclerView.NO_POSITION, returned when the row no longer maps to an item, for
      // example after removal or while updates are pending. Calling getItem with it would fail, so
      // the tap is ignored.
      if (getAdapterPosition() == -1) {
        return;
      }
      String str = ((CollectionsListModel) getItem(getAdapterPosition())).url;
      // A null url makes the tap do nothing, so such a row is still shown but leads nowhere.
      if (str != null) {
        Navigator.getInstance().navigate(str, (Bundle) null);
      }
    }

    public OtherCollectionViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
      view.setOnClickListener(this);
    }
  }

  static final class OtherCollectionDiffCallback extends DiffUtil.ItemCallback<CollectionsListModel> {

    @Override
    public boolean areItemsTheSame(CollectionsListModel oldModel, CollectionsListModel newModel) {
      CollectionsListModel oldItem = oldModel;
      CollectionsListModel newItem = newModel;
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Identity rests on url alone; two items whose urls are both null also match, because
      // areEqual treats two nulls as equal.
      return Intrinsics.areEqual((Object) oldItem.url, (Object) newItem.url);
    }

    @Override
    public boolean areContentsTheSame(CollectionsListModel oldModel, CollectionsListModel newModel) {
      CollectionsListModel oldItem = oldModel;
      CollectionsListModel newItem = newModel;
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Uses CollectionsListModel.equals, so whether a row is rebound depends on how that class
      // defines equality.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    OtherCollectionDiffCallback() {
    }
  }
}
