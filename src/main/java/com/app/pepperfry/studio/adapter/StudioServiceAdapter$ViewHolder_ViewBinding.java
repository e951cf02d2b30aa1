/*
 * Fills a StudioServiceAdapter.ViewHolder's view fields from its item layout and wires the row
 * click, then clears those references on unbind. The constructor looks up each required view by id
 * and writes it into the holder. The whole-row view gets a debouncing listener that calls
 * onClickLayout. unbind works once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class StudioServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudioServiceAdapter.ViewHolder target;

  /**
   * Kept apart from the target so unbind can still detach the click listener after the holder's
   * own field is nulled.
   */
  private View llCompleteLayoutView;

  public StudioServiceAdapter$ViewHolder_ViewBinding(final StudioServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_service_icon, "field 'ivServiceIcon'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_service_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_service_title2, "field 'tvTitle2'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_service_description, "field 'tvDescription'", TextView.class);
    // If the id is absent from source, the lookup fails with this description naming both the
    // field and the click method.
    View view = Utils.findRequiredView(source, R.id.llLayoutComplete, "field 'llCompleteLayout' and method 'onClickLayout'");
    target.llCompleteLayout = view;
    llCompleteLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so onClickLayout is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickLayout();
      }
    });
  }

  @Override
  public void unbind() {
    StudioServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServiceIcon = null;
    target.ivArrowDown = null;
    target.ivArrowUp = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvDescription = null;
    target.llCompleteLayout = null;

    // Removing the listener also drops its captured reference to the holder.
    llCompleteLayoutView.setOnClickListener(null);
    llCompleteLayoutView = null;
  }
}
