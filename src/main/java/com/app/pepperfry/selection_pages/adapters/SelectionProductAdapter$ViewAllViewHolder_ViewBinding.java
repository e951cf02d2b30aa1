/*
 * Stores ViewAllViewHolder's tvViewAll field and sends debounced clicks on that view to
 * textViewAll. The view is kept so unbind can detach its click listener before dropping the
 * holder; unbind throws if it runs twice.
 */
package com.app.pepperfry.selection_pages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SelectionProductAdapter$ViewAllViewHolder_ViewBinding implements Unbinder {
  private SelectionProductAdapter.ViewAllViewHolder target;

  private View viewAllView;

  public SelectionProductAdapter$ViewAllViewHolder_ViewBinding(
      final SelectionProductAdapter.ViewAllViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, and the message names both for
    // the error report.
    view = Utils.findRequiredView(source, R.id.tvViewAll, "field 'tvViewAll' and method 'textViewAll'");
    target.tvViewAll = Utils.castView(view, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textViewAll();
      }
    });
  }

  @Override
  public void unbind() {
    SelectionProductAdapter.ViewAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewAll = null;
    // Removing the listener stops later clicks on the view from calling into the unbound holder.
    viewAllView.setOnClickListener(null);
    viewAllView = null;
  }
}
