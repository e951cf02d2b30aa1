/*
 * Connects RatingFragment's annotated fields to views in the inflated layout and sends clicks on
 * the spinner, maybe-later and submit views to the matching fragment handlers. The constructor
 * needs the inflated layout as source, and unbind undoes every field and listener, once only.
 */
package com.app.pepperfry.rating.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;

public class RatingFragment_ViewBinding implements Unbinder {
  private RatingFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View submitTxtView;

  private View mayBeLaterTxtView;

  private View spinnerLayoutView;

  /**
   * Each required lookup throws when the id is absent from source or the view has another type, so
   * layout ids and field types must match.
   */
  public RatingFragment_ViewBinding(final RatingFragment target, View source) {
    this.target = target;

    View view;
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout' and method 'onSpinnerClick'");
    target.spinnerLayout = view;
    spinnerLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once, for example one submit instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpinnerClick(v);
      }
    });
    target.commentLayout = Utils.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.ratingMeanTxt = Utils.findRequiredViewAsType(source, R.id.ratingMeanTxt, "field 'ratingMeanTxt'", TextView.class);
    target.ratingCountTxt = Utils.findRequiredViewAsType(source, R.id.ratingCount, "field 'ratingCountTxt'", TextView.class);
    target.rateYourExpTxt = Utils.findRequiredViewAsType(source, R.id.rateYourExpTxt, "field 'rateYourExpTxt'", TextView.class);
    target.imogi = Utils.findRequiredViewAsType(source, R.id.imogi, "field 'imogi'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.commentEdtTxt = Utils.findRequiredViewAsType(source, R.id.commentEdt, "field 'commentEdtTxt'", EditText.class);
    target.spinnerTxt = Utils.findRequiredViewAsType(source, R.id.spinnerTxt, "field 'spinnerTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mayBeLaterTxt, "field 'mayBeLaterTxt' and method 'onMayBeLaterClick'");
    // castView only checks the type of the view already found, so one object serves both the field
    // and the listener.
    target.mayBeLaterTxt = Utils.castView(view, R.id.mayBeLaterTxt, "field 'mayBeLaterTxt'", TextView.class);
    mayBeLaterTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMayBeLaterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTxt, "field 'submitTxt' and method 'onSubmitClick'");
    target.submitTxt = Utils.castView(view, R.id.submitTxt, "field 'submitTxt'", TextView.class);
    submitTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RatingFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.spinnerLayout = null;
    target.commentLayout = null;
    target.ratingMeanTxt = null;
    target.ratingCountTxt = null;
    target.rateYourExpTxt = null;
    target.imogi = null;
    target.seekBar = null;
    target.commentEdtTxt = null;
    target.spinnerTxt = null;
    target.mayBeLaterTxt = null;
    target.submitTxt = null;

    // Listeners are removed through the saved views because the fragment's fields are already
    // null.
    spinnerLayoutView.setOnClickListener(null);
    spinnerLayoutView = null;
    mayBeLaterTxtView.setOnClickListener(null);
    mayBeLaterTxtView = null;
    submitTxtView.setOnClickListener(null);
    submitTxtView = null;
  }
}
