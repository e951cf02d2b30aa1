/*
 * Shows saved addresses as selectable cards and reports the user's choices through a listener. The
 * adapter inflates one card layout per row and hands its listener, address type and delete-hiding
 * flag to each holder. Binding a row casts the item at that position to AddressModel, fills the
 * card text, and wires the radio button, card, edit and delete controls to listener callbacks
 * tagged with the address type. When a bound model is already selected, the holder also sets a
 * shipping or billing flag on the shared session object, for type 0 or 1.
 */
package com.app.pepperfry.user.checkoutaddress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.util.AppSession;

public final class CheckoutAddressAdapter extends BaseAdapter {

    private final AddressActionListener listener;
    /**
     * Passed unchanged to every holder and echoed back in select and edit callbacks; bind maps 0
     * to the shipping session flag and 1 to the billing one.
     */
    private final int addressType;
    /**
     * When true, every card hides its delete button.
     */
    private final boolean hideDelete;

    public CheckoutAddressAdapter(AddressActionListener listener, int addressType, boolean hideDelete) {
        this.listener = listener;
        this.addressType = addressType;
        this.hideDelete = hideDelete;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.rv_address_card_item, parent, false);
        // Each holder keeps its own copy of the adapter's settings, so they stay fixed for the
        // adapter's lifetime.
        return new AddressViewHolder(v, listener, addressType, hideDelete);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AddressViewHolder) holder).bind((AddressModel) getItems().get(position));
    }

    /**
     * Callbacks from a card; deletion carries no address type, unlike selection and editing.
     */
    public interface AddressActionListener {
        void onAddressSelected(int addressType, AddressModel model);

        void onAddressDeleted(AddressModel model);

        void onAddressEdited(int addressType, AddressModel model);
    }

    static class AddressViewHolder extends ViewHolderUtils.BaseViewHolder<AddressModel> {

        @BindView(R.id.card_details_layout)
        ConstraintLayout cardDetailsLayout;
        @BindView(R.id.tvDefault)
        PfTextView tvDefault;
        @BindView(R.id.rbSelectAddress)
        RadioButton rbSelectAddress;
        @BindView(R.id.tvName)
        PfTextView tvName;
        @BindView(R.id.tvAddressDetails)
        PfTextView tvAddressDetails;
        @BindView(R.id.tvPhoneNumber)
        PfTextView tvPhoneNumber;
        @BindView(R.id.btnAddressDelete)
        PfTextView btnAddressDelete;
        @BindView(R.id.btnAddressEdit)
        PfTextView btnAddressEdit;

        private final AddressActionListener listener;
        int primaryColor;
        int greyColor;

        private final int addressType;
        private final boolean hideDelete;

        AddressViewHolder(View v, AddressActionListener listener, int addressType, boolean hideDelete) {
            super(v);
            this.listener = listener;
            this.addressType = addressType;
            this.hideDelete = hideDelete;
            // Colours are resolved once per holder and reused on every bind to tint the delete
            // button.
            primaryColor = ContextCompat.getColor(v.getContext(), R.color.colorPrimary_end);
            greyColor = ContextCompat.getColor(v.getContext(), R.color.material_l_grey);
        }

        @Override
        public void bind(AddressModel model) {
            // A null item leaves the card showing whatever an earlier bind put in it.
            if (model == null) return;

            if (hideDelete) {
                btnAddressDelete.setVisibility(View.GONE);
            } else {
                btnAddressDelete.setVisibility(View.VISIBLE);
            }

            tvDefault.setVisibility(model.defaultAddress ? View.VISIBLE : View.GONE);
            tvName.setText(model.name);
            tvAddressDetails.setText(model.address);
            // Adds a second line of city, then state, a hyphen and postcode, e.g. "\nMumbai,
            // MH-400001".
            tvAddressDetails.append(String.format("\n%s, %s-%s", model.city, model.state, model.postcode));
            tvPhoneNumber.setText(model.mobile);

            // Detaching the old listener before setChecked stops a recycled holder from firing a
            // selection callback just because its checked state is being restored.
            rbSelectAddress.setOnCheckedChangeListener(null);
            rbSelectAddress.setChecked(model.selected);
            // Remember in the session that an address of this type is already selected
            if (model.selected) {
                if (addressType == 0) {
                    AppSession.getInstance().shippingSelected = true;
                } else if (addressType == 1) {
                    AppSession.getInstance().billingSelected = true;
                }
            }
            // Only a change to checked reports a selection; unchecking is ignored.
            rbSelectAddress.setOnCheckedChangeListener((v, checked) -> onSelectChanged(model, v, checked));

            cardDetailsLayout.setOnClickListener(v -> onCardClick(model, v));

            btnAddressEdit.setOnClickListener(v -> onEditClick(model, v));

            // Default addresses get a grey delete label and others the primary colour; the button
            // stays clickable either way.
            btnAddressDelete.setTextColor(model.defaultAddress ? greyColor : primaryColor);

            btnAddressDelete.setOnClickListener(v -> onDeleteClick(model, v));
        }

        private void onSelectChanged(AddressModel model, CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                listener.onAddressSelected(addressType, model);
            }
        }

        private void onCardClick(AddressModel model, View v) {
            // Tapping anywhere on the card reports a selection directly, without changing the
            // radio button here.
            listener.onAddressSelected(addressType, model);
        }

        private void onEditClick(AddressModel model, View view) {
            listener.onAddressEdited(addressType, model);
        }

        private void onDeleteClick(AddressModel model, View v) {
            listener.onAddressDeleted(model);
        }
    }
}
