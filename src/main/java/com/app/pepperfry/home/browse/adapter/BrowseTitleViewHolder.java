/*
 * Holds a group title row of the expandable browse list, with an arrow showing whether the group
 * is open. Plain taps report the title only for items without sub categories while the row is not
 * expanded. Expansion toggles from the base holder report the title for any item and then flip the
 * arrow. setExpanded sets the arrow and typeface straight from the given state.
 */
package com.app.pepperfry.home.browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.view.expandablelist.holder.BaseParentViewHolder;
import com.app.pepperfry.home.browse.model.BrowseSubCatModel;

public final class BrowseTitleViewHolder extends BaseParentViewHolder {

  public interface TitleClickListener<T> {
    void onTitleClick(T item);
  }

  public static final Companion Companion;
  ImageView arrowView;
  /**
   * Bound item, read at tap and toggle time; while it is null neither path reports anything.
   */
  BrowseSubCatModel item;
  TextView titleView;
  private static int layoutRes;

  static {
    layoutRes = R.layout.item_browse_title;
    Companion = new Companion((byte) 0);
    layoutRes = R.layout.item_browse_title;
  }

  public BrowseTitleViewHolder(View itemViewInstance, TitleClickListener<BrowseSubCatModel> clickListener) {
    super(itemViewInstance);
    this.clickListener = clickListener;
    View findViewById = itemView.findViewById(R.id.tvTitle);
    this.titleView = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.ivArrow);
    this.arrowView = (ImageView) findViewById2;
    itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        BrowseSubCatModel subCategory = BrowseTitleViewHolder.getItem(BrowseTitleViewHolder.this);
        // Titles with sub categories are not reported here; onExpansionToggled reports them when
        // their group is toggled.
        if (subCategory != null && !subCategory.hasSubCategories()) {
          if (Boolean.valueOf(BrowseTitleViewHolder.this.isExpanded()).equals(false)) {
            TitleClickListener<BrowseSubCatModel> clickListener = BrowseTitleViewHolder.getClickListener(BrowseTitleViewHolder.this);
            if (clickListener != null) {
              clickListener.onTitleClick(subCategory);
            }
          }
        }
      }
    });
  }

  private final TitleClickListener<BrowseSubCatModel> clickListener;

  public static final int getLayoutRes() {
    return layoutRes;
  }

  public static final BrowseSubCatModel getItem(BrowseTitleViewHolder holder) {
    return holder.item;
  }

  public static final TitleClickListener getClickListener(BrowseTitleViewHolder holder) {
    return holder.clickListener;
  }

  /**
   * The open look uses typeface style 1 and the remove icon; showAddIcon gives the closed look
   * with style 5 and the add icon.
   */
  private final void showRemoveIcon() {
    TextView textView = titleView;
    textView.setTypeface(FontCache.getTypeface(textView.getContext(), 1));
    arrowView.setImageResource(R.drawable.ic_remove);
  }

  private final void showAddIcon() {
    TextView textView = titleView;
    textView.setTypeface(FontCache.getTypeface(textView.getContext(), 5));
    arrowView.setImageResource(R.drawable.ic_add);
  }

  @Override
  public final void setExpanded(boolean expanded) {
    super.setExpanded(expanded);
    if (expanded) {
      showRemoveIcon();
      return;
    }
    showAddIcon();
  }

  @Override
  public final void onExpansionToggled(boolean wasExpanded) {
    // The title is reported before the arrow check, so it reaches the listener whether or not the
    // item has sub categories.
    super.onExpansionToggled(wasExpanded);
    BrowseSubCatModel subCategory = item;
    if (subCategory != null) {
      TitleClickListener clickListener = this.clickListener;
      if (clickListener != null) {
        clickListener.onTitleClick(subCategory);
      }
    }
    BrowseSubCatModel subCategory2 = item;
    // Only titles with sub categories show the expand arrow
    if (subCategory2 == null || !subCategory2.hasSubCategories()) {
      ViewExtensionsKt.hide(arrowView);
      return;
    }
    ViewExtensionsKt.show(arrowView);
    // wasExpanded is the state before the toggle: true means the group just closed, so the add
    // icon is shown.
    if (wasExpanded) {
      showAddIcon();
    } else {
      showRemoveIcon();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
