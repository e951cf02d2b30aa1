package com.app.pepperfry.common.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Swipes the view horizontally; past half its width or on a fast horizontal fling it slides out,
 * shrinks to height 1 and reports the dismissal.
 */
public final class SwipeDismissTouchListener implements View.OnTouchListener {
  // Cached ViewConfiguration and system-wide constant values
  private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

  private int touchSlop;
  private int minFlingVelocity;
  private int maxFlingVelocity;
  private long animationDuration;

  // Fixed properties
  View view;
  Object token;
  DismissListener listener;

  private float downX;
  private boolean swiping;
  private VelocityTracker velocityTracker;
  private float translationOffset;

  /**
   * The callback interface used by {@link SwipeDismissTouchListener} to inform its client about a
   * successful dismissal of the view for which it was created.
   */
  public interface DismissListener {
    /**
     * Called when the user has indicated they she would like to dismiss the view.
     *
     * @param view The originating {@link View} to be dismissed.
     * @param token The token associated with the dismissed view, if any.
     */
    void onDismiss(View view, Object token);
  }

  /**
   * Constructs a new swipe-to-dismiss touch listener for the given view.
   *
   * @param view The view to make dismissable.

   * @param listener The listener to notify when a view is dismissed.
   */
  public SwipeDismissTouchListener(View view, DismissListener listener) {
    ViewConfiguration vc = ViewConfiguration.get(view.getContext());
    touchSlop = vc.getScaledTouchSlop();
    minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    animationDuration = view.getContext()
        .getResources()
        .getInteger(android.R.integer.config_shortAnimTime);
    this.view = view;
    this.token = null;
    this.listener = listener;
  }

  @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
    // offset because the view is translated during swipe
    motionEvent.offsetLocation(translationOffset, 0);

    // The width is read lazily because it is 0 before layout; until it is known the starting value
    // 1 keeps the divisions below defined.
    if (viewWidth < 2) {
      viewWidth = this.view.getWidth();
    }

    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        downX = motionEvent.getRawX();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(motionEvent);
        // Passing the down event on lets the view keep its own click and press handling until a
        // swipe is detected; returning false leaves the event to others.
        view.onTouchEvent(motionEvent);
        return false;
      }

      case MotionEvent.ACTION_UP: {
        // Without a matching down event there is no tracker and no starting x, so the gesture is
        // ignored.
        if (velocityTracker == null) {
          break;
        }

        float deltaX = motionEvent.getRawX() - downX;
        velocityTracker.addMovement(motionEvent);
        // Units of 1000 give velocity in pixels per second, the unit of the fling limits from
        // ViewConfiguration.
        velocityTracker.computeCurrentVelocity(1000);
        float velocityX = Math.abs(velocityTracker.getXVelocity());
        float velocityY = Math.abs(velocityTracker.getYVelocity());
        boolean dismiss = false;
        boolean dismissRight = false;
        // Integer division: a 300 px wide view needs more than 150 px of drag to dismiss by
        // distance alone.
        if (Math.abs(deltaX) > viewWidth / 2) {
          dismiss = true;
          dismissRight = deltaX > 100;
        } else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity
            && velocityY < velocityX) {
          dismiss = true;
          dismissRight = velocityTracker.getXVelocity() > 0;
        }
        if (dismiss) {
          // dismiss
          ViewPropertyAnimator viewPropertyAnimator = this.view.animate()
              .translationX(dismissRight ? viewWidth : -viewWidth)
              .alpha(0)
              .setDuration(animationDuration);

          // The height collapse starts only after the slide-out finishes, so the two animations
          // never overlap.
          viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
            @Override public final void onAnimationEnd(Animator animation) {
              performDismiss();
            }
          });
        } else {
          // cancel
          this.view.animate()
              .translationX(0)
              .alpha(1)
              .setDuration(animationDuration)
              .setListener(null);
        }
        // Clearing the tracker makes further move or up events ignored until the next down.
        velocityTracker = null;
        translationOffset = 0;
        downX = 0;
        swiping = false;
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        if (velocityTracker == null) {
          break;
        }

        velocityTracker.addMovement(motionEvent);
        float deltaX = motionEvent.getRawX() - downX;
        if (Math.abs(deltaX) > touchSlop) {
          swiping = true;
          // Stops a scrolling parent from taking over the gesture once the drag passes touch slop.
          this.view.getParent().requestDisallowInterceptTouchEvent(true);

          // Cancel the view's own touch handling
          MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
          // A cancel is sent so the view drops its pressed state and won't fire a click at
          // release.
          cancelEvent.setAction(
              MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
          this.view.onTouchEvent(cancelEvent);
        }

        if (swiping) {
          // Kept so later events are shifted back by this amount, since the view has moved under
          // the finger.
          translationOffset = deltaX;
          this.view.setTranslationX(deltaX);
          this.view.setAlpha(
              Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
          return true;
        }
        break;
      }
    }
    return false;
  }

  /**
   * Shrinks the view to height 1 to relayout neighbours each frame, then notifies the listener.
   */
  private void performDismiss() {
    // Animate the dismissed view down to a height of 1 and fire the dismiss callback when
    // the animation has completed. This triggers layout on each animation frame.

    final ViewGroup.LayoutParams lp = this.view.getLayoutParams();
    final int originalHeight = this.view.getHeight();

    ValueAnimator animator1 = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration);

    animator1.addListener(new AnimatorListenerAdapter() {
      @Override public final void onAnimationEnd(Animator animation) {
        // After the callback, alpha, translation and height are restored so the view can be reused
        // or shown again.
        listener.onDismiss(view, token);
        view.setAlpha(1f);
        view.setTranslationX(0);
        lp.height = originalHeight;
        view.setLayoutParams(lp);
      }
    });

    animator1.addUpdateListener(animation -> updateHeight(lp, animation));

    animator1.start();
  }

  private void updateHeight(ViewGroup.LayoutParams lp, ValueAnimator animation) {
    lp.height = (Integer) animation.getAnimatedValue();
    view.setLayoutParams(lp);
  }
}
