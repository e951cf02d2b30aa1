/*
 * Shows cart items read-only on the retry-payment screen by reusing CartAdapter with a holder that
 * replaces the quantity picker with a fixed label. Both holder factories return that holder, and
 * quantity changes are ignored. bind fills the inherited cart row views from a CartItem: rental
 * tenure, price with an optional saving, delivery, assembly, cash-on-delivery and gift card
 * sections, and a B2B tag. A services container is shown whenever one of its sections ends up
 * visible.
 */
package com.app.pepperfry.checkout.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.ui.CartAdapter;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.giftcard.model.GiftCardPerson;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

public final class RetryPaymentCartItemAdapter extends CartAdapter {
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Routes through createCartViewHolder so every row, whatever its view type, becomes a
        // read-only retry holder.
        return createCartViewHolder(parent, viewType);
    }

    /**
     * Left empty because quantity cannot be edited on these rows.
     */
    @Override
    public final void onQuantityChanged(int quantity) {
    }

    @Override
    public final ViewHolderUtils.BaseViewHolder createCartViewHolder(ViewGroup parent, int viewType) {
        return new RetryPaymentCartItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false));
    }

    public class RetryPaymentCartItemViewHolder extends CartAdapter.CartItemViewHolder {
        @BindView(R.id.quantity_label)
        TextView quantityLabel;

        @Override
        public final void bind(CartItem data) {
            // Clears the static flag shared with CartAdapter before binding.
            CartAdapter.isUserSelection = false;
            this.cartItem = data;
            // Holds GONE and is used only as the B2B tag's visibility for items that are not B2B.
            int giftVisibility = View.GONE;
            if (data.rental) {
                this.tagRental.setVisibility(View.VISIBLE);
                this.labelTenure.setVisibility(View.VISIBLE);
                this.tvTenure.setVisibility(View.VISIBLE);
                this.tvTenure.setText(data.tenureText);
            } else {
                this.tagRental.setVisibility(View.GONE);
                this.labelTenure.setVisibility(View.GONE);
                this.tvTenure.setVisibility(View.GONE);
            }
            // Gift card and rental rows hide the vertical divider.
            if (data.giftCard || data.rental) {
                this.verticalDivider.setVisibility(View.GONE);
            } else {
                this.verticalDivider.setVisibility(View.VISIBLE);
            }
            TextView textView = this.quantityLabel;
            textView.setText(textView.getContext().getString(R.string.qty, String.valueOf(data.itemQuantity)));
            // An initialQuantity of 0 triggers resetInitialQuantity on the item before display
            // continues.
            if (data.initialQuantity == 0) {
                data.resetInitialQuantity();
            }
            if (!(data.itemImage == null || data.itemImage.isEmpty())) {
                ImageLoader.loadImage(data.itemImage, this.ivThumbnail, this.getAdapterPosition(), 2);
            }
            if (StringUtils.isNonEmptyString(data.shipDate)) {
                this.viewDelivery.setVisibility(View.VISIBLE);
                this.tvDeliveryBy.setText(data.shipDate);
            } else {
                this.viewDelivery.setVisibility(View.GONE);
            }
            this.tvItemName.setText(data.itemName);
            this.tvPrice.setText(data.getFormattedPrice());
            if (TextUtils.isEmpty(data.warranty)) {
                this.tvExtras.setVisibility(View.GONE);
            } else {
                this.tvExtras.setVisibility(View.VISIBLE);
                this.tvExtras.setText(data.warranty);
            }
            // The original price and the saving appear only for an available item with a non-empty
            // discount. The original price is quantity times unit price, so 2 × 4999 gives 9998
            // before formatting.
            if (!data.isAvailable() || !StringUtils.isNonEmptyString(data.discount)) {
                this.tvPriceWithoutDiscount.setVisibility(View.GONE);
                this.tvYouSavedAmount.setVisibility(View.GONE);
            } else {
                this.tvPriceWithoutDiscount.setVisibility(View.VISIBLE);
                this.tvPriceWithoutDiscount.setText(PfApplication.getInstance().getApplicationContext().getString(R.string.rupee_text, StringUtils.formatAmount(data.itemQuantity * data.itemPrice)));
                this.tvYouSavedAmount.setVisibility(View.VISIBLE);
                if (StringUtils.isNonEmptyString(data.discount)) {
                    this.tvYouSavedAmount.setVisibility(View.VISIBLE);
                    this.tvYouSavedAmount.setText(this.tvYouSavedAmount.getContext().getString(R.string.save_rs_off, StringUtils.formatAmount(String.valueOf(data.discount))));
                } else {
                    this.tvYouSavedAmount.setVisibility(View.GONE);
                }
            }
            // Items that are not gift cards, and gift cards without details, get the assembly and
            // cash-on-delivery sections. Gift cards with details show the receiver and sender
            // names instead and hide assembly.
            if (!data.giftCard || data.giftCardDetails == null) {
                this.llGiftCardInfo.setVisibility(View.GONE);
                if (StringUtils.isNonEmptyString(data.assemblyMessage)) {
                    this.viewAssembly.setVisibility(View.VISIBLE);
                    this.tvAssembledBy.setText(data.assemblyMessage);
                    if (StringUtils.isNonEmptyString(data.assemblyNote)) {
                        this.ivAssemblyTooltipIcon.setVisibility(View.VISIBLE);
                    } else {
                        this.ivAssemblyTooltipIcon.setVisibility(View.GONE);
                    }
                } else {
                    this.viewAssembly.setVisibility(View.GONE);
                }
                if (StringUtils.isNonEmptyString(data.codText)) {
                    this.viewCod.setVisibility(View.VISIBLE);
                    this.tvCod.setText(data.codText);
                } else {
                    // Cash-on-delivery is set to INVISIBLE rather than GONE, so its space stays
                    // reserved. It then does not count as visible in the services check below.
                    this.viewCod.setVisibility(View.INVISIBLE);
                }
            } else {
                GiftCardPerson to = data.giftCardDetails.receiver;
                GiftCardPerson from = data.giftCardDetails.sender;
                this.llGiftCardInfo.setVisibility(View.VISIBLE);
                this.tvToValue.setText(String.format("%s %s", to.firstName, to.lastName));
                this.tvFromValue.setText(String.format("%s %s", from.firstName, from.lastName));
                this.viewAssembly.setVisibility(View.GONE);
            }
            // A visibility of 0 is View.VISIBLE, so the services container shows when at least one
            // of the cash-on-delivery, assembly, delivery or gift-card sections is visible.
            if (this.viewCod.getVisibility() == 0 || this.viewAssembly.getVisibility() == 0 || this.viewDelivery.getVisibility() == 0 || this.llGiftCardInfo.getVisibility() == 0) {
                this.viewServices.setVisibility(View.VISIBLE);
            } else {
                this.viewServices.setVisibility(View.GONE);
            }
            this.tvTagB2B.setVisibility(data.b2bFlag ? View.VISIBLE : giftVisibility);
        }

        private RetryPaymentCartItemViewHolder(View view) {
            super(view, null);
            // Turns the inherited cart row into a read-only view. Bottom actions, the stock
            // message and the quantity spinner are hidden, the name and thumbnail are disabled,
            // and the fixed quantity label is shown instead.
            this.llBottomActions.setVisibility(View.GONE);
            this.tvItemName.setEnabled(false);
            this.ivThumbnail.setEnabled(false);
            this.tvStockMessage.setVisibility(View.GONE);
            this.quantitySpinner.setVisibility(View.GONE);
            this.quantityLabel.setVisibility(View.VISIBLE);
        }
    }
}
