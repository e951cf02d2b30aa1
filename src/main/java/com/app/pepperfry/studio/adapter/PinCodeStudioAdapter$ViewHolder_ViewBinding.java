/*
 * Looks up a studio row's cover image, direction icon and three PfTextView labels by id, and sets
 * all five holder fields to null on unbind. A lookup throws if an id is missing or the view is not
 * the field's class. A second unbind throws because the target is cleared first.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class PinCodeStudioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PinCodeStudioAdapter.ViewHolder target;

  public PinCodeStudioAdapter$ViewHolder_ViewBinding(PinCodeStudioAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.ivCoverImage, "field 'ivCoverImage'", ImageView.class);
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.ivDirection, "field 'ivDirection'", ImageView.class);
    // PfTextView is the class requested, so a plain TextView under these ids fails the lookup.
    target.tvStudioName = Utils.findRequiredViewAsType(source, R.id.tvStudioName, "field 'tvStudioName'", PfTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", PfTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", PfTextView.class);
  }

  @Override
  public void unbind() {
    PinCodeStudioAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverImage = null;
    target.ivDirection = null;
    target.tvStudioName = null;
    target.tvStatus = null;
    target.tvDistance = null;
  }
}
