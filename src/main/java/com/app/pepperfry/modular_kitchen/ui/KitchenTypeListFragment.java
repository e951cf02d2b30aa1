/*
 * Shows a vertical list of kitchen types, each row a banner image above a description. onCreate
 * reads the "images" list from the fragment arguments, and createAdapter wraps whatever list is
 * held at that moment in a KitchenTypeAdapter. That adapter binds each Photo into a
 * KitchenTypeViewHolder. onCartClicked sets up the bottom bar and the toolbar, using the "name"
 * and "count" arguments as title and subtitle.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.base.ui.BaseLoadingFragment;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.modular_kitchen.model.KitchenData;

import java.util.List;

public final class KitchenTypeListFragment extends BaseLoadingFragment {
  /**
   * Stays null when the fragment was created without arguments; the adapter is then built on a
   * null list.
   */
  private List<KitchenData.Photo> kitchenTypes;

  public KitchenTypeListFragment() {
  }

  @Override
  public final BaseAdapter createAdapter() {
    return new KitchenTypeAdapter(kitchenTypes);
  }

  @Override
  public final RecyclerView.LayoutManager createLayoutManager() {
    // Vertical orientation, not reversed.
    return new LinearLayoutManager(this.getActivity(), 1, false);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.getArguments() != null) {
      // Expects a Parcelable list of KitchenData.Photo stored under the key "images".
      kitchenTypes = this.getArguments().getParcelableArrayList("images");
    }
  }

  @Override
  public final void onCartClicked(View view) {
    view.setBackgroundColor(Color.WHITE);
    BottomNavController.getInstance().hideSearchButton();
    BottomNavController.getInstance().showBottomBar();
    this.enableHomeButton();
    // Title and subtitle come from the "name" and "count" string arguments, which are set
    // alongside "images".
    this.setToolbarTitle(this.getArguments().getString("name"));
    String count = this.getArguments().getString("count");
    // The subtitle is set only when both the host activity and its support action bar exist;
    // otherwise the count is dropped.
    if (this.hostActivity != null && this.hostActivity.getSupportActionBar() != null) {
      this.hostActivity.getSupportActionBar().setSubtitle(count);
    }
  }

  final class KitchenTypeViewHolder extends RecyclerView.ViewHolder {
    ImageView banner;
    TextView description;

    public KitchenTypeViewHolder(View itemView) {
      super(itemView);
      banner = itemView.findViewById(R.id.imvKitchenTypeBanner);
      description = itemView.findViewById(R.id.tvKitchenTypeDescription);
    }
  }

  final class KitchenTypeAdapter extends BaseAdapter {
    private List<KitchenData.Photo> items;

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      KitchenTypeViewHolder viewHolder = (KitchenTypeViewHolder) holder;
      // The row position is passed on to ImageLoader together with the image and its target view.
      ImageLoader.loadImage(items.get(position).image, viewHolder.banner, position, 1);
      viewHolder.description.setText(items.get(position).description);
    }

    public KitchenTypeAdapter(List<KitchenData.Photo> items) {
      super(items);
      // Keeps its own reference for binding as well as handing the list to BaseAdapter.
      this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      return new KitchenTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kitchen_type_item, parent, false));
    }
  }
}
