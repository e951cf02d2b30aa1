/*
 * Attaches an UnresolvedComplaintFragment to its inflated layout. It looks up the fragment's six
 * view fields by id and sets debounced click listeners on the submit, add image and escalate
 * views, which call onClickSubmit, addPhotosClick and onEscalateIssueClick. The constructor needs
 * the inflated layout. unbind may then run once to clear the fields and detach the listeners.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.google.android.material.textfield.TextInputLayout;

public class UnresolvedComplaintFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UnresolvedComplaintFragment target;

  /**
   * The click views have no fragment fields, so these are the only references unbind can use to
   * detach their listeners.
   */
  private View submitView;

  private View addImageView;

  private View escalateView;

  public UnresolvedComplaintFragment_ViewBinding(final UnresolvedComplaintFragment target, View source) {
    this.target = target;

    View view;
    // An id that is absent from the layout, or that belongs to a view of another type, makes the
    // lookup throw with the field name in its message.
    target.oderIdEt = Utils.findRequiredViewAsType(source, R.id.unresolved_order_id, "field 'oderIdEt'", EditText.class);
    target.oderIdWrapper = Utils.findRequiredViewAsType(source, R.id.unresolved_orderid_wrapper, "field 'oderIdWrapper'", TextInputLayout.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.unresolved_your_comment, "field 'commentEt'", EditText.class);
    target.commentEtWrapper = Utils.findRequiredViewAsType(source, R.id.unresolved_your_comment_wrapper, "field 'commentEtWrapper'", TextInputLayout.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRV'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.unresolved_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_image, "method 'addPhotosClick'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhotosClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relEscalate, "method 'onEscalateIssueClick'");
    escalateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEscalateIssueClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnresolvedComplaintFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderIdEt = null;
    target.oderIdWrapper = null;
    target.commentEt = null;
    target.commentEtWrapper = null;
    target.imageRV = null;
    target.progressWheel = null;

    // Listeners are detached so that a view outliving the binding no longer calls into the
    // fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    escalateView.setOnClickListener(null);
    escalateView = null;
  }
}
