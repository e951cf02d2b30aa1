/*
 * Connects a CheckoutDetailFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each view by id under the given root and writes it into the fragment's
 * fields. For four of those views it also attaches click listeners that call fragment methods, and
 * unbind reverses all of this work. The constructor must run after the layout exists and before
 * the fragment reads any bound field. Unbind may run only once per instance, because a second call
 * finds target already null and throws.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CheckoutDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and nulled by unbind, which
   * treats that null as its already-unbound marker.
   */
  private CheckoutDetailFragment target;

  /**
   * Kept apart from the fragment's tvPayNow field so unbind can still remove the click listener
   * after that field is cleared. The other three View fields below serve the same purpose for
   * their own clickable views.
   */
  private View payNowView;

  private View billingChangeView;

  private View shippingChangeView;

  private View youPayPriceView;

  public CheckoutDetailFragment_ViewBinding(final CheckoutDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws, naming the quoted field in its message, if the id is
    // absent from the layout. A missing or renamed view therefore fails here rather than later as
    // a null field.
    target.nsvContainer = Utils.findRequiredView(source, R.id.nsvContainer, "field 'nsvContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineAddress = Utils.findRequiredView(source, R.id.line2, "field 'lineAddress'");
    target.circleAddress = Utils.findRequiredView(source, R.id.circle2, "field 'circleAddress'");
    target.linePayment = Utils.findRequiredView(source, R.id.line3, "field 'linePayment'");
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", PfTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", PfTextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", PfTextView.class);
    target.tvNumOfItems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_items, "field 'tvNumOfItems'", TextView.class);
    // Clickable views are first fetched as a plain View so the same reference can be cast into the
    // typed field and also kept for listener cleanup. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_you_pay_price,
        "field 'tvYouPayPrice' and method 'OnClickPriceHeader'");
    target.tvYouPayPrice = Utils.castView(
        view,
        R.id.tv_you_pay_price,
        "field 'tvYouPayPrice'",
        TextView.class);
    youPayPriceView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap on the price header runs OnClickPriceHeader once.
    youPayPriceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPriceHeader();
      }
    });
    target.rvPriceSummary = Utils.findRequiredViewAsType(source, R.id.rv_price_summary, "field 'rvPriceSummary'", RecyclerView.class);
    target.labelShippingAdd = Utils.findRequiredViewAsType(source, R.id.labelShippingAdd, "field 'labelShippingAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShippingChange,
        "field 'tvShippingChange' and method 'onChangeshippingAdd'");
    target.tvShippingChange = Utils.castView(
        view,
        R.id.tvShippingChange,
        "field 'tvShippingChange'",
        TextView.class);
    shippingChangeView = view;
    shippingChangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeshippingAdd();
      }
    });
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", TextView.class);
    target.tvShippingMobile = Utils.findRequiredViewAsType(source, R.id.tvShippingMobile, "field 'tvShippingMobile'", TextView.class);
    target.labelBillingAdd = Utils.findRequiredViewAsType(source, R.id.labelBillingAdd, "field 'labelBillingAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBillingChange,
        "field 'tvBillingChange' and method 'onChangeBillingAdd'");
    target.tvBillingChange = Utils.castView(
        view,
        R.id.tvBillingChange,
        "field 'tvBillingChange'",
        TextView.class);
    billingChangeView = view;
    billingChangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeBillingAdd();
      }
    });
    target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", TextView.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", TextView.class);
    target.tvBillingMobile = Utils.findRequiredViewAsType(source, R.id.tvBillingMobile, "field 'tvBillingMobile'", TextView.class);
    target.tvSameAsShipping = Utils.findRequiredViewAsType(source, R.id.tvSameAsShipping, "field 'tvSameAsShipping'", TextView.class);
    target.tvGrNote = Utils.findRequiredViewAsType(source, R.id.tvGrNote, "field 'tvGrNote'", TextView.class);
    target.tvChoosePaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvChoosePaymentMethod, "field 'tvChoosePaymentMethod'", TextView.class);
    target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
    target.llBespoke = Utils.findRequiredView(source, R.id.llBespoke, "field 'llBespoke'");
    target.tvBespokeHeading = Utils.findRequiredViewAsType(source, R.id.tvBespokeHeading, "field 'tvBespokeHeading'", TextView.class);
    target.tvBeSpokeDescription = Utils.findRequiredViewAsType(source, R.id.tvBespokeDescription, "field 'tvBeSpokeDescription'", TextView.class);
    // Pay Now is the only handler here that forwards the clicked view. The other three handlers
    // call no-argument fragment methods.
    view = Utils.findRequiredView(source, R.id.tvPayNow, "field 'tvPayNow' and method 'onPayNowClick'");
    target.tvPayNow = Utils.castView(
        view,
        R.id.tvPayNow,
        "field 'tvPayNow'",
        TextView.class);
    payNowView = view;
    payNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayNowClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the field be cleared before the fragment's fields are
    // reset. A repeated unbind then sees null and throws instead of running twice.
    CheckoutDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding its old view tree. Fragment code
    // that reads these fields afterwards gets null.
    target.nsvContainer = null;
    target.toolbar = null;
    target.lineAddress = null;
    target.circleAddress = null;
    target.linePayment = null;
    target.tvCart = null;
    target.tvAddress = null;
    target.tvPayment = null;
    target.tvNumOfItems = null;
    target.tvYouPayPrice = null;
    target.rvPriceSummary = null;
    target.labelShippingAdd = null;
    target.tvShippingChange = null;
    target.tvShippingName = null;
    target.tvShippingAddress = null;
    target.tvShippingMobile = null;
    target.labelBillingAdd = null;
    target.tvBillingChange = null;
    target.tvBillingName = null;
    target.tvBillingAddress = null;
    target.tvBillingMobile = null;
    target.tvSameAsShipping = null;
    target.tvGrNote = null;
    target.tvChoosePaymentMethod = null;
    target.rvPaymentMethods = null;
    target.llBespoke = null;
    target.tvBespokeHeading = null;
    target.tvBeSpokeDescription = null;
    target.tvPayNow = null;

    // Listeners are removed because each anonymous listener holds the fragment through the
    // captured target, which would otherwise stay reachable from the views.
    youPayPriceView.setOnClickListener(null);
    youPayPriceView = null;
    shippingChangeView.setOnClickListener(null);
    shippingChangeView = null;
    billingChangeView.setOnClickListener(null);
    billingChangeView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
  }
}
