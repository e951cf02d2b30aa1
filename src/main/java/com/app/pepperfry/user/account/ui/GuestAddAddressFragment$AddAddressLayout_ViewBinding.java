/*
 * Looks up each view of one address form inside a given parent view and stores it in the matching
 * field of a GuestAddAddressFragment.AddAddressLayout. Later it clears those fields again when
 * unbind is called. The constructor does every lookup at once. unbind may then run one time, and
 * it drops both the target and each view reference it set.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

public class GuestAddAddressFragment$AddAddressLayout_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared and is what
   * unbind checks.
   */
  private GuestAddAddressFragment.AddAddressLayout target;

  /**
   * Lookups are scoped to source, so binding two targets to two different parent views resolves
   * the same ids to separate views. Each call throws if the id is missing or the view has another
   * type, naming the field in the message, and one failure stops the rest of the binding.
   */
  public GuestAddAddressFragment$AddAddressLayout_ViewBinding(GuestAddAddressFragment.AddAddressLayout target,
      View source) {
    this.target = target;

    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", AppCompatAutoCompleteTextView.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", PfEditText.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.edtMob = Utils.findRequiredViewAsType(source, R.id.edtMob, "field 'edtMob'", PfEditText.class);
    target.tilMob = Utils.findRequiredViewAsType(source, R.id.tilMob, "field 'tilMob'", TextInputLayout.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", PfEditText.class);
    target.tilPincode = Utils.findRequiredViewAsType(source, R.id.tilPincode, "field 'tilPincode'", TextInputLayout.class);
    target.tvPinCodeUpdate = Utils.findRequiredViewAsType(source, R.id.tvPinCodeUpdate, "field 'tvPinCodeUpdate'", PfTextView.class);
    target.imvPinCodeUpdate = Utils.findRequiredViewAsType(source, R.id.imvPinCodeUpdate, "field 'imvPinCodeUpdate'", ImageView.class);
    target.relPincodeUpdate = Utils.findRequiredViewAsType(source, R.id.relPincodeUpdate, "field 'relPincodeUpdate'", RelativeLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", PfEditText.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", PfEditText.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'tilCity'", TextInputLayout.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", MaterialSpinner.class);
    target.tilState = Utils.findRequiredViewAsType(source, R.id.tilState, "field 'tilState'", TextInputLayout.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edtState, "field 'edtState'", PfEditText.class);
    target.tilStateEdt = Utils.findRequiredViewAsType(source, R.id.tilStateEdt, "field 'tilStateEdt'", TextInputLayout.class);
    target.spnCountry = Utils.findRequiredViewAsType(source, R.id.spnCountry, "field 'spnCountry'", MaterialSpinner.class);
    target.tilCountry = Utils.findRequiredViewAsType(source, R.id.tilCountry, "field 'tilCountry'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    GuestAddAddressFragment.AddAddressLayout target = this.target;
    // A second call to unbind fails here instead of quietly nulling fields of an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes the check above fail on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor must be
    // added here too, or its view stays referenced by the target.
    target.edtEmail = null;
    target.tilEmail = null;
    target.edtName = null;
    target.tilName = null;
    target.edtMob = null;
    target.tilMob = null;
    target.edtPincode = null;
    target.tilPincode = null;
    target.tvPinCodeUpdate = null;
    target.imvPinCodeUpdate = null;
    target.relPincodeUpdate = null;
    target.edtAddress = null;
    target.tilAddress = null;
    target.edtCity = null;
    target.tilCity = null;
    target.spnState = null;
    target.tilState = null;
    target.edtState = null;
    target.tilStateEdt = null;
    target.spnCountry = null;
    target.tilCountry = null;
  }
}
