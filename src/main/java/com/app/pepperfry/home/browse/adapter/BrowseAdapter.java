/*
 * Shows a list of BrowseModel rows, each a title in the department item layout, and reports taps
 * to an ItemClickListener. ListAdapter compares submitted lists with DiffCallback to decide which
 * rows change.
 */
package com.app.pepperfry.home.browse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.browse.model.BrowseModel;

public final class BrowseAdapter extends ListAdapter<BrowseModel, RecyclerView.ViewHolder> {
  private final ItemClickListener itemClickListener;

  public interface ItemClickListener {
    void onItemClick(BrowseModel item);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.layout_department_item, parent, false);
    // Every holder gets the same listener; with a null listener taps do nothing.
    return new ItemViewHolder(view, itemClickListener);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    BrowseModel item = getItem(position);
    PfTextView pfTextView = (PfTextView) itemViewHolder.itemView.findViewById(R.id.tvTitle);
    // Only the name is bound; the holder reads the item again by position when tapped.
    pfTextView.setText(item.name);
  }

  public BrowseAdapter(ItemClickListener itemClickListener) {
    super(new DiffCallback());
    this.itemClickListener = itemClickListener;
  }

  private BrowseAdapter() {
    this(null);
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ItemClickListener clickListener;

    public ItemViewHolder(View view, ItemClickListener itemClickListener) {
      super(view);
      this.clickListener = itemClickListener;
      view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
      if (clickListener != null) {
        // Position is read at tap time so a row moved by a list update reports its current item;
        // NO_POSITION, as during removal, makes the tap do nothing.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        BrowseModel item = BrowseAdapter.this.getItem(position);
        clickListener.onItemClick(item);
      }
    }
  }

  static final class DiffCallback extends DiffUtil.ItemCallback<BrowseModel> {

    @Override
    public final boolean areItemsTheSame(BrowseModel oldItem, BrowseModel newItem) {
      // Rows are the same item when their id fields compare equal with ==.
      return oldItem.id == newItem.id;
    }

    @Override
    public final boolean areContentsTheSame(BrowseModel oldItem, BrowseModel newItem) {
      // Content counts as unchanged when hash codes match, so a row is rebound only when
      // BrowseModel's hashCode differs.
      return oldItem.hashCode() == newItem.hashCode();
    }
  }

}
