package com.app.pepperfry.util;

import com.app.pepperfry.analytics.source.CouponAnalyticsSource;
import com.app.pepperfry.data.model.B2BDetails;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.FormModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide session state, kept in memory for the life of the process: the cart as last loaded
 * (items by item id, with counts and total kept in step), the checkout in progress (addresses,
 * payment choices, B2B details), the order being paid, and whether LMS events are on.
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    /** updateCartItems mode: only the prices of items already in the cart are refreshed. */
    public static final int UPDATE_PRICES = 1;
    /** updateCartItems mode: the given items replace (or join) the cart entries. */
    public static final int UPDATE_ITEMS = 2;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public static AppSession getSession() {
        return INSTANCE;
    }

    private AppSession() {
    }

    // ---- cart ----

    /** Cart items by item id, in the order the server sent them. */
    public Map<String, CartItem> cartItems = new LinkedHashMap<>();
    /** Number of cart entries (the toolbar badge). */
    public int cartCount;
    /** Number of units over all entries. */
    public int itemCount;
    /** Sum of price times quantity over all entries. */
    public float totalPrice;
    /** totalPrice as sent to the server. */
    public String cartTotal = "0";
    public boolean cartLoaded;
    public boolean charityEnabled;
    /** The user added the charity contribution; the grand total is then read with it. */
    public boolean charityAdded;
    public String grNote;
    public String deliveryLocation;
    public CouponAnalyticsSource couponAnalyticsSource;

    // ---- checkout ----

    public boolean checkoutInProgress;
    public boolean paymentStep;
    public boolean validated;
    public boolean shippingAddressAdded;
    public boolean billingAddressAdded;
    public boolean hasBillingAddress;
    public boolean differentBillingAddress;
    public boolean billingSameAsShippingDisabled;
    public boolean shippingSelected;
    public boolean billingSelected;
    public boolean shippingChanged;
    public boolean billingChanged;
    public boolean shippingRefreshRequired;
    public boolean billingRefreshRequired;
    public boolean shippingUpdated;
    public boolean billingUpdated;
    public boolean shippingEditRequested;
    public boolean billingEditRequested;
    public String pendingRedirect = "";
    public String pendingSource = "";

    // ---- payment ----

    public String giftCardDetails;
    /** Wallet payment option and amount used with the chosen option; id 0 means none. */
    public long pfwalletOptionId;
    public long pfwalletAmount;
    public boolean isGrowTree;
    public boolean isBankPromo;
    public String paymentParam;
    public boolean showContribution;
    public boolean awaitingPaymentTransaction;
    public boolean hasFinanceData;
    public FinanceData financeData;

    // ---- B2B ----

    public boolean hasB2BDetails;
    public B2BDetails b2bDetails;
    public FormModel gstDetails;

    // ---- order ----

    public String orderId;
    public int orderEntityId;
    public boolean hasOrderEntity;
    /** Amount to pay for the order, as text. */
    public String amount;
    public boolean isCharity;
    /** The order is paid through a payment link (link to pay). */
    public boolean isL2pOrder;
    public String incrementId;
    public boolean orderPending;

    // ---- LMS ----

    /** LMS events are sent (the config's lms_matrix_enabled). */
    public boolean lmsEnabled;
    public String listingSessionId;

    public void setLmsMatrixEnabled(boolean enabled) {
        this.lmsEnabled = enabled;
    }

    public boolean isLmsEnabled() {
        return lmsEnabled;
    }

    // ---- cart operations ----

    /** Replaces the cart with the given items; null empties it. */
    public void setCartItems(Map<String, CartItem> items) {
        cartItems.clear();
        if (items != null) {
            cartItems.putAll(items);
        }
        recount();
    }

    public void addCartItems(Map<String, CartItem> items) {
        if (items != null) {
            cartItems.putAll(items);
        }
        recount();
    }

    /**
     * Applies items from a cart update: with UPDATE_PRICES only the price fields of items already
     * in the cart change; otherwise each item replaces its entry or joins the cart.
     */
    public void updateCartItems(List<CartItem> items, int mode) {
        if (items != null) {
            for (CartItem item : items) {
                if (item == null || item.itemId == null) continue;
                CartItem current = cartItems.get(item.itemId);
                if (mode == UPDATE_PRICES) {
                    if (current != null) {
                        current.itemPrice = item.itemPrice;
                        current.offerPrice = item.offerPrice;
                        current.discount = item.discount;
                        current.totalPrice = item.totalPrice;
                    }
                } else {
                    cartItems.put(item.itemId, item);
                }
            }
        }
        recount();
    }

    public void removeCartItems(List<String> itemIds) {
        if (itemIds != null) {
            for (String id : itemIds) {
                cartItems.remove(id);
            }
        }
        recount();
    }

    public void clearCart() {
        cartItems.clear();
        cartLoaded = false;
        recount();
    }

    public boolean hasItem(String itemId) {
        return itemId != null && cartItems.containsKey(itemId);
    }

    /** Units of the item in the cart, 0 when it is not there. */
    public int getQuantity(String itemId) {
        CartItem item = itemId != null ? cartItems.get(itemId) : null;
        return item != null ? item.itemQuantity : 0;
    }

    /** What the session knows about the product: whether it is in the cart and how many. */
    public StoreState getStoreState(String productId) {
        return new StoreState(hasItem(productId), getQuantity(productId));
    }

    private void recount() {
        int units = 0;
        float total = 0f;
        for (CartItem item : cartItems.values()) {
            units += item.itemQuantity;
            total += item.itemPrice * item.itemQuantity;
        }
        cartCount = cartItems.size();
        itemCount = units;
        totalPrice = total;
        cartTotal = String.valueOf(total);
    }

    // ---- resets ----

    /** Forgets the order being paid. */
    public void clearOrder() {
        orderId = null;
        orderEntityId = 0;
        hasOrderEntity = false;
        amount = null;
        isCharity = false;
        isL2pOrder = false;
        incrementId = null;
        awaitingPaymentTransaction = false;
    }

    /** Forgets the checkout in progress: address choices, payment choices and B2B details. */
    public void clearCheckout() {
        checkoutInProgress = false;
        paymentStep = false;
        validated = false;
        shippingAddressAdded = false;
        billingAddressAdded = false;
        shippingSelected = false;
        billingSelected = false;
        shippingChanged = false;
        billingChanged = false;
        shippingUpdated = false;
        billingUpdated = false;
        shippingEditRequested = false;
        billingEditRequested = false;
        pendingRedirect = "";
        pendingSource = "";
        giftCardDetails = null;
        pfwalletOptionId = 0;
        pfwalletAmount = 0;
        isGrowTree = false;
        isBankPromo = false;
        paymentParam = null;
        showContribution = false;
        hasFinanceData = false;
        financeData = null;
        clearB2bDetails();
    }

    public void clearB2bDetails() {
        hasB2BDetails = false;
        b2bDetails = null;
    }

    /**
     * Finance fields added to the payment request, in the order they were put.
     */
    public static final class FinanceData {
        public final Map<String, Object> fields = new LinkedHashMap<>();

        public void appendTo(JSONObject json) throws JSONException {
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
