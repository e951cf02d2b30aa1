/*
 * A floating action button that can push itself below the bottom of the screen. animateOut removes
 * the coordinator behavior so the behavior can no longer move the button. It then marks the button
 * as translated and animates translationY to the offset from getTranslateHeight. Later calls
 * return at once while translated is true.
 */
package com.app.pepperfry.home.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.common.behaviors.QuickHideBehavior;
import com.app.pepperfry.common.util.ScreenUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CoordinatorLayout.DefaultBehavior(QuickHideBehavior.class)
public class FloatingSearchButton extends FloatingActionButton {
  /**
   * Set only by animateOut and never cleared in this class, so the button is moved out at most
   * once.
   */
  private boolean translated;

  public FloatingSearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.translated = false;
  }

  public FloatingSearchButton(Context context) {
    this(context, null);
  }

  public FloatingSearchButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public final void animateOut() {
    if (this.translated) {
      return;
    }
    ((CoordinatorLayout.LayoutParams) getLayoutParams()).setBehavior(null);
    this.translated = true;

    ObjectAnimator animation = ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_Y,
        new float[]{getTranslateHeight()});
    // A 10 ms duration makes the move look instant.
    animation.setDuration(10);
    animation.start();
  }

  /**
   * Translation Y that pushes the button below the visible area: (screen - status bar) - top + 2 ×
   * bottom nav height. For example (1920 - 72) - 1500 + 2 × 56 = 460.
   */
  private int getTranslateHeight() {
    int currentFABTop = (int)getY();
    int screenHeight = ScreenUtils.getScreenSize(getContext())[1];
    int statusBarHeight = 0;

    Context context = getContext();
    // Looks up the platform's status bar height dimension; if it is not found (id 0), the height
    // counts as 0.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen","android");
    if (resourceId > 0) {
      statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
    }

    return (screenHeight - statusBarHeight) - currentFABTop + ((int) ScreenUtils
        .getPixelSize(getContext(), R.dimen.bottom_nav_height)) * 2;
  }
  public interface Callback {
    void onComplete();
  }
}
