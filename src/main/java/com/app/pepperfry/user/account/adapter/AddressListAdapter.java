/*
 * Shows a list of addresses under a single header row in a RecyclerView. Adapter position 0 is the
 * header (view type 0, HeaderViewHolder), and each later position is an address card (type 1)
 * showing item position minus one. getItemCount adds the header only when there is at least one
 * address. The radio button, edit and delete buttons and the card body each forward clicks through
 * ItemClickListener to the AddressItemView with the model, the clicked view and the item index.
 * showEditButton, selectedAddressId and source are static and shared by every instance, and bind
 * reads them, so they must be set before rows are bound.
 */
package com.app.pepperfry.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.pepperfry.user.account.data.AddressItemView;

public final class AddressListAdapter extends BaseAdapter {
    /**
     * Static, so setShowEditButton changes every adapter instance; it takes effect at the next
     * bind.
     */
    private static boolean showEditButton = true;
    /**
     * Compared with each address's entityId to decide which radio button is checked, but only when
     * source is not MY_ACCOUNT; callers assign it directly.
     */
    public static String selectedAddressId = "";
    /**
     * Static and overwritten by each new adapter, so the most recently constructed adapter's
     * source applies to all of them.
     */
    private static String source;
    private AddressItemView listener;

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder xVar, int i) {
        // The header holder fails the instanceof check below, so nothing is bound for position 0.
        ViewHolderUtils.BaseViewHolder baseViewHolder = (ViewHolderUtils.BaseViewHolder) xVar;
        if (baseViewHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) baseViewHolder;
            // Position 0 is the header, so items are shifted by one
            viewHolder.bind((AddressModel) getItems().get(i - 1));
            // Each of the four views gets its own listener carrying the item index, for example
            // index 2 for adapter position 3, and the listener receives the clicked view so it can
            // tell them apart.
            viewHolder.rbSelectAddress.setOnClickListener(new ItemClickListener(i - 1));
            viewHolder.btnAddressDelete.setOnClickListener(new ItemClickListener(i - 1));
            viewHolder.btnAddressEdit.setOnClickListener(new ItemClickListener(i - 1));
            viewHolder.cardDetailsLayout.setOnClickListener(new ItemClickListener(i - 1));
        }
    }

    /**
     * Remembers the item index captured at bind time and reports the matching model when clicked.
     */
    final class ItemClickListener implements View.OnClickListener {
        private int position;

        public ItemClickListener(int i) {
            this.position = i;
        }

        /**
         * Example of the clamp: with two items left and a stored index of 2, the index becomes 1
         * and the last address is reported.
         */
        @Override
        public final void onClick(View view) {
            // Clamp to the last item in case the list shrank since binding
            this.position = this.position < AddressListAdapter.this.items.size() ? this.position : AddressListAdapter.this.items.size() - 1;
            AddressListAdapter.this.listener.onItemClick((AddressModel) AddressListAdapter.this.items.get(this.position), view, this.position);
        }
    }

    /**
     * Only the listener is per instance; the source string goes to the shared static field.
     */
    public AddressListAdapter(AddressItemView addressItemView, String str) {
        this.listener = addressItemView;
        source = str;
    }

    public static void setShowEditButton(boolean z) {
        showEditButton = z;
    }

    @Override
    public final int getItemCount() {
        // An empty list yields no rows at all, so the header is hidden too; four addresses give
        // five rows.
        if (super.getItemCount() == 0) {
            return 0;
        }
        // One extra row for the header
        return super.getItemCount() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Only types 0 and 1 come from getItemViewType, so the null branch is never reached
        // through it.
        if (i == 0) {
            return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_list_header, viewGroup, false));
        }
        if (1 == i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_address_card_item, viewGroup, false));
        }
        return null;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only position 0 is the header; every other position is an address card.
        if (i == 0) {
            return 0;
        }
        return 1;
    }

    public static class ViewHolder extends ViewHolderUtils.BaseViewHolder<AddressModel> {
        @BindView(R.id.btnAddressDelete)
        PfTextView btnAddressDelete;
        @BindView(R.id.btnAddressEdit)
        PfTextView btnAddressEdit;
        @BindView(R.id.card_details_layout)
        ConstraintLayout cardDetailsLayout;
        /**
         * Resolved once per holder in the constructor, then used for the disabled delete button's
         * text.
         */
        int greyColor;
        @BindView(R.id.rbSelectAddress)
        RadioButton rbSelectAddress;
        @BindView(R.id.tvAddressDetails)
        PfTextView tvAddressDetails;
        @BindView(R.id.tvDefault)
        PfTextView tvDefault;
        @BindView(R.id.tvName)
        PfTextView tvName;
        @BindView(R.id.tvPhoneNumber)
        PfTextView tvPhoneNumber;
        int primaryColor;

        public ViewHolder(View view) {
            super(view);
            this.rbSelectAddress.setClickable(false);
            // Both colours are read from the row's context once, so bind can switch the delete
            // button's colour without further lookups.
            Context context = view.getContext();
            this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary_end);
            this.greyColor = ContextCompat.getColor(context, R.color.material_l_grey);
        }

        @Override
        public final void bind(AddressModel addressModel) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden edit button takes up no space.
            this.btnAddressEdit.setVisibility(showEditButton ? 0 : 8);
            // In the account screen the radio button marks the default address (status "1"), whose
            // delete button is disabled and greyed; other sources check the radio only for the
            // address whose id matches selectedAddressId.
            if ("MY_ACCOUNT".equals(AddressListAdapter.source)) {
                if (addressModel.status.equals("1")) {
                    this.tvDefault.setVisibility(View.VISIBLE);
                    this.btnAddressDelete.setEnabled(false);
                    this.btnAddressDelete.setTextColor(this.greyColor);
                    this.rbSelectAddress.setChecked(true);
                } else {
                    this.tvDefault.setVisibility(View.INVISIBLE);
                    this.btnAddressDelete.setEnabled(true);
                    this.btnAddressDelete.setTextColor(this.primaryColor);
                    this.rbSelectAddress.setChecked(false);
                }
            } else if (addressModel.entityId.equals(AddressListAdapter.selectedAddressId)) {
                this.rbSelectAddress.setChecked(true);
            } else {
                this.rbSelectAddress.setChecked(false);
            }
            this.tvName.setText(addressModel.name);
            this.tvAddressDetails.setText(addressModel.address);
            // Adds a second line such as "\nMumbai, Maharashtra - 400001" after the street address
            // set just above.
            this.tvAddressDetails.append(String.format("\n%s, %s - %s", new Object[]{addressModel.city, addressModel.state, addressModel.postcode}));
            this.tvPhoneNumber.setText(addressModel.mobile);
        }
    }

    /**
     * Holder for the static header row; its layout needs no data, so bind does nothing.
     */
    public static final class HeaderViewHolder extends ViewHolderUtils.BaseViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object obj) {
        }
    }
}
