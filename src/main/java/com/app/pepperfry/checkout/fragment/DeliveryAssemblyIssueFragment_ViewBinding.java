/*
 * Binds DeliveryAssemblyIssueFragment's toolbar, progress wheel, message text, item list and
 * bottom bar. It also wires the three buttons to onSkipClick, onAddEditClick and onRemoveAllClick.
 * The constructor needs every listed id to be present in the layout and throws otherwise. Unbind
 * releases the fields and listeners, and it throws if called a second time.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class DeliveryAssemblyIssueFragment_ViewBinding implements Unbinder {
  private DeliveryAssemblyIssueFragment target;

  /**
   * The three button views are held here, apart from the fragment's fields, so unbind can detach
   * their listeners after those fields are nulled.
   */
  private View proceedToCheckoutView;

  private View addEditAddressView;

  private View removeAllView;

  public DeliveryAssemblyIssueFragment_ViewBinding(final DeliveryAssemblyIssueFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // progressWheel is looked up as a plain View because the field needs no narrower type. The
    // other views are cast and fail if the layout uses another class.
    target.progressWheel = Utils.findRequiredView(source, R.id.progressWheelTransparent, "field 'progressWheel'");
    target.errorLabelTxt = Utils.findRequiredViewAsType(source, R.id.notDeliverableTxt, "field 'errorLabelTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecycler, "field 'recyclerView'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.proceedToCheckout,
        "field 'proceedToCheckout' and method 'onSkipClick'");
    // castView checks that the view is a PfTextView, matching the type of the fragment's
    // proceedToCheckout field.
    target.proceedToCheckout = Utils.castView(
        view,
        R.id.proceedToCheckout,
        "field 'proceedToCheckout'",
        PfTextView.class);
    proceedToCheckoutView = view;
    // The debounced listener drops a repeat tap that arrives before the first one is handled, so a
    // quick double tap on proceed runs onSkipClick once.
    proceedToCheckoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditAddress,
        "field 'tvAddEditAddress' and method 'onAddEditClick'");
    target.tvAddEditAddress = Utils.castView(
        view,
        R.id.addEditAddress,
        "field 'tvAddEditAddress'",
        TextView.class);
    addEditAddressView = view;
    addEditAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEditClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeAllBtn,
        "field 'removeAllBtn' and method 'onRemoveAllClick'");
    target.removeAllBtn = Utils.castView(
        view,
        R.id.removeAllBtn,
        "field 'removeAllBtn'",
        TextView.class);
    removeAllView = view;
    removeAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAssemblyIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as released, so a second unbind throws.
    this.target = null;

    target.toolbar = null;
    target.progressWheel = null;
    target.errorLabelTxt = null;
    target.recyclerView = null;
    target.llBottom = null;
    target.proceedToCheckout = null;
    target.tvAddEditAddress = null;
    target.removeAllBtn = null;

    // Detaching the listeners drops their captured reference to the fragment.
    proceedToCheckoutView.setOnClickListener(null);
    proceedToCheckoutView = null;
    addEditAddressView.setOnClickListener(null);
    addEditAddressView = null;
    removeAllView.setOnClickListener(null);
    removeAllView = null;
  }
}
