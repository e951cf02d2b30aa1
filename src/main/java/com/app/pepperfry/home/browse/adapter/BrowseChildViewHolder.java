/*
 * Holds one sub-category row of the expandable browse list, showing a title and reporting taps.
 * The click handler reads the holder's current item and passes it with its groupPosition as the
 * parent position, so the listener learns which group the row belongs to.
 */
package com.app.pepperfry.home.browse.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.expandablelist.holder.BaseChildViewHolder;
import com.app.pepperfry.home.browse.model.BrowseSubCatModel;

public final class BrowseChildViewHolder extends BaseChildViewHolder {

  public interface ChildClickListener<T> {
    void onItemClick(T item, int parentPosition);
  }

  public static final Companion Companion;
  /**
   * Set by the binding code and read at tap time, so a tap reports whatever item was bound last.
   */
  BrowseSubCatModel item;
  /**
   * Layout to inflate for child rows, exposed through getLayoutRes.
   */
  private static int layoutRes;

  static {
    layoutRes = R.layout.item_browse_child;
    Companion = new Companion((byte) 0);
    layoutRes = R.layout.item_browse_child;
  }

  public static final int getLayoutRes() {
    return layoutRes;
  }

  public static final BrowseSubCatModel getItem(BrowseChildViewHolder holder) {
    return holder.item;
  }

  public static final ChildClickListener getClickListener(BrowseChildViewHolder holder) {
    return holder.clickListener;
  }

  public BrowseChildViewHolder(View itemViewInstance, ChildClickListener<BrowseSubCatModel> clickListener) {
    super(itemViewInstance);
    this.clickListener = clickListener;
    View findViewById = itemView.findViewById(R.id.tvTitle);
    this.titleView = (TextView) findViewById;
    itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        BrowseSubCatModel subCategory = BrowseChildViewHolder.getItem(BrowseChildViewHolder.this);
        // Taps do nothing when no item is bound or when the listener is null.
        if (subCategory != null) {
          ChildClickListener clickListener = BrowseChildViewHolder.getClickListener(BrowseChildViewHolder.this);
          if (clickListener != null) {
            int groupPosition = subCategory.groupPosition;
            clickListener.onItemClick(subCategory, groupPosition);
          }
        }
      }
    });
  }

  private final ChildClickListener<BrowseSubCatModel> clickListener;
  TextView titleView;

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }

}
