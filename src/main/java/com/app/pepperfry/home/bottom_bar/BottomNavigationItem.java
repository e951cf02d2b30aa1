/*
 * Holds one bottom-bar tab: its label, a tag, an icon given as a URL or a local drawable, the
 * fragment that hosts the tab's screens, and the bar visibility to restore when the tab is shown
 * again.
 */
package com.app.pepperfry.home.bottom_bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.pepperfry.common.base.ui.StackManagerFragment;

public final class BottomNavigationItem {
  public String tag;
  String iconUrl;
  public String label;
  public StackManagerFragment fragment;
  /** The bar's visibility as this tab's screen last left it. */
  int barVisibility = View.VISIBLE;
  private int drawableRes;
  private int colorRes;
  private Drawable drawable;

  public BottomNavigationItem(final String iconUrl, final String label,
                              final StackManagerFragment fragment, final String tag) {
    this.iconUrl = iconUrl;
    this.colorRes = 0;
    this.label = label;
    this.fragment = fragment;
    this.tag = tag;
  }

  /**
   * Loads a fresh drawable from drawableRes when it is non-zero; otherwise returns the stored
   * drawable, which may be null.
   */
  public final Drawable getIcon(Context context) {
    if (drawableRes != 0) {
      return androidx.core.content.ContextCompat.getDrawable(context, this.drawableRes);
    } else {
      return this.drawable;
    }
  }

  @Override
  public final String toString() {
    return "BottomNavigationItem{" + "drawableRes=" + drawableRes + ", colorRes=" + colorRes + ", label='" + label + '\'' + '}';
  }
}
