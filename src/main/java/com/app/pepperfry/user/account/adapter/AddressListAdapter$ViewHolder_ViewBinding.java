/*
 * Fills the view fields of an address-list row holder from the row's inflated layout and clears
 * them again on unbind. The constructor looks up each of the eight fields by id with
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has the wrong type,
 * and keeps the holder as its target. unbind nulls the target and every field, so the holder drops
 * its view references, and a second call reaches the IllegalStateException.
 */
package com.app.pepperfry.user.account.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AddressListAdapter.ViewHolder target;

    public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvDefault = Utils.findRequiredViewAsType(view, R.id.tvDefault, "field 'tvDefault'", PfTextView.class);
        viewHolder.rbSelectAddress = Utils.findRequiredViewAsType(view, R.id.rbSelectAddress, "field 'rbSelectAddress'", RadioButton.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", PfTextView.class);
        viewHolder.tvAddressDetails = Utils.findRequiredViewAsType(view, R.id.tvAddressDetails, "field 'tvAddressDetails'", PfTextView.class);
        viewHolder.tvPhoneNumber = Utils.findRequiredViewAsType(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", PfTextView.class);
        viewHolder.btnAddressDelete = Utils.findRequiredViewAsType(view, R.id.btnAddressDelete, "field 'btnAddressDelete'", PfTextView.class);
        viewHolder.btnAddressEdit = Utils.findRequiredViewAsType(view, R.id.btnAddressEdit, "field 'btnAddressEdit'", PfTextView.class);
        viewHolder.cardDetailsLayout = Utils.findRequiredViewAsType(view, R.id.card_details_layout, "field 'cardDetailsLayout'", ConstraintLayout.class);
    }

    public void unbind() {
        AddressListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared before the fields, so unbind can succeed only once per
            // binding.
            this.target = null;
            viewHolder.tvDefault = null;
            viewHolder.rbSelectAddress = null;
            viewHolder.tvName = null;
            viewHolder.tvAddressDetails = null;
            viewHolder.tvPhoneNumber = null;
            viewHolder.btnAddressDelete = null;
            viewHolder.btnAddressEdit = null;
            viewHolder.cardDetailsLayout = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
