/*
 * Binds the fragment's WebView and Toolbar fields from its root view by id, and fails if either
 * view is missing or of the wrong type. unbind clears both fields.
 */
package com.app.pepperfry.common.cms.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class PFWebViewFragment_ViewBinding implements Unbinder {
  private PFWebViewFragment target;

  public PFWebViewFragment_ViewBinding(PFWebViewFragment target, View source) {
    this.target = target;

    target.common_webview = Utils.findRequiredViewAsType(source,
        R.id.common_webview, "field 'common_webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PFWebViewFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_webview = null;
    target.toolbar = null;
  }
}
