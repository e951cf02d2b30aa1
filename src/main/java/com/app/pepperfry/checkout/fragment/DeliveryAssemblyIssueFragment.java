/*
 * Tells the user that checkout items cannot be delivered or are pending assembly, lists those
 * items, and offers the next step. The ServiceabilityAlert from the arguments decides the mode. In
 * delivery-error mode the screen offers an address change and remove-all; otherwise it offers
 * proceeding. Proceeding pops this screen and opens either an add-address screen or a new checkout
 * detail screen. Remove-all shows a CustomDialog with this fragment as its callback, and onResult
 * then adds every listed item to the wishlist through WishlistHandler, which reports back through
 * the ErrorMessageView methods.
 */
package com.app.pepperfry.checkout.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.checkout.adapter.DeliveryIssueItemsAdapter;
import com.app.pepperfry.checkout.model.DeliveryIssueItem;
import com.app.pepperfry.checkout.model.ServiceabilityAlert;
import com.app.pepperfry.checkout.presenter.WishlistHandler;
import com.app.pepperfry.checkout.view.ErrorMessageView;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.user.account.listener.AddressCallback;
import com.app.pepperfry.user.account.ui.CustomDialog;
import com.app.pepperfry.user.account.ui.GuestAddAddressFragment;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAssemblyIssueFragment extends ToolbarFragment implements ErrorMessageView,AddressCallback{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressWheelTransparent) View progressWheel;
    @BindView(R.id.notDeliverableTxt) TextView errorLabelTxt;
    @BindView(R.id.itemRecycler) RecyclerView recyclerView;
    @BindView(R.id.llBottom) LinearLayout llBottom;
    @BindView(R.id.proceedToCheckout) PfTextView proceedToCheckout;
    @BindView(R.id.removeAllBtn) TextView removeAllBtn;
    @BindView(R.id.addEditAddress) TextView tvAddEditAddress;

    /**
     * The presenter gets this fragment as its view in onAttach, before any click can start a
     * wishlist request.
     */
    private WishlistHandler presenter = new WishlistHandler();
    private ServiceabilityAlert issueModel;
    private boolean isDeliveryError = false;
    /**
     * Item ids of issueModel.products, built on the first onResult and reused on later calls.
     */
    private List<String> itemIds;
    private boolean isFromCart;
    private  boolean addressExists;

    /**
     * b is stored under IS_ADDRESS_EXIST, and the model is read back in onViewCreated.
     */
    public static DeliveryAssemblyIssueFragment newInstance(ServiceabilityAlert model, boolean b) {
        DeliveryAssemblyIssueFragment fragment = new DeliveryAssemblyIssueFragment();
        Bundle args = new Bundle();
        args.putParcelable("issue_model", model);
        args.putBoolean("IS_ADDRESS_EXIST",b);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFromCart = getArguments().getBoolean("is_from_cart");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();

        if (getArguments() != null) {
            issueModel = getArguments().getParcelable("issue_model");
            if (issueModel != null) {
                // isDeliveryError takes the model's serviceable flag and from here selects the
                // analytics label, title, adapter mode and visible buttons. It stays false if the
                // arguments or the model are missing.
                isDeliveryError = issueModel.serviceable;
            }
        }

        if (isDeliveryError)
            AnalyticsTracker.trackEventLabel("CheckOut || Delivery Error");
        else
            AnalyticsTracker.trackEventLabel("CheckOut || Assembly Pending");

        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
        enableHomeButton();
        setupToolbar(toolbar);
        setToolbarTitle("");
        setMenuItemIds(new int[0]);
        enableHomeButton();
        if (isDeliveryError) {
            setToolbarTitle(getString(R.string.delivery_issue));
        } else {
            setToolbarTitle(getString(R.string.assembly_error));
        }

        // The header is shown only when non-empty, and the whole text gets the primary colour. For
        // example, in 'Not deliverable at Pin 123456' the word 'Pin' starts at index 19, so
        // characters 19 to 29 are bold.
        String header = issueModel.header;
        if (StringUtils.isNonEmptyString(header)) {
            SpannableString errorString = new SpannableString(header);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(errorLabelTxt.getContext(), R.color.text_color_primary));
            errorString.setSpan(colorSpan, 0, errorString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // bold the text from "Pin" onwards, only when the header contains it
            int pinIndex = header.indexOf("Pin");
            if (pinIndex >= 0) {
                errorString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), pinIndex, header.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            errorLabelTxt.setText(errorString);
        }

        // The list is set up only when there are products. With none, the RecyclerView is left
        // without a layout manager or adapter.
        if (issueModel.products != null && !issueModel.products.isEmpty()) {
            // 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list that is not reversed.
            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), 1, false);
            recyclerView.setLayoutManager(mLayoutManager);
            DeliveryIssueItemsAdapter itemsAdapter = new DeliveryIssueItemsAdapter(issueModel.products, isDeliveryError);
            recyclerView.setAdapter(itemsAdapter);
        }

        // Only one set of actions is visible: address change and remove-all for a delivery error,
        // and proceed otherwise.
        if (isDeliveryError) {
            tvAddEditAddress.setVisibility(View.VISIBLE);
            removeAllBtn.setVisibility(View.VISIBLE);
            proceedToCheckout.setVisibility(View.GONE);
        } else {
            tvAddEditAddress.setVisibility(View.GONE);
            removeAllBtn.setVisibility(View.GONE);
            proceedToCheckout.setVisibility(View.VISIBLE);
        }
        onStart2();

        // Coming from the cart, the address button is relabelled for a pincode change, while its
        // click still only pops back.
        if (isFromCart){
            tvAddEditAddress.setText(R.string.change_pincode);
        }
    }

    @OnClick(R.id.removeAllBtn)
    public void onRemoveAllClick(View view) {
        CustomDialog confirmationDialog = new CustomDialog();
        // This fragment is registered as the dialog's callback. A null AddressModel and the
        // Delivery_Issue screen tag go in the dialog's arguments.
        confirmationDialog.dialogCallback = this;
        FragmentManager fragmentManager = getChildFragmentManager();

        Bundle args = new Bundle();
        args.putParcelable("AddressModel", null);
        args.putString("Screen", "Delivery_Issue");
        confirmationDialog.setArguments(args);

        confirmationDialog.show(fragmentManager, "CustomDialog");
    }

    @OnClick(R.id.addEditAddress)
    public void onAddEditClick(View view) {
        // Popping the back stack returns to the previous screen. Nothing happens if no fragment
        // manager is attached.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @OnClick(R.id.proceedToCheckout)
    public void onSkipClick(View view) {
        // This screen is popped first so it is not left underneath the screen opened next.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();

        // From the cart, a logged-in user gets the add-address screen built by
        // ScreenFragmentFactory with checkout-flow flags, and a guest gets
        // GuestAddAddressFragment. Otherwise a new CheckoutDetailFragment is opened.
        if (isFromCart) {
            Bundle args = new Bundle();
            args.putBoolean("IS_ADDRESS_EXIST", !addressExists);
            if (PfApplication.getInstance().isLoggedIn()){
                args.putBoolean("is_guest_user", false);
            }else {
                args.putBoolean("is_guest_user", true);
            }
            args.putBoolean("is_edit_address", false);
            args.putBoolean("is_checkout_flow", true);

            Fragment screen = null;

            if (PfApplication.getInstance().isLoggedIn()) {
                screen = ScreenFragmentFactory.create("add_address_fragment", args);
            } else {
                screen = GuestAddAddressFragment.newInstance();
            }
            Navigator.getInstance().addFragment(screen, true);
        }else {
            CheckoutDetailFragment checkoutDetailFragment = CheckoutDetailFragment.newInstance(true,false);
            Navigator.getInstance().addFragment(checkoutDetailFragment, true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_delivery_assembly_issue;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onResult(Object object, int dataSize, String listQueryToken) {
        // Ids are collected once, in product order, and the same list is sent on every later call.
        if (itemIds == null) {
            itemIds = new ArrayList<>(issueModel.products.size());
            for (DeliveryIssueItem item : issueModel.products)
                itemIds.add(item.itemId);
        }
        presenter.addAllToWishlist(itemIds);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEmpty() {
        // onEmpty shows the no-network text through onTitleChanged, and onError shows the given
        // message the same way.
        onTitleChanged(getString(R.string.no_network));
    }

    @Override
    public void onError(String errorMessage) {
        onTitleChanged(errorMessage);
    }

    @Override
    public void showError(String errorMessage) {
        // After the snackbar, navigation pops the back stack down to the CartFragment.
        showSnackbar(errorMessage, -1);
        Navigator.getInstance().popFragmentsTo(CartFragment.class);
    }
}
