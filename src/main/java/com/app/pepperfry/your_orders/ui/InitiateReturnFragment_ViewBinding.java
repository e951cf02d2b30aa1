/*
 * Binds InitiateReturnFragment's annotated view fields to views found under the given root. It
 * also routes clicks on return_submit and wtuAddImage to the fragment's onClick and addPhotoClick
 * through ButterKnife's debouncing listener. unbind reverses this by nulling every field and
 * removing both click listeners. A second call throws IllegalStateException.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.TransparentProgressWheel;

public class InitiateReturnFragment_ViewBinding implements Unbinder {
  private InitiateReturnFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewReturnSubmit;

  private View viewAddImage;

  /**
   * Each findRequired lookup fails with an exception naming the field when the id is missing from
   * the layout or has the wrong type. Every listed view must therefore exist in
   * fragment_initiate_return.
   */
  public InitiateReturnFragment_ViewBinding(final InitiateReturnFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.return_reason, "field 'spinner'", Spinner.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'txtName'", PfTextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImg'", ImageView.class);
    target.return_your_comment = Utils.findRequiredViewAsType(source, R.id.return_your_comment, "field 'return_your_comment'", PfEditText.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'mProgressWheel'", TransparentProgressWheel.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.rvWTUImages, "field 'imageRV'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nestedSv, "field 'nsv'", NestedScrollView.class);
    target.tvPhotoError = Utils.findRequiredViewAsType(source, R.id.tvPhotoError, "field 'tvPhotoError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_submit, "method 'onClick'");
    viewReturnSubmit = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on submit does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wtuAddImage, "method 'addPhotoClick'");
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhotoClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateReturnFragment target = this.target;
    // A null target means unbind already ran; the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinner = null;
    target.txtName = null;
    target.itemImg = null;
    target.return_your_comment = null;
    target.mProgressWheel = null;
    target.imageRV = null;
    target.nsv = null;
    target.tvPhotoError = null;
    viewReturnSubmit.setOnClickListener(null);
    viewReturnSubmit = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
  }
}
