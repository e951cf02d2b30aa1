/*
 * Binds CheckoutFragmentWebView's toolbar texts and WebView from its layout and makes the subtitle
 * a click target that calls onBackClick. Unbind clears those fields and the listener, and it
 * throws if called a second time.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CheckoutFragmentWebView_ViewBinding implements Unbinder {
  private CheckoutFragmentWebView target;

  /**
   * Kept so unbind can still remove the subtitle's listener after the fragment's toolbarSubTitle
   * field is set to null.
   */
  private View subTitleView;

  public CheckoutFragmentWebView_ViewBinding(final CheckoutFragmentWebView target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub_text, "field 'toolbarSubTitle' and method 'onBackClick'");
    target.toolbarSubTitle = Utils.castView(
        view,
        R.id.sub_text,
        "field 'toolbarSubTitle'",
        TextView.class);
    subTitleView = view;
    // This tap leads to the same cancel dialog as the back key. Debouncing stops a double tap from
    // calling onBackClick twice.
    subTitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.paymentWebView, "field 'paymentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CheckoutFragmentWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarSubTitle = null;
    target.paymentWebView = null;

    subTitleView.setOnClickListener(null);
    subTitleView = null;
  }
}
