/*
 * Shows a spinning indicator inside a full-size inflated layout. The constructor inflates the
 * layout, binds the indicator, tints and sizes it from LoadingView styleable attributes, and sets
 * a rotation on it. onDetachedFromWindow drops the rotation, so onAttachedToWindow builds a new
 * one and sets it again each time the view is attached.
 */
package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;

public class LoadingView extends RelativeLayout {
  private static final int SCRIM_COLOR = Color.parseColor("#33000000");
  /**
   * Tint used when attribute index 0 is absent.
   */
  private static final int INDICATOR_COLOR = Color.parseColor("#FF5722");

  private Animation rotation;

  private DismissListener dismissListener;
  /**
   * Set by the binding class to default_indicator_size in pixels; used when attribute index 1 is
   * absent.
   */
  @BindDimen(R.dimen.default_indicator_size)
  int defaultIndicatorSize;
  @BindView(R.id.ivIndicator)
  ImageView ivIndicator;

  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null);
    LayoutParams params = new LayoutParams(
        LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    view.setLayoutParams(params);
    addView(view);
    // Must run before the typed array is read, because ivIndicator and defaultIndicatorSize are
    // used right after it.
    ButterKnife.bind(this, view);

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0);
    int indicatorColor = a.getColor(0, INDICATOR_COLOR);
    ivIndicator.setColorFilter(indicatorColor);

    int indicatorSize = a.getDimensionPixelSize(1, defaultIndicatorSize);
    // Makes the indicator square, indicatorSize pixels on each side.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        indicatorSize,
        indicatorSize
    );
    ivIndicator.setLayoutParams(lp);

    initAnimation();
    ivIndicator.setAnimation(rotation);

  }

  public void setOnDismissListener(DismissListener listener) {
    dismissListener = listener;
  }

  private void initAnimation() {
    // Rotates from 360 to 0 degrees around the view's center, so it spins counter-clockwise, one
    // turn every 500 ms, repeating forever at a steady speed.
    rotation = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotation.setDuration(500);
    rotation.setRepeatCount(Animation.INFINITE);
    rotation.setInterpolator(new LinearInterpolator());
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    String tag = LoadingView.class.getSimpleName();
    Log.i(tag, "onVisibilityChanged()");
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The old rotation is set to null on detach, so a new one is built here.
    initAnimation();
    ivIndicator.setAnimation(rotation);
  }

  @Override
  protected void onDetachedFromWindow() {
    String tag = LoadingView.class.getSimpleName();
    Log.i(tag, "android.me: " + "onDetachedFromWindow()");
    super.onDetachedFromWindow();
    rotation = null;
  }

  public interface DismissListener {
  }
}
