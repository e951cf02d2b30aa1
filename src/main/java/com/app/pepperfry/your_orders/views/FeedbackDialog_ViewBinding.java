/*
 * Butter Knife binding that fills FeedbackDialog's seek bar, comment field and two buttons from
 * the inflated layout and clears them on unbind. Each lookup is required, so a missing id or wrong
 * view type throws at binding time. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.app.pepperfry.your_orders.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  public FeedbackDialog_ViewBinding(FeedbackDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message for a missing or mistyped view.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.feedbackComment = Utils.findRequiredViewAsType(source, R.id.feedback_comment, "field 'feedbackComment'", EditText.class);
    target.feedbackSubmit = Utils.findRequiredViewAsType(source, R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.feedbackComment = null;
    target.feedbackSubmit = null;
    target.cancelButton = null;
  }
}
