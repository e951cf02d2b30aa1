/*
 * RecyclerView adapter for the cart list on top of BaseAdapter, which owns items, the load-more
 * flag and the footer row. Each row picks one of two holders by CartItem.isAvailable, and both
 * fill their views in bind from a CartItem. The in-stock holder watches its quantity spinner
 * through the static isUserSelection flag so that only a pick made by touch becomes a quantity
 * change, which goes through currentPosition and onQuantityChanged to the CartView. When no
 * CartView is given, remove, wishlist, notify and quantity changes are not passed on.
 */
package com.app.pepperfry.cart.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.adpaters.QuantitySpinnerAdapter;
import com.app.pepperfry.cart.contract.CartView;
import com.app.pepperfry.cart.presenter.CartManager;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.fragment.CustomDialogFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.request.ItemSelection;
import com.app.pepperfry.giftcard.model.GiftCardPerson;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

/**
 * Cart rows: an item in stock with its quantity spinner and services, or an out-of-stock item with
 * a notify-me field. Row actions go to the CartView: setItemText for a new quantity,
 * onItemPositionClick to remove, updateItem to move to the wishlist.
 */
public class CartAdapter extends BaseAdapter<RecyclerView.ViewHolder, CartItem> {
    /**
     * Item view types; the load-more footer uses whatever type BaseAdapter gives it.
     */
    private static final int TYPE_IN_STOCK = 1;
    private static final int TYPE_OUT_OF_STOCK = 2;

    /**
     * Set when the user touches a quantity spinner and cleared while a row is filled, so the
     * spinner's selection callback can tell the user's pick from the one made by bind.
     */
    public static boolean isUserSelection;

    /**
     * Null when built with the no-argument constructor; every action path checks it first.
     */
    private final CartView cartView;
    /**
     * Adapter position of the row whose quantity changed; the holder sets it right before
     * onQuantityChanged reads it, so the two steps must stay in that order.
     */
    private int currentPosition;

    public CartAdapter() {
        this(null);
    }

    public CartAdapter(CartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public int getItemViewType(int position) {
        // With load more on, the last position is the footer, whose type comes from BaseAdapter;
        // every other row is chosen by stock.
        if (loadMoreEnabled && position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        return items.get(position).isAvailable() ? TYPE_IN_STOCK : TYPE_OUT_OF_STOCK;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_OUT_OF_STOCK) {
            return new ViewHolderItemOutOfStock(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_out_of_stock, parent, false));
        }
        // Any type other than TYPE_OUT_OF_STOCK gets the in-stock row.
        return createCartViewHolder(parent, viewType);
    }

