/*
 * Wires a NewComplaintFragment to its inflated layout. The constructor looks up each view by id
 * from the source view, stores it in the fragment's fields, and attaches debounced click listeners
 * that forward to the fragment's hideKeyboard, onAddPhotosClick and clickSubmit methods. The three
 * clicked views are kept in fields so that unbind can detach their listeners later. unbind must
 * run at most once, after the constructor, and clears both the fragment's view fields and those
 * listeners so the fragment no longer points into the released view hierarchy.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.google.android.material.textfield.TextInputLayout;

public class NewComplaintFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private NewComplaintFragment target;

  /**
   * The clickable views are held here apart from the fragment's fields, because unbind nulls those
   * fields first and still needs these to remove listeners.
   */
  private View complaintReasonSpinnerView;

  /**
   * The submit view has no fragment field, so this is the only reference unbind can use to clear
   * its listener.
   */
  private View submitView;

  private View addPhotosView;

  public NewComplaintFragment_ViewBinding(final NewComplaintFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view has another type, so the layout must contain every id bound here.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.nameEv = Utils.findRequiredViewAsType(source, R.id.complaint_user_name, "field 'nameEv'", EditText.class);
    target.nameWrapper = Utils.findRequiredViewAsType(source, R.id.complaint_user_name_wrapper, "field 'nameWrapper'", TextInputLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.complaint_user_emailid, "field 'emailEt'", EditText.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.complaint_user_emailid_wrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.mobEt = Utils.findRequiredViewAsType(source, R.id.complaint_contact_number, "field 'mobEt'", EditText.class);
    target.mobWrapper = Utils.findRequiredViewAsType(source, R.id.complaint_contact_number_wrapper, "field 'mobWrapper'", TextInputLayout.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.complaint_your_comment, "field 'commentEt'", EditText.class);
    target.commentWrapper = Utils.findRequiredViewAsType(source, R.id.complaint_your_comment_wrapper, "field 'commentWrapper'", TextInputLayout.class);
    // The spinner is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.complaintReasonSpinner, "field 'complaintReasonSpinner' and method 'hideKeyboard'");
    target.complaintReasonSpinner = Utils.castView(view, R.id.complaintReasonSpinner, "field 'complaintReasonSpinner'", MaterialSpinner.class);
    complaintReasonSpinnerView = view;
    // Debouncing ignores taps that arrive before the previous debounced click has been released,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboard();
      }
    });
    target.complaintReasonSpinnerWrapper = Utils.findRequiredViewAsType(source, R.id.complaintReasonWrapper, "field 'complaintReasonSpinnerWrapper'", TextInputLayout.class);
    target.dynamicFieldLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_fields_layout, "field 'dynamicFieldLayout'", LinearLayout.class);
    target.returnReasonSpinner = Utils.findRequiredViewAsType(source, R.id.returnReasonSpinner, "field 'returnReasonSpinner'", MaterialSpinner.class);
    target.returnReasonSpinnerWrapper = Utils.findRequiredViewAsType(source, R.id.returntReasonWrapper, "field 'returnReasonSpinnerWrapper'", TextInputLayout.class);
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.images_rv, "field 'imagesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addPhotos, "field 'addPhotoTv' and method 'onAddPhotosClick'");
    target.addPhotoTv = Utils.castView(view, R.id.addPhotos, "field 'addPhotoTv'", TextView.class);
    addPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, unlike the other two handlers, which take no arguments.
        target.onAddPhotosClick(p0);
      }
    });
    target.nsRoot = Utils.findRequiredViewAsType(source, R.id.nsRoot, "field 'nsRoot'", NestedScrollView.class);
    // Found only to attach clickSubmit; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.complaint_return_item, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    NewComplaintFragment target = this.target;
    // A second unbind throws, because the target reference was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.nameEv = null;
    target.nameWrapper = null;
    target.emailEt = null;
    target.emailWrapper = null;
    target.mobEt = null;
    target.mobWrapper = null;
    target.commentEt = null;
    target.commentWrapper = null;
    target.complaintReasonSpinner = null;
    target.complaintReasonSpinnerWrapper = null;
    target.dynamicFieldLayout = null;
    target.returnReasonSpinner = null;
    target.returnReasonSpinnerWrapper = null;
    target.imagesList = null;
    target.addPhotoTv = null;
    target.nsRoot = null;

    // Listeners are removed before the references are dropped, so views that are still alive stop
    // calling into the fragment.
    complaintReasonSpinnerView.setOnClickListener(null);
    complaintReasonSpinnerView = null;
    addPhotosView.setOnClickListener(null);
    addPhotosView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
