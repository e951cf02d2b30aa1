/*
 * Lets a CoordinatorLayout sit inside another nested-scrolling parent by acting both as a
 * nested-scroll parent to its own scrolling children and as a nested-scroll child of the view
 * above it. Each scroll or fling a child reports is first handled by the CoordinatorLayout
 * behaviors through super. It is then forwarded upward through a NestedScrollingChildHelper, which
 * keeps the enabled flag and the link to the outer parent. A scroll starting in a child starts a
 * matching scroll with the outer parent, and its stop ends it.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * parent coordinator layout
 * supports nested children
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

  /**
   * Created in every constructor before setNestedScrollingEnabled, which delegates to it.
   */
  private NestedScrollingChildHelper nestedScrollingHelper;
  /**
   * Set true by each constructor; while true, scroll and fling callbacks are forwarded upward
   * after the behaviors run.
   */
  private volatile boolean nestedDispatchEnabled;

  public NestedCoordinatorLayout(Context context) {
    super(context);
    nestedScrollingHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
    nestedDispatchEnabled = true;
  }

  public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    nestedScrollingHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
    nestedDispatchEnabled = true;
  }

  public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    nestedScrollingHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
    nestedDispatchEnabled = true;
  }

  @Override
  public boolean onStartNestedScroll(View child, View target, int axes) {
    super.onStartNestedScroll(child, target, axes);
    startNestedScroll(axes);
    return true;
  }

  @Override
  public void onStopNestedScroll(View target) {
    super.onStopNestedScroll(target);
    stopNestedScroll();
  }

  @Override
  public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    // The behaviors consume first by writing into consumed, then the same dx, dy and array go to
    // the outer parent.
    if (nestedDispatchEnabled) {
      super.onNestedPreScroll(target, dx, dy, consumed);
      dispatchNestedPreScroll(dx, dy, consumed, null);
    } else {
      super.onNestedPreScroll(target, dx, dy, consumed);
    }
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    if (nestedDispatchEnabled) {
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
      dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    } else {
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
  }

  @Override
  public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    // The result comes only from the outer parent and what the behaviors return is dropped, so the
    // child's own fling is held back only if the outer parent takes it.
    if (nestedDispatchEnabled) {
      super.onNestedPreFling(target, velocityX, velocityY);
      return dispatchNestedPreFling(velocityX, velocityY);
    } else {
      return super.onNestedPreFling(target, velocityX, velocityY);
    }
  }

  @Override
  public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    if (nestedDispatchEnabled) {
      super.onNestedFling(target, velocityX, velocityY, consumed);
      return dispatchNestedFling(velocityX, velocityY, consumed);
    } else {
      return super.onNestedFling(target, velocityX, velocityY, consumed);
    }
  }

  @Override
  public void setNestedScrollingEnabled(boolean enabled) {
    nestedScrollingHelper.setNestedScrollingEnabled(enabled);
  }

  @Override
  public boolean isNestedScrollingEnabled() {
    return nestedScrollingHelper.isNestedScrollingEnabled();
  }

  @Override
  public boolean startNestedScroll(int axes) {
    // All helper calls use the touch type, matching the untyped nested-scroll callbacks this view
    // overrides.
    return nestedScrollingHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
  }

  @Override
  public void stopNestedScroll() {
    nestedScrollingHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
  }

  @Override
  public boolean hasNestedScrollingParent() {
    return nestedScrollingHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
  }

  @Override
  public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
    return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
    return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override
  public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
  }
}
