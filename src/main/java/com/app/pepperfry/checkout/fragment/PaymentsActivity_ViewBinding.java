/*
 * Binds PaymentsActivity's toolbar title, subtitle and web view from the source view with
 * Butterknife, and makes the subtitle call onBackClick through a debouncing listener. unbind
 * clears those three fields and works only once.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PaymentsActivity_ViewBinding implements Unbinder {
  private PaymentsActivity target;

  /**
   * Keeps the subtitle view that received the click listener.
   */
  private View target1;

  public PaymentsActivity_ViewBinding(PaymentsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'toolbarTitle'", TextView.class);
    // The lookup names both the field and the method, so the error for a missing view mentions
    // both.
    View view = Utils.findRequiredView(source, R.id.sub_text, "field 'toolbarSubTitle' and method 'onBackClick'");
    target.toolbarSubTitle = Utils.castView(view, R.id.sub_text, "field 'toolbarSubTitle'", TextView.class);
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBackClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentsActivity target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarSubTitle = null;
    target.webView = null;
  }
}
