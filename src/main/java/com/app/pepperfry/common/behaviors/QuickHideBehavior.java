/*
 * Hides its child during a downward nested vertical scroll and shows it again when the scroll
 * turns back. The child can be an app bar, a BottomNavigator or a floating action button. Distance
 * is summed per direction in scrollOffset, and once it passes hideThreshold the child is animated
 * off screen or back to zero translation. visibilityState keeps the same animation from restarting
 * on every scroll step. A fling that the scrolling view has consumed switches the state at once.
 */
package com.app.pepperfry.common.behaviors;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class QuickHideBehavior extends CoordinatorLayout.Behavior<View> {
    private static final String TAG = "QuickHideBehavior";
    private ObjectAnimator currentAnimator;
    /**
     * Half the theme's action bar height in pixels, so 168 px gives 84. With the no-argument
     * constructor it stays 0, and then any consumed downward scroll hides the child.
     */
    private int hideThreshold;
    private int scrollOffset;
    /**
     * 1 means hidden, -1 means shown and 0 means not yet moved. The child is hidden or shown only
     * when this value differs.
     */
    private int visibilityState = 0;
    /**
     * 1 while scrolling down and -1 while scrolling up. animateTranslation also reads it to flip
     * the sign for floating buttons.
     */
    private int scrollDirection = 0;

    public QuickHideBehavior() {
    }

    public QuickHideBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        hideThreshold = a.getDimensionPixelSize(0, 0) / 2;
        a.recycle();
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are followed, because 2 is the vertical-axis flag.
        return (nestedScrollAxes & 2) != 0;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // A change of direction resets scrollOffset, so the distance counts only since the last
        // turn.
        if (dy > 0 && this.scrollDirection != 1) {
            this.scrollDirection = 1;
            this.scrollOffset = 0;
        } else if (dy < 0 && this.scrollDirection != -1) {
            this.scrollDirection = -1;
            this.scrollOffset = 0;
        }
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // With a threshold of 84, consumed steps of 30, 30 and 30 reach 90 and hide the child
        // once. Later steps do nothing until the offset falls below -84.
        this.scrollOffset += dyConsumed;
        if (this.scrollOffset > this.hideThreshold && this.visibilityState != 1) {
            this.visibilityState = 1;
            float dest = getTargetTranslation((ViewGroup) coordinatorLayout, child);
            animateTranslation(child, dest);
        } else if (this.scrollOffset < (-this.hideThreshold) && this.visibilityState != -1) {
            this.visibilityState = -1;
            animateTranslation(child, 0.0f);
        }
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        // Only flings already consumed by the scrolling view switch the state, and velocity sign
        // alone picks hide or show.
        if (consumed) {
            if (velocityY > 0.0f && visibilityState != 1) {
                visibilityState = 1;
                float dest = getTargetTranslation((ViewGroup) coordinatorLayout, child);
                animateTranslation(child, dest);
            } else if (velocityY < 0.0f && this.visibilityState != -1) {
                visibilityState = -1;
                animateTranslation(child, 0.0f);
            }
        }
        // Returning false leaves the fling to the scrolling view.
        return false;
    }

    private void animateTranslation(View child, float translationY) {
        // A running tracked animation is cancelled, so the new one starts from the current
        // translation.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        if (child instanceof FloatingActionButton) {
            AnimatorSet animatorSet = new AnimatorSet();
            // For floating buttons the target is negated while scrolling down. This animator set
            // is not stored in currentAnimator.
            animatorSet.play(ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, scrollDirection == 1 ? -translationY: translationY));
            animatorSet.setDuration(250);
            animatorSet.start();
        } else {
            currentAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, translationY).setDuration(250);
            currentAnimator.start();
        }
    }

    private static float getTargetTranslation(ViewGroup parent, View child) {
        // An app bar 150 px tall goes to -150, fully above. A bottom bar with top 1850 in a 2000
        // px parent goes to 150, just below it. A button with top 1600 and a 150 px bottom-bar
        // height goes to -100, which becomes 100 after the flip. Any other view gets 0.
        float dest = 0;
        if (child instanceof AppBarLayout) {
            dest = -child.getHeight();
        } else if (child instanceof BottomNavigator) {
            dest = parent.getHeight() - child.getTop();
        } else if (child instanceof FloatingActionButton) {
            dest = child.getTop() - parent.getHeight()
                    + 2 * ScreenUtils.getDimension(parent.getContext(), R.dimen.bottom_nav_height);
        }
        return dest;
    }
}
