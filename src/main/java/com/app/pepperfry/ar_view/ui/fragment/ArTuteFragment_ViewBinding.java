/*
 * Connects ArTuteFragment to its layout. The constructor finds the animation view, the next button
 * and both text views, assigns them to the fragment's fields and sends next-button clicks to
 * onNextClick with the clicked view; unbind nulls the fields and removes the listener.
 */
package com.app.pepperfry.ar_view.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.app.pepperfry.R;

public class ArTuteFragment_ViewBinding implements Unbinder {
  private ArTuteFragment target;

  private View nextButtonView;

  public ArTuteFragment_ViewBinding(final ArTuteFragment target, View source) {
    this.target = target;

    View view;
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.vpArTute, "field 'exoPlayerView'", LottieAnimationView.class);
    // The same view object is kept in nextButtonView so unbind can detach its listener after the
    // fragment's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvScreenTitle, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tvScreenSubtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ArTuteFragment target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exoPlayerView = null;
    target.tvNext = null;
    target.title = null;
    target.subTitle = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
