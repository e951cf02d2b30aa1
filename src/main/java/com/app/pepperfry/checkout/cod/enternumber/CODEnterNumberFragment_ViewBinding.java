/*
 * Binds the fragment's annotated fields to views found by id inside the inflated layout, and wires
 * the price line's click to onViewClicked. The constructor fills every field and sets the click
 * listener. unbind reverses both, nulling each field and detaching the listener, and may be called
 * only once per binding.
 */
package com.app.pepperfry.checkout.cod.enternumber;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CODEnterNumberFragment_ViewBinding implements Unbinder {
  private CODEnterNumberFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the price line.
   */
  private View youPayPriceView;

  @UiThread
  public CODEnterNumberFragment_ViewBinding(CODEnterNumberFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class throws at bind time
    // with the field named in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", PfTextView.class);
    target.tvCODTitle = Utils.findRequiredViewAsType(source, R.id.tvCODTitle, "field 'tvCODTitle'", PfTextView.class);
    target.edtPhonenumber = Utils.findRequiredViewAsType(source, R.id.edtPhonenumber, "field 'edtPhonenumber'", PfEditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", PfCheckBox.class);
    target.btnSendOTP = Utils.findRequiredViewAsType(source, R.id.btnSendOTP, "field 'btnSendOTP'", PfTextView.class);
    target.tvNoticeLabel = Utils.findRequiredViewAsType(source, R.id.tvNoticeLabel, "field 'tvNoticeLabel'", PfTextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", PfTextView.class);
    target.tvNumOfItems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_items, "field 'tvNumOfItems'", PfTextView.class);
    View view;
    // The price line is looked up once, then cast and also given the click listener, because it is
    // both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_you_pay_price, "field 'tvYouPayPrice' and method 'onViewClicked'");
    target.tvYouPayPrice = Utils.castView(view, R.id.tv_you_pay_price, "field 'tvYouPayPrice'", PfTextView.class);
    youPayPriceView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap toggles the summary
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvPriceSummary = Utils.findRequiredViewAsType(source, R.id.rv_price_summary, "field 'rvPriceSummary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CODEnterNumberFragment target = this.target;
    // A second call to unbind throws instead of passing silently, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvError = null;
    target.tvCODTitle = null;
    target.edtPhonenumber = null;
    target.cbAgree = null;
    target.btnSendOTP = null;
    target.tvNoticeLabel = null;
    target.tvNotice = null;
    target.tvNumOfItems = null;
    target.tvYouPayPrice = null;
    target.rvPriceSummary = null;

    // The anonymous listener captured the fragment, so removing it stops the view from still
    // referring to the fragment.
    youPayPriceView.setOnClickListener(null);
    youPayPriceView = null;
  }
}
