/*
 * Presenter for the cart screen: it fires cart requests and, when the network layer calls back,
 * updates the shared cart model and the session cart, then drives the view. Each reply is routed
 * by the endpoint tag read from the response. parseResponse decodes the body and merges it into
 * cartDetails and AppSession. saveResponse relies on parseResponse having run first for the same
 * response: it uses the flags computed there and the pincode reply held in cartResponse to pick
 * the view action and set cartState. Errors are routed by the same tag in reportServerError, and
 * refresh detaches the view.
 */
package com.app.pepperfry.cart.presenter;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.lms.CartActionLMSRequestModel;
import com.app.pepperfry.cart.CartUpdateRequest;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.callbacks.CartState;
import com.app.pepperfry.cart.contract.CartView;
import com.app.pepperfry.checkout.model.DeliveryIssueItem;
import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.FloodlightTracker;
import com.app.pepperfry.common.base.ui.CartFragment2;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.CartMainModel;
import com.app.pepperfry.data.model.CartUpdateResponse;
import com.app.pepperfry.data.model.CouponResponse;
import com.app.pepperfry.data.model.FormModel;
import com.app.pepperfry.user.account.listener.AddressCallback;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;
import com.app.pepperfry.voucher.VoucherPresenter;
import com.app.pepperfry.voucher.VoucherView;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartManager extends BasePresenter<CartView> implements AddressCallback {

    private static final String TAG2        = "c";
    /**
     * Last state chosen by saveResponse from the CartState constants; it is left unchanged when
     * the cart turns out empty.
     */
    public              int           cartState;
    /**
     * Cart being shown. It is replaced on a full load and patched in place by every other reply,
     * so most branches assume a full load has already set it.
     */
    public              CartMainModel cartDetails;
    public              boolean       shouldRefresh = true;
    /**
     * Set from outside; used only to label the coupon tracking events for removal and for an
     * invalid apply.
     */
    public              String        couponCode;
    /**
     * Pincode-check reply kept from parseResponse so that saveResponse can act on its alerts; each
     * pincode reply overwrites it.
     */
    private             com.app.pepperfry.cart.model.CartResponse cartResponse;

    /**
     * Leaves no view attached; the view calls in this class check isViewAttached before using it.
     */
    public CartManager() {
    }

    public CartManager(CartView view) {
        setView(view);
    }


    /**
     * Tells the view it is finished, then asks the server to remove every item in the session
     * cart, tagging each one as out of stock for tracking. Items get positions 0, 1, 2 and so on
     * in session map order. The counter passed on is one past the item count, so two items send 3.
     * Quantity "0" is sent for all ids. A synchronous AppException goes to onError; otherwise the
     * reply arrives later under the remove_cart tag.
     */
    public void notifyError() {
        if (isViewAttached())
            view.onFinish();

        RequestExecutor executor = NetworkClient.getInstance();
        String url = UrlBuilder.buildUrl(ApiEndpoint.remove_cart.getApi(), null);
        ApiRequest apiRequest = new ApiRequest(url, "POST");
        apiRequest.useCache = false;
        // The endpoint tag rides in the tag field and comes back as contentLength, which lets
        // parseResponse pick its branch.
        apiRequest.tag = ApiEndpoint.remove_cart.getTag();

        List<String> stringsList = new ArrayList<>();
        HashMap<String, CartActionLMSRequestModel.CartProductData> idsMapper = new HashMap<>();

        Set<String> IDs = AppSession.getInstance().cartItems.keySet();

        int i = 0;
        for (String id : IDs) {
            stringsList.add(id);
            idsMapper.put(id, new CartActionLMSRequestModel.CartProductData(1, i++, null, null, null, null));
        }

        CartUpdateRequest request = new CartUpdateRequest(stringsList, "0",
                TrackingMapper.buildRemovalRequest(idsMapper, ++i, "out_of_stock"));
        apiRequest.body = JsonUtils.getGson().toJson(request);
        try {
            executor.execute(apiRequest, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
        }
    }

    /**
     * Decodes the body, carried in reasonPhrase, by endpoint tag and merges it into cartDetails
     * and the session cart. It returns false only when a cart update or full cart body cannot be
     * parsed. After any branch it republishes product tracking, recomputes the grand total using
     * the session charity choice, and recomputes the availability, COD and B2B flags that
     * saveResponse reads.
     */
    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {

        int tag = response.contentLength;
        // Pincode check: copies serviceability data onto the matching items, then applies
        // inventory limits, the price summary and the coupon.
        if (tag == ApiEndpoint.check_pincode_in_cart.getTag()) {
            cartResponse = JsonUtils.fromJson(response.reasonPhrase, com.app.pepperfry.cart.model.CartResponse.class);
            if (cartResponse != null) {
                if (cartResponse.serviceabilityDetails != null) {
                    List<CartItem> products = cartResponse.serviceabilityDetails.products;
                    if (products != null && !products.isEmpty()) {
                        for (CartItem cartItem : products) {
                            // Products whose item id is not in cartDetails are skipped.
                            CartItem item = cartDetails.cartItems.get(cartItem.itemId);
                            if (item == null) continue;
                            item.shipDate = cartItem.shipDate;
                            item.assemblyMessage = cartItem.assemblyMessage;
                            item.assemblyNote = cartItem.assemblyNote;
                            item.codText = cartItem.codText;
                            item.codFlag = cartItem.codFlag;
                            // A non-positive available quantity in this reply leaves the stored
                            // one as it is; for example, 0 keeps an earlier 4.
                            if (cartItem.availableQuantity > 0)
                                item.availableQuantity = cartItem.availableQuantity;
                            item.inventoryChangeMessage = null;
                        }
                    }
                    cartDetails.codNote = cartResponse.codNote;
                    cartDetails.inventoryError = null;
                }

                // Inventory limits clamp the chosen quantity down to what is available:
                // itemQuantity 3 with availableQuantity 1 becomes 1, while 1 with 5 stays 1.
                // Prices and the change message are replaced with the server's.
                if (cartResponse.inventoryError != null &&
                        cartResponse.inventoryError.products != null &&
                        !cartResponse.inventoryError.products.isEmpty()) {
                    List<CartItem> products = cartResponse.inventoryError.products;
                    for (CartItem cartItem : products) {
                        CartItem item = cartDetails.cartItems.get(cartItem.itemId);
                        if (item != null) {
                            if (item.itemQuantity > cartItem.availableQuantity)
                                item.itemQuantity = cartItem.availableQuantity;
                            item.availableQuantity = cartItem.availableQuantity;
                            item.inventoryChangeMessage = cartItem.inventoryChangeMessage;
                            item.offerPrice = cartItem.offerPrice;
                            item.discount = cartItem.discount;
                            item.itemPrice = cartItem.itemPrice;
                        }
                    }
                }

                // A missing price summary keeps the previous one rather than clearing it.
                if (cartResponse.priceSummary != null)
                    cartDetails.priceSummary = cartResponse.priceSummary;

                // A failed coupon (status false) shows its message before the coupon is stored.
                if (cartResponse.coupon != null) {
                    showCouponMessage(cartResponse.coupon);
                    cartDetails.coupon = cartResponse.coupon;
                }

                cartDetails.refreshGrandTotal(AppSession.getInstance().charityAdded);
                cartDetails.skipAddress = cartResponse.skipAddress;
                cartDetails.assemblyError = cartResponse.assemblyError;
                cartDetails.addressError = cartResponse.addressError;
                cartDetails.codNote = cartResponse.codNote;
            }
        } else if (tag == ApiEndpoint.apply_coupon.getTag() || tag == ApiEndpoint.remove_coupon.getTag()) {
            CartUpdateResponse cartUpdate = JsonUtils.fromJson(response.reasonPhrase, CartUpdateResponse.class);
            if (cartUpdate == null) {
                return false;
            }

            List<CartItem> cartItems = cartUpdate.cartItems;
            if (cartItems != null && !cartItems.isEmpty()) {
                AppSession.getInstance().updateCartItems(cartItems, 1);
                cartDetails.cartItems = AppSession.getInstance().cartItems;
            }
            if (cartDetails != null) {
                applyCartResponse(cartUpdate);
            }
        } else if (tag == ApiEndpoint.move_to_wishlist_from_cart.getTag()) {
            CartUpdateResponse cartUpdate = JsonUtils.fromJson(response.reasonPhrase, CartUpdateResponse.class);
            if (cartUpdate == null) {
                return false;
            }

            List<CartItem> cartItems = cartUpdate.cartItems;
            AppSession.getInstance().removeCartItems(cartUpdate.removedItems);
            if (cartItems == null || cartItems.isEmpty())
                AppSession.getInstance().clearCart();
            else
                AppSession.getInstance().updateCartItems(cartItems, 2);

            if (cartDetails != null) {
                cartDetails.cartItems = AppSession.getInstance().cartItems;
                applyCartResponse(cartUpdate);
            }

        } else if (tag == ApiEndpoint.cart_delete.getTag() || tag == ApiEndpoint.remove_cart.getTag()) {
            CartUpdateResponse cartUpdate = JsonUtils.fromJson(response.reasonPhrase, CartUpdateResponse.class);
            if (cartUpdate == null) {
                return false;
            }

            List<CartItem> cartItems = cartUpdate.cartItems;
            AppSession.getInstance().removeCartItems(cartUpdate.removedItems);
            if (cartItems == null || cartItems.isEmpty())
                AppSession.getInstance().clearCart();
            else
                AppSession.getInstance().updateCartItems(cartItems, 2);

            if (cartDetails != null) {
                cartDetails.cartItems = AppSession.getInstance().cartItems;
                applyCartResponse(cartUpdate);
            }

        } else if (tag == ApiEndpoint.cart_update_quantity.getTag()) {
            CartUpdateResponse cartUpdate = JsonUtils.fromJson(response.reasonPhrase, CartUpdateResponse.class);
            if (cartUpdate == null) {
                return false;
            }

            List<CartItem> cartItems = cartUpdate.cartItems;
            if (cartItems != null && !cartItems.isEmpty()) {
                AppSession.getInstance().updateCartItems(cartItems, 2);
                cartDetails.cartItems = AppSession.getInstance().cartItems;
                applyCartResponse(cartUpdate);
            }
        } else {
            // Full cart load; this replaces cartDetails and the session cart. A null parse result
            // returns false.
            cartDetails = JsonUtils.fromJson(response.reasonPhrase, CartMainModel.class);
            if (cartDetails == null) {
                return false;
            }
            // The session cart is reset to the freshly loaded items before the cart is sent to
            // Floodlight tracking.
            AppSession.getInstance().setCartItems(cartDetails.cartItems);

            FloodlightTracker.trackCart(cartDetails);
        }

        // Post-processing common to every branch; skipped when no cart model is held.
        if (cartDetails != null) {
            LmsLogger.setProducts(TrackingMapper.INSTANCE.fromCartMainModel(cartDetails));

            // isLoaded is reset before its scan, but shouldRefresh is not reset here. Once
            // cleared, it stays false until a new model replaces cartDetails.
            cartDetails.refreshGrandTotal(AppSession.getInstance().charityAdded);
            cartDetails.isLoaded = false;

            // set when at least one item is not available
            if (cartDetails.cartItems != null) {
                for (CartItem cartItem : cartDetails.cartItems.values()) {
                    if (!cartItem.isAvailable()) {
                        cartDetails.isLoaded = true;
                        break;
                    }
                }
            }
            // cleared when at least one item is available
            if (cartDetails.cartItems != null) {
                for (CartItem cartItem : cartDetails.cartItems.values()) {
                    if (cartItem.isAvailable()) {
                        cartDetails.shouldRefresh = false;
                        break;
                    }
                }
            }
            // codFlag ends as 1 only when every item has codFlag 1: each COD item writes 1, and
            // the first non-COD item writes 0 and stops the scan. Flags 1,1,0 give 0; flags 1,1
            // give 1; an empty map leaves the old value.
            if (cartDetails.cartItems != null) {
                for (CartItem cartItem : cartDetails.cartItems.values()) {
                    boolean codAvailable = cartItem.codFlag == 1;
                    if (codAvailable) {
                        cartDetails.codFlag = 1;
                    } else {
                        cartDetails.codFlag = 0;
                        break;
                    }
                }
            }

            // The B2B form is shown only if some item has b2bFlag set; with no items it stays
            // hidden.
            if (cartDetails.b2bDetails != null) {
                FormModel model = cartDetails.b2bDetails;
                model.visible = false;
                if (cartDetails.cartItems != null && !cartDetails.cartItems.isEmpty()) {
                    for (CartItem item : cartDetails.cartItems.values()) {
                        if (item.b2bFlag) {
                            model.visible = true;
                            break;
                        }
                    }
                }
            }
        }
        return true;
    }


    /**
     * Registers an email for a back-in-stock alert on one product. A fresh VoucherPresenter
     * receives the network callbacks, so no CartManager instance is needed. An email that is empty
     * or fails the pattern only hides the loader, with no message; an empty product id shows an
     * error. The product id is formatted into the endpoint path, and the email is sent as a form
     * field.
     */
    public static void notifyWhenInStock(String productId, String emailId, VoucherView callback) {

        VoucherPresenter presenter = new VoucherPresenter(callback);

        if (!(StringUtils.isNonEmptyString(emailId) && InputValidator.matchesPattern(
                "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", emailId))) {
            presenter.view.hideLoader();
            return;
        }

        if (!StringUtils.isNonEmptyString(productId)) {
            presenter.view.showError("Invalid Item.");
            return;
        }

        // onFinish is called before the request is sent, not when the reply arrives.
        presenter.view.onFinish();

        RequestExecutor executor = NetworkClient.getInstance();
        String url = UrlBuilder.buildUrl(String.format(ApiEndpoint.notifystock.getApi(), productId), null);
        ApiRequest apiRequest = new ApiRequest(url, "POST");
        apiRequest.contentType = "application/x-www-form-urlencoded";
        HashMap<String, String> params = new HashMap<>();
        params.put("email_id", emailId);
        apiRequest.params = params;
        apiRequest.tag = ApiEndpoint.notifystock.getTag();
        try {
            executor.execute(apiRequest, presenter);
        } catch (AppException e) {
            e.printStackTrace();
            presenter.onError(e);
        }
    }

    /**
     * Whatever the result, adds a new sign-in fragment through the navigator, with no extra
     * arguments or forwarder.
     */
    @Override
    public final void onResult(Object extras, int resultCode, String fragmentTag) {
        Navigator.getInstance().addFragment(SignInFragment.newInstance((String) null, (ResultForwarder) null), true);
    }

    @Override
    public final void onCancel() {

    }

    /**
     * Acts on a reply after parseResponse and does nothing unless a view is attached. For each tag
     * it shows alerts, toasts or coupon messages, then either shows the empty cart or sets
     * cartState and updates the view. doNotRefresh stays true only for coupon removal and for an
     * apply that left a stored coupon. Every other path sets it to false before it is passed to
     * updateCartItem.
     */
    @Override
    public final void saveResponse(ApiResponse response) {
        int tag = response.contentLength;
        if (isViewAttached()) {
            view.onStart2();

            boolean doNotRefresh = true;
            // The alerts are exclusive, in this order: address error (marked serviceable), then
            // assembly error (marked not serviceable), then the inventory summary. The COD note
            // warning is shown in every case that has a cached reply.
            if (tag == ApiEndpoint.check_pincode_in_cart.getTag()) {
                if (cartResponse != null) {
                    if (cartResponse.addressError != null) {
                        ServiceabilityAlert item = cartResponse.addressError;
                        item.serviceable = true;
                        view.navigateToCheckout(item);
                    } else if (cartResponse.assemblyError != null) {
                        ServiceabilityAlert item = cartResponse.assemblyError;
                        item.serviceable = false;
                        view.navigateToCheckout(item);
                    } else if (cartResponse.inventoryError != null) {
                        view.showSummary(cartResponse.inventoryError);
                    }
                    view.showWarning(cartResponse.codNote);

                    // New state requirements are stored. Without them, a serviceability reply
                    // clears any old ones and tells the view the cart changed.
                    if (cartResponse.stateRequirements != null) {
                        cartDetails.stateRequirements = cartResponse.stateRequirements;
                    } else if (cartResponse.serviceabilityDetails != null) {
                        cartDetails.stateRequirements = null;
                        view.onCartUpdated();
                    }
                }
                doNotRefresh = false;
            } else if (tag == ApiEndpoint.remove_coupon.getTag()) {
                AnalyticsTracker.sendTrackingEvent("Apply coupon", "Cart", couponCode + "| Removed", "Cart");
                if (isViewAttached())
                    view.showToast(PfApplication.getInstance().getApplicationContext().getString(R.string.coupon_removed_successfully));
            } else if (tag == ApiEndpoint.cart_delete.getTag()) {

                if (isViewAttached())
                    view.dismissLoader();

                // With no loaded cart, the rest of the method, including the empty-cart check, is
                // skipped.
                if (cartDetails == null) return;
                showCouponMessage(cartDetails.coupon);
                doNotRefresh = false;
            } else if (tag == ApiEndpoint.move_to_wishlist_from_cart.getTag()) {

                if (isViewAttached())
                    view.dismissLoader();

                // Same early exit as for a single delete.
                if (cartDetails == null) return;
                showCouponMessage(cartDetails.coupon);
                doNotRefresh = false;
            } else if (tag == ApiEndpoint.apply_coupon.getTag() && cartDetails.coupon != null) {

                AnalyticsTracker.sendTrackingEvent("Apply coupon", "Cart", cartDetails.coupon.code + "| Added", "Cart");

                if (isViewAttached())
                    view.showCoupon(cartDetails.coupon);
            } else if (tag == ApiEndpoint.empty_cart.getTag()) {

                AppSession.getInstance().clearCart();
                doNotRefresh = false;

            } else if (tag == ApiEndpoint.update_cart.getTag()) {
                showCouponMessage(cartDetails.coupon);
                if (isViewAttached())
                    view.showToast(PfApplication.getInstance().getApplicationContext().getString(R.string.cart_updated));
                doNotRefresh = false;

            } else if (tag == ApiEndpoint.remove_cart.getTag()) {
                showCouponMessage(cartDetails.coupon);
                if (isViewAttached())
                    view.showToast(PfApplication.getInstance().getApplicationContext().getString(R.string.all_items_added_to_wishlist));
                doNotRefresh = false;

            } else if (tag == ApiEndpoint.cart_update_quantity.getTag()) {
                showCouponMessage(cartDetails.coupon);
                doNotRefresh = false;
            } else {
                doNotRefresh = false;
            }

            // An empty or missing item map shows the empty cart and leaves cartState unchanged.
            if (cartDetails.cartItems == null || cartDetails.cartItems.isEmpty()) {
                if (isViewAttached())
                    view.showEmptyCart();
                return;
            }

            // shouldRefresh takes priority over isLoaded; the state is DEFAULT only when both are
            // false.
            if (cartDetails.shouldRefresh) {
                cartState = CartState.SHOULD_REFRESH;
                if (isViewAttached())
                    view.refresh();

            } else if (cartDetails.isLoaded) {
                cartState = CartState.LOADED;
                if (isViewAttached())
                    view.hideCart();
            } else {
                cartState = CartState.DEFAULT;
                if (isViewAttached())
                    view.hideCart();
            }

            // The item list is pushed to every view type except CartFragment2.
            if (isViewAttached())
                if(!(view instanceof CartFragment2))
                view.updateCartItem(cartDetails, doNotRefresh);

        }
    }


    /**
     * Returns the applied coupon code, or null when there is no coupon or its code is empty; the
     * cart itself must be non-null.
     */
    public static String getCouponCode(CartMainModel cart) {
        if (cart.coupon != null && StringUtils.isNonEmptyString(cart.coupon.code)) {
            return cart.coupon.code;
        }
        return null;
    }

    /**
     * Copies every total, note and coupon field from the update into cartDetails, writing null
     * wherever the reply omits one, then prunes removed items from the stored alerts.
     */
    private void applyCartResponse(CartUpdateResponse cartUpdate) {
        cartDetails.giftRegistryNote = cartUpdate.giftRegistryNote;
        cartDetails.priceSummary = cartUpdate.priceSummary;
        cartDetails.noCostEmi = cartUpdate.noCostEmi;
        cartDetails.cashback = cartUpdate.cashback;
        cartDetails.codNote = cartUpdate.codNote;
        cartDetails.couponCashback = cartUpdate.couponCashback;
        cartDetails.coupon = cartUpdate.coupon;
        cartDetails.amountPayable = cartUpdate.amountPayable;


        // Without removed ids, the alerts are left as they were.
        if (cartUpdate.removedItems == null) return;

        // drop removed items from the pending serviceability alerts
        if (cartDetails.addressError != null) {
            ArrayList<DeliveryIssueItem> products = cartDetails.addressError.products;
            // Decrementing i after a removal re-checks the element that slid into that slot. For
            // [A, B, C] with A and B removed, both are removed at index 0, leaving [C].
            for (int i = 0; i < products.size(); ++i) {
                if (cartUpdate.removedItems.contains(products.get(i).itemId))
                    products.remove(i--);
            }
            cartDetails.addressError = cartDetails.addressError;
        }
        if (cartDetails.assemblyError != null) {
            ArrayList<DeliveryIssueItem> products = cartDetails.assemblyError.products;
            for (int i = 0; i < products.size(); ++i) {
                if (cartUpdate.removedItems.contains(products.get(i).itemId))
                    products.remove(i--);
            }
            cartDetails.assemblyError = cartDetails.assemblyError;
        }
    }

    /**
     * Only a coupon whose status is false produces a remark; a valid or missing coupon shows
     * nothing.
     */
    private void showCouponMessage(CouponResponse coupon) {
        if (coupon != null && !coupon.status && isViewAttached()) {
            view.showRemark(coupon.message);
        }
    }

    /**
     * Handles failures by tag, and only while a view is attached. Update and coupon-removal
     * failures show a toast. A failed apply is tracked as invalid, then shown through showPrice
     * for code 433 or as a toast otherwise. Other tags only get onStart2.
     */
    @Override
    public final void reportServerError(int tag, Throwable error, int code, String message) {

        if (!isViewAttached()) return;

        view.onStart2();

        if (tag == ApiEndpoint.update_cart.getTag()) {

            view.showToast("Failed to update");


        } else if (tag == ApiEndpoint.apply_coupon.getTag()) {

            AnalyticsTracker.sendTrackingEvent("Apply coupon", "Cart", couponCode + "| Invalid", "Cart");

            if (code == 433) {
                view.showPrice(message);
            } else {
                view.showToast(message);
            }

        } else if (tag == ApiEndpoint.remove_coupon.getTag()) {

            view.showToast(message);
        }
    }

    /**
     * Detaches the view, so later callbacks skip their view work.
     */
    @Override
    public final void refresh() {

        view = null;
    }
}
