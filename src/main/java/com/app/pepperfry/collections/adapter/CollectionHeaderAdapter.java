/*
 * Shows a list of collection product tiles, each drawn in one of two image views, and logs a view
 * event for every bound tile. The constructor passes the list to the superclass and also keeps it
 * in items2. Binding reads the inherited items field, while clicks and the logged list size read
 * items2, so both must refer to the same list. Each bind picks the portrait or landscape view from
 * the item's tse and loads its image there. A tap on either view navigates to that item's
 * productUrl.
 */
package com.app.pepperfry.collections.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;

import java.util.List;

public final class CollectionHeaderAdapter extends BaseAdapter {

  /**
   * Set once when the adapter is created, so every view event this adapter logs carries the same
   * start time.
   */
  private long startTime = System.currentTimeMillis();
  private List<CollectionProductItemModel> items2;
  /**
   * Always 1, so the logging check in bind depends only on the session flag.
   */
  private final int layoutType;

  @Override
  public final void bindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    ((ViewHolderUtils.BaseViewHolder) holder).bind(items.get(position));
  }

  public CollectionHeaderAdapter(final List items) {
    super(items);
    this.items2 = items;
    layoutType = 1;
  }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_collection, parent, false));
  }

  public class ViewHolder extends ViewHolderUtils.BaseViewHolder implements View.OnClickListener {
    @Override public void bind(final Object item) {
      final CollectionProductItemModel model = (CollectionProductItemModel) item;

      // Logs a view event for this tile when logging is enabled for the session
      if (layoutType == 1 && AppSession.getInstance().lmsEnabled) {
        final String finalStartTime = String.valueOf(startTime);
        LmsLogger.logEvent(finalStartTime, "studio","", "view",
            TrackingMapper.INSTANCE.fromCollectionItem(model, getAdapterPosition()), items2.size());
      }

      // Only the exact string "2x1" selects landscape; null or any other value falls through to
      // portrait.
      if ("2x1".equals(model.tse)) {
        ivIconPortrait.setVisibility(View.GONE);
        ivIconLandscape.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(model.image, ivIconLandscape, getAdapterPosition(), 1);
      } else {
        ivIconLandscape.setVisibility(View.GONE);
        ivIconPortrait.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(model.image, ivIconPortrait, getAdapterPosition(), 2);
      }
    }

    @BindView(R.id.ivIconPortrait) ImageView ivIconPortrait;
    @BindView(R.id.ivIconLandscape) ImageView ivIconLandscape;

    public ViewHolder(View itemView) {
      super(itemView);
      // Both views share this holder as their listener, so a tap on whichever view is visible
      // reaches onClick.
      ivIconPortrait.setOnClickListener(this);
      ivIconLandscape.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
      Navigator.getInstance().navigateWithInfo(items2.get(getAdapterPosition()).productUrl, null, null);
    }
  }
}
