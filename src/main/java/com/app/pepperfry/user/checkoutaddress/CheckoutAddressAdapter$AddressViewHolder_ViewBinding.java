/*
 * Binds the eight view fields of an address card holder to views found by id in the card layout,
 * and clears them again later. The constructor stores the holder and fills each field, throwing if
 * a required view is missing or has the wrong type. unbind may run at most once, because a second
 * call finds the stored holder already null and throws.
 */
package com.app.pepperfry.user.checkoutaddress;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CheckoutAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CheckoutAddressAdapter.AddressViewHolder target;

  public CheckoutAddressAdapter$AddressViewHolder_ViewBinding(CheckoutAddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent under source or the
    // view is not of the given class.
    target.cardDetailsLayout = Utils.findRequiredViewAsType(source, R.id.card_details_layout, "field 'cardDetailsLayout'", ConstraintLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", PfTextView.class);
    target.rbSelectAddress = Utils.findRequiredViewAsType(source, R.id.rbSelectAddress, "field 'rbSelectAddress'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", PfTextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tvAddressDetails, "field 'tvAddressDetails'", PfTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", PfTextView.class);
    target.btnAddressDelete = Utils.findRequiredViewAsType(source, R.id.btnAddressDelete, "field 'btnAddressDelete'", PfTextView.class);
    target.btnAddressEdit = Utils.findRequiredViewAsType(source, R.id.btnAddressEdit, "field 'btnAddressEdit'", PfTextView.class);
  }

  @Override
  public void unbind() {
    CheckoutAddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call reaches the already-cleared
    // check.
    this.target = null;

    target.cardDetailsLayout = null;
    target.tvDefault = null;
    target.rbSelectAddress = null;
    target.tvName = null;
    target.tvAddressDetails = null;
    target.tvPhoneNumber = null;
    target.btnAddressDelete = null;
    target.btnAddressEdit = null;
  }
}
