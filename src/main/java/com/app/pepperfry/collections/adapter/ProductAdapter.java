/*
 * Shows a collection's products as image tiles through ListAdapter, which diffs each submitted
 * list and rebinds only the changed rows. onCreateViewHolder inflates the tile and sets its click
 * listener. onBindViewHolder shows either the landscape or the portrait image view, depending on
 * the item's tse, and loads the image into it. A tap navigates to productUrl and passes click info
 * with it. Rows are matched by url and rebound when equals differs.
 */
package com.app.pepperfry.collections.adapter;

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
import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.common.navigation.Navigator;

public final class ProductAdapter extends ListAdapter {

  public ProductAdapter() {
    super(new ProductDiffCallback());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ProductAdapter.ProductViewHolder holder = (ProductViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(holder, "holder");

    Object obj = getItem(position);
    Intrinsics.checkExpressionValueIsNotNull(obj, "getItem(position)");
    CollectionProductItemModel item = (CollectionProductItemModel) obj;
    Intrinsics.checkParameterIsNotNull(item, "item");
    View view = holder.itemView;
    // Exactly "2x1" picks landscape, and null or any other tse shows portrait. The other view is
    // hidden on every bind because a recycled tile keeps the visibility it had for its previous
    // item.
    if (Intrinsics.areEqual((Object) item.tse, (Object) "2x1")) {
      ViewExtensionsKt.hide((ImageView) view.findViewById(R.id.ivIconPortrait));
      ViewExtensionsKt.show((ImageView) view.findViewById(R.id.ivIconLandscape));
      ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIconLandscape), item.image, false);
    } else {
      ViewExtensionsKt.hide((ImageView) view.findViewById(R.id.ivIconLandscape));
      ViewExtensionsKt.show((ImageView) view.findViewById(R.id.ivIconPortrait));
      ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIconPortrait), item.image, false);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    View inflate = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_product_collection, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…ollection, parent, false)");
    return new ProductViewHolder(inflate);
  }

  public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
      // NO_POSITION (-1) means the tile no longer maps to an item, so the tap is dropped instead
      // of calling getItem with an invalid index.
      if (getAdapterPosition() == -1) {
        return;
      }
      String str = ((CollectionProductItemModel) getItem(getAdapterPosition())).productUrl;
      if (str != null) {
        Navigator.getInstance()
            .navigateWithInfo(str, null, new ClickAdditionalInfo(1, getItemCount(), getAdapterPosition()));
      }
    }

    public ProductViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
      view.setOnClickListener(this);
    }
  }

  static final class ProductDiffCallback extends DiffUtil.ItemCallback<CollectionProductItemModel> {

    @Override
    public boolean areItemsTheSame(CollectionProductItemModel oldModel,
        CollectionProductItemModel newModel) {
      CollectionProductItemModel oldItem = oldModel;
      CollectionProductItemModel newItem = newModel;
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Matching uses url, not the productUrl that clicks navigate to. An item whose productUrl
      // changes under the same url counts as the same row and is then checked with equals.
      return Intrinsics.areEqual((Object) oldItem.url, (Object) newItem.url);
    }

    @Override
    public boolean areContentsTheSame(CollectionProductItemModel oldModel,
        CollectionProductItemModel newModel) {
      CollectionProductItemModel oldItem = oldModel;
      CollectionProductItemModel newItem = newModel;
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Relies on CollectionProductItemModel.equals, which leaves out tileSize, so a change only
      // in tileSize does not trigger a rebind.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    ProductDiffCallback() {
    }
  }
}
