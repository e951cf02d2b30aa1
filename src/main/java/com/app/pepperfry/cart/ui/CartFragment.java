/*
 * Shows the shopping cart and turns each user action into a cart request. Row actions, the pincode
 * check and coupon apply or remove all go through send, which builds an ApiRequest tagged with its
 * endpoint and hands it to NetworkClient with CartManager as the callback. CartManager keeps the
 * cart model in cartDetails and answers through the CartView methods: updateCartItem redraws every
 * section, showEmptyCart swaps in the empty view, and the message methods route text to
 * onTitleChanged. Shared state lives in AppSession: the charity flag, GST details and payable
 * amount are read here and written back as the user changes them.
 */
package com.app.pepperfry.cart.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.CartProduct;
import com.app.pepperfry.cart.CartUpdateRequest;
import com.app.pepperfry.cart.adpaters.PriceSummaryAdapter;
import com.app.pepperfry.cart.contract.CartView;
import com.app.pepperfry.cart.presenter.CartManager;
import com.app.pepperfry.checkout.fragment.DeliveryAssemblyIssueFragment;
import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.fragment.CustomDialogFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.CartMainModel;
import com.app.pepperfry.data.model.CartResponse;
import com.app.pepperfry.data.model.CouponResponse;
import com.app.pepperfry.data.model.InventoryError;
import com.app.pepperfry.data.request.ItemSelection;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.user.checkoutaddress.CheckoutAddressListFragment;
import com.app.pepperfry.util.AppSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The cart: its items with quantity, remove and move-to-wishlist, a delivery pincode check, coupon,
 * grow-tree (charity) and GST details, the price summary and the way on to checkout. Every cart
 * call goes through the legacy client with CartManager as its callback; CartManager keeps the cart
 * and calls back here.
 */
public class CartFragment extends ToolbarFragment implements CartView<CartMainModel> {
    /**
     * Argument key under which newInstance stores the source string; a null source is still put
     * into the bundle.
     */
    private static final String KEY_SOURCE = "source";

    // Filled by CartFragment_ViewBinding.
    Toolbar toolbar;
    TextView tvPinCodeStatus;
    View viewPincodeBg;
    EditText edtPincode;
    TextView tvCheck;
    PfTextView tvAddressNotice;
    TextView tvStateRequirements;
    TextView tvInventoryRequirements;
    TextView tvNumOfItems;
    TextView tvYouPayPrice;
    AppCompatCheckBox growTreeCheckBox;
    TextView tvGrowTree;
    ImageView ivIcon;
    View viewGrowTree;
    RecyclerView rvPriceSummary;
    View viewCoupon;
    EditText etCoupon;
    TextView tvApply;
    RecyclerView rvCartList;
    TextView tvCashback;
    TextView tvNoCostEmi;
    TextView tvCodAvailable;
    TextView tvProceedToCheckout;
    View container;
    FrameLayout gstHolder;
    PfTextView labelGSTIN;
    ImageView ivRemoveGstin;
    PfTextView tvCompanyName;
    PfTextView tvGSTIN;
    PfTextView tvEditGSTIN;
    RelativeLayout viewGstin;

    /**
     * Created once in onCreate, so it and the cart it keeps outlive a view rebuilt on return from
     * the back stack.
     */
    private CartManager presenter;
    private CartAdapter adapter;
    /**
     * Last pincode that passed the six-digit check; each later cart draw shows it in the pincode
     * status line.
     */
    private String checkedPincode;

    public static CartFragment newInstance() {
        return newInstance(null);
    }