    /**
     * Being public and non-final, it can be overridden to supply another in-stock holder.
     */
    public ViewHolderUtils.BaseViewHolder createCartViewHolder(ViewGroup parent, int viewType) {
        return new CartItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false), cartView);
    }

    /**
     * Both holders extend ViewHolderUtils.BaseViewHolder, so the cast holds for every item row.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderUtils.BaseViewHolder) holder).bind(items.get(position));
    }

    /**
     * A quantity the user picked for the row at currentPosition; the screen sends it to the cart.
     */
    public void onQuantityChanged(int quantity) {
        if (cartView != null) {
            cartView.setItemText(currentPosition, String.valueOf(quantity));
        }
    }

    /**
     * Navigates only when the item has a non-empty url; a null item or blank url does nothing.
     */
    private static void openItem(CartItem item) {
        if (item != null && StringUtils.isNonEmptyString(item.itemUrl)) {
            Navigator.getInstance().navigate(item.itemUrl, null);
        }
    }

    public class CartItemViewHolder extends ViewHolderUtils.BaseViewHolder<CartItem> implements AdapterView.OnItemSelectedListener {
        @BindView(R.id.quantitySpinner)
        protected Spinner quantitySpinner;
        @BindView(R.id.tvItemName)
        protected TextView tvItemName;
        @BindView(R.id.tv_extras)
        protected TextView tvExtras;
        @BindView(R.id.tvPrice)
        protected TextView tvPrice;
        @BindView(R.id.tvAssembly)
        protected TextView tvAssembledBy;
        @BindView(R.id.tvAssemblyTitle)
        protected TextView tvAssembledTitle;
        @BindView(R.id.ivAssemblyTooltipIcon)
        protected ImageView ivAssemblyTooltipIcon;
        @BindView(R.id.tvDeliverBy)
        protected TextView tvDeliveryBy;
        @BindView(R.id.tvStockMessage)
        protected TextView tvStockMessage;
        @BindView(R.id.tvPriceWithoutDiscount)
        protected TextView tvPriceWithoutDiscount;
        @BindView(R.id.tvYouSavedAmount)
        protected TextView tvYouSavedAmount;
        @BindView(R.id.ivThumbnail)
        protected ImageView ivThumbnail;
        @BindView(R.id.remove)
        protected PfTextView remove;
        @BindView(R.id.moveToWishlist)
        protected PfTextView moveToWishlist;
        @BindView(R.id.label_tenure)
        protected PfTextView labelTenure;
        @BindView(R.id.tv_tenure)
        protected PfTextView tvTenure;
        @BindView(R.id.tag_rental)
        protected PfTextView tagRental;
        @BindView(R.id.tag_b2b)
        protected PfTextView tvTagB2B;
        @BindView(R.id.vertical_divider)
        protected View verticalDivider;
        @BindView(R.id.tvTo)
        protected PfTextView tvTo;
        @BindView(R.id.tvToValue)
        protected PfTextView tvToValue;
        @BindView(R.id.tvFrom)
        protected PfTextView tvFrom;
        @BindView(R.id.tvFromValue)
        protected PfTextView tvFromValue;
        @BindView(R.id.llGiftCardInfo)
        protected LinearLayout llGiftCardInfo;
        @BindView(R.id.llAssembly)
        protected View viewAssembly;
        @BindView(R.id.deliveryLayout)
        protected View viewDelivery;
        @BindView(R.id.view_cod)
        protected View viewCod;
        @BindView(R.id.tvcod)
        protected TextView tvCod;
        @BindView(R.id.viewDeliveryServices)
        protected View viewServices;
        @BindView(R.id.llBottomActions)
        protected View llBottomActions;
        @BindView(R.id.tvRegistryName)
        protected TextView tvRegistryName;

        protected CartItem cartItem;
        private final CartView listener;
        private final QuantitySpinnerAdapter quantityAdapter;

        @SuppressLint("ClickableViewAccessibility")
        public CartItemViewHolder(View view, CartView listener) {
            super(view);
            this.listener = listener;
            // Each holder owns its own spinner adapter, so the max and selected position set in
            // bind stay per row.
            quantityAdapter = new QuantitySpinnerAdapter(view.getContext());
            quantitySpinner.setAdapter(quantityAdapter);
            quantitySpinner.setOnItemSelectedListener(this);
            // The flag is static, so a touch on any row's spinner arms it for the next selection
            // callback; returning false lets the spinner still handle the touch and open its list.
            quantitySpinner.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isUserSelection = true;
                }
                return false;
            });
            if (listener != null) {
                // The position is read at tap time, so it matches the row's place after any list
                // changes since bind.
                remove.setOnClickListener(v -> listener.onItemPositionClick(getAdapterPosition(), cartItem));
                moveToWishlist.setOnClickListener(v -> listener.updateItem(getAdapterPosition(),
                        new ItemSelection(cartItem.itemId, true, cartItem.itemQuantity)));
            }
        }

        @Override
        public void bind(CartItem data) {
            // Cleared first so the setSelection below is not taken for a user pick.
            isUserSelection = false;
            cartItem = data;
            // An initialQuantity of 0 counts as unset and is reset through resetInitialQuantity on
            // bind.
            if (data.initialQuantity == 0) {
                data.resetInitialQuantity();
            }
            boolean rental = data.rental;
            tagRental.setVisibility(rental ? View.VISIBLE : View.GONE);
            labelTenure.setVisibility(rental ? View.VISIBLE : View.GONE);
            tvTenure.setVisibility(rental ? View.VISIBLE : View.GONE);
            tvTenure.setText(data.tenureText);
            // Gift cards and rentals get no wishlist button and no divider beside it.
            verticalDivider.setVisibility(data.giftCard || rental ? View.GONE : View.VISIBLE);
            moveToWishlist.setVisibility(data.giftCard || rental ? View.GONE : View.VISIBLE);
            tvTagB2B.setVisibility(data.b2bFlag ? View.VISIBLE : View.GONE);

            // The list reaches at least the current quantity even if stock fell below it: with 2
            // available and 3 in the cart the max is 3, so position 2 stays selectable.
            quantityAdapter.setMaxQuantity(Math.max(data.availableQuantity, data.itemQuantity));
            // Positions are zero based: quantity 1 is position 0, quantity 3 is position 2.
            quantityAdapter.setSelectedPosition(data.itemQuantity - 1);
            quantityAdapter.notifyDataSetChanged();
            // Only a selection inside the adapter's range is applied; false turns off the
            // selection animation.
            if (data.itemQuantity > 0 && data.itemQuantity <= quantityAdapter.getCount()) {
                quantitySpinner.setSelection(data.itemQuantity - 1, false);
            }
            // A gift card's quantity cannot be changed here.
            quantitySpinner.setEnabled(!data.giftCard);

            ImageLoader.loadImage(data.itemImage, ivThumbnail, getAdapterPosition(), 2);
            tvItemName.setText(data.itemName);
            tvPrice.setText(data.getFormattedPrice());
            // TextUtils.isEmpty treats null as empty, so no warranty hides the line.
            tvExtras.setVisibility(TextUtils.isEmpty(data.warranty) ? View.GONE : View.VISIBLE);
            tvExtras.setText(data.warranty);
            if (data.registryInfo != null && StringUtils.isNonEmptyString(data.registryInfo.name)) {
                tvRegistryName.setVisibility(View.VISIBLE);
                tvRegistryName.setText(data.registryInfo.name);
            } else {
                tvRegistryName.setVisibility(View.GONE);
            }

            // With a discount, the price before discount is quantity times unit price, for example
            // 2 × 4999 = 9998, shown through rupee_text beside the saved amount.
            if (StringUtils.isNonEmptyString(data.discount)) {
                tvPriceWithoutDiscount.setVisibility(View.VISIBLE);
                tvPriceWithoutDiscount.setText(PfApplication.getInstance().getApplicationContext().getString(R.string.rupee_text,
                        StringUtils.formatAmount(data.itemQuantity * data.itemPrice)));
                tvYouSavedAmount.setVisibility(View.VISIBLE);
                tvYouSavedAmount.setText(tvYouSavedAmount.getContext().getString(R.string.save_rs_off, StringUtils.formatAmount(data.discount)));
            } else {
                tvPriceWithoutDiscount.setVisibility(View.GONE);
                tvYouSavedAmount.setVisibility(View.GONE);
            }

            // Set by a pincode check when the stock fell below the quantity asked.
            tvStockMessage.setVisibility(StringUtils.isNonEmptyString(data.inventoryChangeMessage) ? View.VISIBLE : View.GONE);
            tvStockMessage.setText(data.inventoryChangeMessage);

            viewDelivery.setVisibility(StringUtils.isNonEmptyString(data.shipDate) ? View.VISIBLE : View.GONE);
            tvDeliveryBy.setText(data.shipDate);
            // A gift card with no details falls through to the else branch and shows assembly and
            // COD rows like any product.
            if (data.giftCard && data.giftCardDetails != null) {
                GiftCardPerson to = data.giftCardDetails.receiver;
                GiftCardPerson from = data.giftCardDetails.sender;
                llGiftCardInfo.setVisibility(View.VISIBLE);
                tvToValue.setText(String.format("%s %s", to.firstName, to.lastName));
                tvFromValue.setText(String.format("%s %s", from.firstName, from.lastName));
                viewAssembly.setVisibility(View.GONE);
                viewCod.setVisibility(View.GONE);
            } else {
                llGiftCardInfo.setVisibility(View.GONE);
                viewAssembly.setVisibility(StringUtils.isNonEmptyString(data.assemblyMessage) ? View.VISIBLE : View.GONE);
                tvAssembledBy.setText(data.assemblyMessage);
                ivAssemblyTooltipIcon.setVisibility(StringUtils.isNonEmptyString(data.assemblyNote) ? View.VISIBLE : View.GONE);
                viewCod.setVisibility(StringUtils.isNonEmptyString(data.codText) ? View.VISIBLE : View.GONE);
                tvCod.setText(data.codText);
            }
            // Reads all four rows set above, so this must stay last; the services block hides when
            // none of them shows.
            boolean services = viewCod.getVisibility() == View.VISIBLE || viewAssembly.getVisibility() == View.VISIBLE
                    || viewDelivery.getVisibility() == View.VISIBLE || llGiftCardInfo.getVisibility() == View.VISIBLE;
            viewServices.setVisibility(services ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Skips calls not started by a touch, such as the one from bind's setSelection, and
            // any before the first bind.
            if (!isUserSelection || cartItem == null) {
                return;
            }
            // Cleared at once so one touch yields at most one quantity change.
            isUserSelection = false;
            // Position 2 means quantity 3.
            int quantity = position + 1;
            quantityAdapter.setSelectedPosition(position);
            // Picking the quantity already in the cart sends nothing.
            if (quantity != cartItem.itemQuantity) {
                currentPosition = getAdapterPosition();
                onQuantityChanged(quantity);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        public void onNavigationItemsClick() {
            openItem(cartItem);
        }

        /**
         * The dialog needs a FragmentActivity to reach its fragment manager; its title is the
         * assembly heading's text and its body the item's assemblyNote.
         */
        public void showToolTip() {
            if (cartItem != null && itemView.getContext() instanceof FragmentActivity) {
                CustomDialogFragment.newInstance(tvAssembledTitle.getText().toString(), cartItem.assemblyNote)
                        .show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), CustomDialogFragment.TAG);
            }
        }
    }

    /**
     * Inner class that reads the adapter's cartView directly instead of taking a listener.
     */
    public class ViewHolderItemOutOfStock extends ViewHolderUtils.BaseViewHolder<CartItem> {
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tvUserEmail)
        EditText tvUserEmail;
        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.remove)
        PfTextView remove;
        @BindView(R.id.moveToWishlist)
        PfTextView moveToWishlist;

        private CartItem cartItem;

        ViewHolderItemOutOfStock(View view) {
            super(view);
            // Without a CartView, remove and wishlist taps are not wired.
            if (cartView != null) {
                remove.setOnClickListener(v -> cartView.onItemPositionClick(getAdapterPosition(), cartItem));
                moveToWishlist.setOnClickListener(v -> cartView.updateItem(getAdapterPosition(),
                        new ItemSelection(cartItem.itemId, true, cartItem.itemQuantity)));
            }
        }

        @Override
        public void bind(CartItem data) {
            // Only the name and image are filled; bind leaves the email field as it is.
            cartItem = data;
            tvItemName.setText(data.itemName);
            ImageLoader.loadImage(data.itemImage, ivThumbnail, getAdapterPosition(), 2);
        }

        public void onNavigationItemsClick() {
            openItem(cartItem);
        }

        /**
         * ButterKnife wires this to the tvNotifyMe tap; the typed email is trimmed and handed with
         * the cartView to CartManager.notifyWhenInStock, and an empty field is passed on as empty
         * text.
         */
        @OnClick(R.id.tvNotifyMe)
        public void onNotifyClick() {
            if (cartItem != null && cartView != null) {
                CartManager.notifyWhenInStock(cartItem.itemId, tvUserEmail.getText().toString().trim(), cartView);
            }
        }
    }
}