    /**
     * source names the place the cart was opened from, such as "cart_button" or "wishlist".
     */
    public static CartFragment newInstance(String source) {
        // The fragment is built through the bundle rather than a constructor argument so the
        // source survives the framework recreating the fragment.
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the view here and again in onViewCreated, so a recreated view is
        // attached to the same presenter.
        presenter = new CartManager(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        setupToolbarWithTitleRes(toolbar, R.string.cart, null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();

        adapter = new CartAdapter(this);
        rvCartList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off for both lists, so the outer container scrolls them as one page;
        // OnClickPriceHeader depends on that to reach the summary.
        rvCartList.setNestedScrollingEnabled(false);
        rvCartList.setAdapter(adapter);
        rvPriceSummary.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPriceSummary.setNestedScrollingEnabled(false);

        // Both fields share onEditorAction, which tells them apart by the view passed in.
        edtPincode.setOnEditorActionListener(this);
        etCoupon.setOnEditorActionListener(this);
        // Restores the pincode saved by the last successful check; the saved value is only
        // prefilled, not re-checked.
        String pincode = PrefUtils.getString("pincode");
        if (StringUtils.isNonEmptyString(pincode)) {
            edtPincode.setText(pincode);
        }
        // The listener also fires when updateCartItem sets the box, and onGrowTreeChanged's
        // equality guard stops that from looping.
        growTreeCheckBox.setOnCheckedChangeListener((button, checked) -> onGrowTreeChanged(checked));

        // A cart kept from before is drawn at once; the server's copy follows.
        if (presenter.cartDetails != null) {
            updateCartItem(presenter.cartDetails, true);
        }
        loadCart();
    }

    @Override
    public void onDestroyView() {
        // Called before super so the presenter is told while the view fields are still bound.
        presenter.refresh();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    private void loadCart() {
        // A full reload; refresh and reload both lead here, and the answer redraws through
        // CartManager.
        send(ApiEndpoint.get_cart, ApiEndpoint.get_cart.getApi(), "GET", null);
    }

    /**
     * Sends one cart call; the answer comes back to CartManager, which tells the calls apart by
     * the endpoint's tag.
     */
    private void send(ApiEndpoint endpoint, String path, String method, Object body) {
        // The path is already final when it gets here; callers that take an id or code fill it in
        // with String.format first.
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(path, null), method);
        // CartManager tells concurrent answers apart only by this tag, so every call must pass the
        // endpoint matching its path.
        request.tag = endpoint.getTag();
        if (body != null) {
            request.body = JsonUtils.getGson().toJson(body);
        }
        // onFinish is the same call setLoading(true) makes, so it runs before the request goes
        // out.
        onFinish();
        try {
            NetworkClient.getInstance().execute(request, presenter);
        } catch (AppException e) {
            // If execute throws, no callback will come, so the loader is cleared here and the
            // error goes straight to the presenter.
            onStart2();
            presenter.onError(e);
        }
    }

    private CartItem itemAt(int position) {
        // A stale position, such as -1 or one past the end after a row is removed, gives null, and
        // callers then send nothing.
        return position >= 0 && position < adapter.getItemCount() ? adapter.items.get(position) : null;
    }

    // ---------------- row actions (CartAdapter) ----------------

    /**
     * A quantity picked in a row's spinner.
     */
    @Override
    public void setItemText(int currentPosition, String result) {
        // The spinner's text is parsed as the new quantity, so "3" sends 3; text that is not an
        // integer makes Integer.parseInt throw NumberFormatException.
        CartItem item = itemAt(currentPosition);
        if (item != null) {
            send(ApiEndpoint.cart_update_quantity, ApiEndpoint.cart_update_quantity.getApi(), "POST",
                    new CartProduct(item.itemId, Integer.parseInt(result), null, null, null));
        }
    }

    /**
     * A row's remove action.
     */
    @Override
    public void onItemPositionClick(int position, CartItem item) {
        if (item != null) {
            // The item id is formatted into the endpoint's path; the request has no body.
            send(ApiEndpoint.cart_delete, String.format(ApiEndpoint.cart_delete.getApi(), item.itemId), "POST", null);
        }
    }

    /**
     * A row's move-to-wishlist action; the selection's value is the item id.
     */
    @Override
    public void updateItem(int position, ItemSelection object) {
        // The request takes a list, and one item id is wrapped as a single-element list.
        send(ApiEndpoint.move_to_wishlist_from_cart, ApiEndpoint.move_to_wishlist_from_cart.getApi(), "POST",
                new CartUpdateRequest(Collections.singletonList(object.value), "1", null));
    }

    // ---------------- clicks (CartFragment_ViewBinding) ----------------

    public void onPincodeCheckClicked() {
        String pincode = getTrimmedText(edtPincode);
        // Exactly six digits is required, so "40001" or "400 001" shows the invalid message and
        // sends nothing, while "400001" passes.
        if (!pincode.matches("\\d{6}")) {
            tvPinCodeStatus.setVisibility(View.VISIBLE);
            tvPinCodeStatus.setText(R.string.enter_valid_pincode);
            return;
        }
        KeyboardUtils.hideKeyboardForView(getContext(), edtPincode);
        // Both copies are written before the server answers, so a pincode the server rejects is
        // still saved and shown.
        checkedPincode = pincode;
        PrefUtils.putString("pincode", pincode);
        Map<String, Object> body = new HashMap<>();
        body.put("pincode", pincode);
        body.put("from_page", "cart");
        // The cart total is added only when a cart has been loaded; otherwise the body has just
        // the pincode and page.
        if (presenter.cartDetails != null) {
            body.put("total", presenter.cartDetails.grandTotal);
        }
        send(ApiEndpoint.check_pincode_in_cart, ApiEndpoint.check_pincode_in_cart.getApi(), "POST", body);
    }

    public void OnClickPriceHeader() {
        // Scrolls the outer container so the price summary list's top edge comes into view.
        container.scrollTo(0, rvPriceSummary.getTop());
    }

    public void onclickInfoIcon() {
        CartMainModel cart = presenter.cartDetails;
        // The dialog's title is the grow-tree label text as last drawn, and showDialogMessage
        // shows nothing if the detail content is empty.
        if (cart != null && cart.cashback != null) {
            showDialogMessage(tvGrowTree.getText().toString(), cart.cashback.growtreeContent);
        }
    }

    /**
     * Applies the code typed in, or removes the coupon already applied.
     */
    public void onApply() {
        KeyboardUtils.hideKeyboardForView(getContext(), etCoupon);
        // A coupon counts as applied only when CartManager finds a code and the model's coupon
        // status is true; drawCoupon uses the same status test.
        String applied = presenter.cartDetails == null ? null : CartManager.getCouponCode(presenter.cartDetails);
        if (applied != null && presenter.cartDetails.coupon.status) {
            presenter.couponCode = applied;
            send(ApiEndpoint.remove_coupon, String.format(ApiEndpoint.remove_coupon.getApi(), applied), "POST", null);
            return;
        }
        String code = getTrimmedText(etCoupon);
        // An empty or all-space field sends nothing and shows the required message instead.
        if (code.isEmpty()) {
            showPrice(getString(R.string.required));
            return;
        }
        // The code is stored on the presenter before sending so CartManager still has it when the
        // answer arrives.
        presenter.couponCode = code;
        send(ApiEndpoint.apply_coupon, String.format(ApiEndpoint.apply_coupon.getApi(), code), "POST", null);
    }

    public void onNoCostEmiClicked(View view) {
        CartMainModel cart = presenter.cartDetails;
        if (cart != null && cart.noCostEmi != null) {
            // The text follows the grow-tree choice in the same way updateCartItem picks the EMI
            // line.
            showDialogMessage(tvNoCostEmi.getText().toString(), AppSession.getInstance().charityAdded
                    ? cart.noCostEmi.minEmiGrowtreeText : cart.noCostEmi.minEmiText);
        }
    }

    /**
     * Out-of-stock items are taken out of the cart first; then a guest signs in, and a signed-in
     * user goes on to the address step.
     */
    public void proceedToCheckout() {
        CartMainModel cart = presenter.cartDetails;
        // With no cart or no items, the tap does nothing.
        if (cart == null || cart.cartItems == null || cart.cartItems.isEmpty()) {
            return;
        }
        // While the model's isLoaded flag is set, the user gets the remove-from-cart confirmation
        // text and checkout does not start.
        if (cart.isLoaded) {
            // Items out of stock are removed from their rows before checkout.
            showRemark(getString(R.string.remove_from_cart_confirmation));
            return;
        }
        // The checkbox state is copied into the session here, at the moment checkout begins.
        AppSession.getInstance().isGrowTree = growTreeCheckBox.isChecked();
        if (!PfApplication.isLoggedIn()) {
            // For a guest, control passes to CartManager.onResult with empty arguments instead of
            // opening the address step.
            presenter.onResult(null, 0, null);
            return;
        }
        Navigator.getInstance().addFragment(CheckoutAddressListFragment.newInstance(new Bundle()), true);
    }

    public void editAddGSTIN(View view) {
        CartMainModel cart = presenter.cartDetails;
        if (cart != null && cart.b2bDetails != null) {
            // The details are put into the session before the form opens, and the form also gets
            // them as its argument.
            AppSession.getInstance().gstDetails = cart.b2bDetails;
            Navigator.getInstance().addFragment(AddGstDetailsFragment.newInstance(cart.b2bDetails), true);
        }
    }

    public void removeGst(View view) {
        // Only the session copy is cleared; showGst then finds no details and shows the add label
        // again.
        AppSession.getInstance().clearB2bDetails();
        showGst(presenter.cartDetails);
    }

    private void onGrowTreeChanged(boolean checked) {
        AppSession session = AppSession.getInstance();
        // Nothing changes when the value is already the session's or no cart is loaded, so the
        // redraw below cannot re-enter this method.
        if (session.charityAdded == checked || presenter.cartDetails == null) {
            return;
        }
        session.charityAdded = checked;
        // The model recomputes its grand total for the new choice, and the redraw shows it locally
        // without a server call.
        presenter.cartDetails.refreshGrandTotal(checked);
        updateCartItem(presenter.cartDetails, true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions, such as NEXT, return false and fall through to the default
        // behaviour.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        if (v == edtPincode) {
            onPincodeCheckClicked();
        } else if (v == etCoupon) {
            onApply();
        }
        // Returning true marks the action as handled, which stops the keyboard from taking its
        // default action.
        return true;
    }

    // ---------------- drawing the cart ----------------

    /**
     * Draws the whole cart from the model CartManager keeps.
     */
    @Override
    public void updateCartItem(CartResponse cartResponse, boolean isDeleted) {
        // Answers can arrive after the view is gone, and then nothing is drawn.
        if (getView() == null || cartResponse == null) {
            return;
        }
        // A cart with a null or empty item map is drawn as the empty cart.
        if (cartResponse.cartItems == null || cartResponse.cartItems.isEmpty()) {
            showEmptyCart();
            return;
        }
        AppSession session = AppSession.getInstance();
        container.setVisibility(View.VISIBLE);
        tvProceedToCheckout.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.emptyView).setVisibility(View.GONE);
        // Rows follow the map's iteration order, copied into a fresh list so the adapter does not
        // share the model's collection.
        adapter.setItems(new ArrayList<>(cartResponse.cartItems.values()));

        // The badge counts units rather than rows: two rows with quantities 2 and 3 show 5.
        int count = 0;
        for (CartItem item : cartResponse.cartItems.values()) {
            count += item.itemQuantity;
        }
        tvNumOfItems.setText(getString(R.string.qty, String.valueOf(count)));
        session.amount = String.valueOf(cartResponse.amountPayable);
        // The cast drops the fraction, so a grand total of 1999.75 is shown as 1999.
        tvYouPayPrice.setText(getString(R.string.you_pay, StringUtils.formatPrice((int) cartResponse.grandTotal)));
        if (hostActivity != null) {
            hostActivity.invalidateOptionsMenu();
        }

        session.charityEnabled = cartResponse.checkCharity;
        viewGrowTree.setVisibility(cartResponse.checkCharity ? View.VISIBLE : View.GONE);
        if (cartResponse.cashback != null) {
            tvGrowTree.setText(cartResponse.cashback.content);
        }
        // Setting the box fires its listener, which returns at once because the value already
        // matches the session.
        growTreeCheckBox.setChecked(session.charityAdded);
        // The static flag is set before the adapter below is built, so every summary row reads the
        // current charity choice.
        PriceSummaryAdapter.setAlternateAmountEnabled(session.charityAdded);
        // A new price adapter is made on each draw and takes the coupon cashback along with the
        // summary rows.
        PriceSummaryAdapter priceAdapter = new PriceSummaryAdapter(true, cartResponse.couponCashback);
        priceAdapter.setItems(cartResponse.priceSummary);
        rvPriceSummary.setAdapter(priceAdapter);

        drawCoupon(cartResponse.coupon);
        tvCashback.setVisibility(cartResponse.couponCashback != null && StringUtils.isNonEmptyString(cartResponse.couponCashback.cashbackText) ? View.VISIBLE : View.GONE);
        if (cartResponse.couponCashback != null) {
            tvCashback.setText(cartResponse.couponCashback.cashbackText);
        }
        String emi = cartResponse.noCostEmi == null ? null
                : session.charityAdded ? cartResponse.noCostEmi.minEmiGrowtreeText : cartResponse.noCostEmi.minEmiText;
        tvNoCostEmi.setVisibility(StringUtils.isNonEmptyString(emi) ? View.VISIBLE : View.GONE);
        tvNoCostEmi.setText(emi);
        showWarning(cartResponse.codNote);
        tvAddressNotice.setVisibility(StringUtils.isNonEmptyString(cartResponse.giftRegistryNote) ? View.VISIBLE : View.GONE);
        tvAddressNotice.setText(cartResponse.giftRegistryNote);
        // Once a pincode has been checked in this view, each redraw shows it in the status line
        // again.
        if (checkedPincode != null) {
            tvPinCodeStatus.setVisibility(View.VISIBLE);
            tvPinCodeStatus.setText(checkedPincode);
        }

        // The requirements line shows only when its text is non-empty; a click span is added only
        // if a modal exists.
        if (cartResponse.stateRequirements != null && StringUtils.isNonEmptyString(cartResponse.stateRequirements.text)) {
            SpannableString text = new SpannableString(cartResponse.stateRequirements.text);
            if (cartResponse.stateRequirements.modal != null) {
                // The span covers the whole text, so a tap anywhere on the line reaches it.
                text.setSpan(new CartFragment$3(this, cartResponse.stateRequirements), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvStateRequirements.setText(text);
            // Spans receive clicks only through LinkMovementMethod, so this is what makes the span
            // tappable.
            tvStateRequirements.setMovementMethod(LinkMovementMethod.getInstance());
            tvStateRequirements.setVisibility(View.VISIBLE);
        } else {
            tvStateRequirements.setVisibility(View.GONE);
        }
        showSummary(cartResponse.inventoryError);
        showGst(cartResponse);
    }

    private void showGst(CartResponse cart) {
        if (cart == null || cart.b2bDetails == null || !cart.b2bDetails.visible) {
            gstHolder.setVisibility(View.GONE);
            return;
        }
        AppSession session = AppSession.getInstance();
        gstHolder.setVisibility(View.VISIBLE);
        // Both the session flag and a details object are needed; if either is missing, the add
        // label shows instead of the company row.
        boolean added = session.hasB2BDetails && session.b2bDetails != null;
        labelGSTIN.setVisibility(added ? View.GONE : View.VISIBLE);
        labelGSTIN.setText(cart.b2bDetails.formLabel);
        viewGstin.setVisibility(added ? View.VISIBLE : View.GONE);
        if (added) {
            tvCompanyName.setText(session.b2bDetails.companyName);
            tvGSTIN.setText(session.b2bDetails.gstin);
        }
    }

    private boolean drawCoupon(CouponResponse coupon) {
        // A coupon counts only with a true status and a non-empty code; otherwise the field is
        // cleared and left editable.
        boolean applied = coupon != null && coupon.status && StringUtils.isNonEmptyString(coupon.code);
        etCoupon.setText(applied ? coupon.code : "");
        etCoupon.setEnabled(!applied);
        // The button label follows the same test onApply uses to choose between remove and apply.
        tvApply.setText(applied ? R.string.remove : R.string.apply_capital);
        return applied;
    }

    /**
     * A coupon just applied: the field shows it and its message is shown once.
     */
    @Override
    public void showCoupon(CouponResponse coupon) {
        // The message shows only when drawCoupon finds the coupon applied; with charity added, the
        // charity wording is preferred when it is non-empty.
        if (drawCoupon(coupon) && StringUtils.isNonEmptyString(coupon.message)) {
            showPrice(AppSession.getInstance().charityAdded && StringUtils.isNonEmptyString(coupon.messageWithCharity)
                    ? coupon.messageWithCharity : coupon.message);
        }
    }

    @Override
    public void showCouponResponse(CouponResponse couponResponse) {
        showCoupon(couponResponse);
    }

    @Override
    public void showSummary(InventoryError inventoryError) {
        boolean show = inventoryError != null && StringUtils.isNonEmptyString(inventoryError.message);
        tvInventoryRequirements.setVisibility(show ? View.VISIBLE : View.GONE);
        tvInventoryRequirements.setText(show ? inventoryError.message : null);
        // The whole list is redrawn so rows can reflect the new inventory state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWarning(String warning) {
        tvCodAvailable.setVisibility(StringUtils.isNonEmptyString(warning) ? View.VISIBLE : View.GONE);
        tvCodAvailable.setText(warning);
    }

    /**
     * A coupon message, shown under the coupon field.
     */
    @Override
    public void showPrice(String price) {
        showRemark(price);
    }

    @Override
    public void showRemark(String remark) {
        // Empty text and a missing view are both ignored, so callers may pass null.
        if (getView() != null && StringUtils.isNonEmptyString(remark)) {
            onTitleChanged(remark);
        }
    }

    @Override
    public void showEmptyCart() {
        if (getView() == null) {
            return;
        }
        // The adapter gets an empty list rather than null, so its count drops to zero.
        adapter.setItems(new ArrayList<>());
        container.setVisibility(View.GONE);
        tvProceedToCheckout.setVisibility(View.GONE);
        rootView.findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        if (hostActivity != null) {
            hostActivity.invalidateOptionsMenu();
        }
    }

    /**
     * A delivery or assembly problem found by the pincode check; the alert's screen lists the items
     * and leads on to checkout or back here.
     */
    @Override
    public void navigateToCheckout(ServiceabilityAlert serviceabilityAlert) {
        DeliveryAssemblyIssueFragment fragment = DeliveryAssemblyIssueFragment.newInstance(serviceabilityAlert, false);
        // The issue screen leads a cart's customer on to an address ("is_from_cart").
        fragment.getArguments().putBoolean("is_from_cart", true);
        Navigator.getInstance().addFragment(fragment, true);
    }

    @Override
    public void showFragment(Fragment fragment) {
        Navigator.getInstance().addFragment(fragment, true);
    }

    @Override
    public void onCartUpdated() {
        updateCartItem(presenter.cartDetails, false);
    }

    @Override
    public void refresh() {
        loadCart();
    }

    @Override
    public void reload() {
        loadCart();
    }

    /**
     * The cart answer is in and is drawn next; only the loader goes.
     */
    @Override
    public void hideCart() {
        // onStart2 is the call setLoading(false) makes.
        onStart2();
    }

    @Override
    public void showDialogMessage(String message, String details) {
        if (StringUtils.isNonEmptyString(details) && getFragmentManager() != null) {
            CustomDialogFragment.newInstance(message, details).show(getFragmentManager(), CustomDialogFragment.TAG);
        }
    }

    @Override
    public void showLoader() {
        showToast(getString(R.string.item_removed_from_cart));
    }

    @Override
    public void dismissLoader() {
        onStart2();
    }

    @Override
    public void hideLoader() {
        onStart2();
    }

    @Override
    public void setLoading(boolean loading) {
        // true maps to onFinish and false to onStart2, the same pair that send and its error path
        // use.
        if (loading) {
            onFinish();
        } else {
            onStart2();
        }
    }

    @Override
    public void showTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void showMessage(String message) {
        showRemark(message);
    }

    @Override
    public void showError(String message) {
        // The loader is cleared first, since an error ends the pending request.
        onStart2();
        showRemark(message);
    }

    @Override
    public void onSuccess(CartMainModel data) {
        // Passes false for isDeleted, the same call onCartUpdated makes.
        updateCartItem(data, false);
    }

    @Override
    public void onError(String error) {
        showError(error);
    }

    @Override
    public void onEmpty() {
        onStart2();
    }
}
