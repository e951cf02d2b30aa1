/*
 * Shows the checkout address step: a shipping list and a billing list, each in its own
 * CheckoutAddressAdapter, plus a checkbox for billing same as shipping. User actions go to an
 * AddressPresenter, which pushes results back through the view interface; onSuccess fills both
 * lists from one AddressListModel. Selection state lives in AppSession flags, which the continue
 * button reads before opening CheckoutDetailFragment. Add and edit actions open AddAddressFragment
 * with bundle flags naming the list and carrying the checkbox state. An express-checkout argument
 * forwards straight to the details step.
 */
package com.app.pepperfry.user.checkoutaddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.fragment.CheckoutDetailFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.account.listener.AddressCallback;
import com.app.pepperfry.user.account.ui.AddAddressFragment;
import com.app.pepperfry.user.account.ui.CustomDialog;
import com.app.pepperfry.user.checkoutaddress.model.AddressListModel;
import com.app.pepperfry.user.checkoutaddress.presenter.AddressPresenter;
import com.app.pepperfry.util.AppSession;

import java.util.List;

public class CheckoutAddressListFragment extends ToolbarFragment implements CheckoutAddressAdapter.AddressActionListener, CheckoutAddressContract.CheckoutAddressView {

    /**
     * Built with this fragment; onViewCreated also calls setView, and onDestroyView clears the
     * view field again.
     */
    private CheckoutAddressContract.CheckoutAddressPresenter presenter = new AddressPresenter(this);
    private AddressPageViewTracker addressPageViewTracker = new AddressPageViewTracker();

    /**
     * Type 0 adapter; its item count also drives the show-all toggle.
     */
    private CheckoutAddressAdapter shippingAdapter;
    private CheckoutAddressAdapter billingAdapter;
    /**
     * Resolved in onViewCreated and used by updateAddButtons: primary while more addresses may be
     * added, grey once the limit is reached.
     */
    private int primaryColor;
    private int greyColor;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cart)
    PfTextView tvCart;
    @BindView(R.id.tv_address)
    PfTextView tvAddress;
    @BindView(R.id.line2)
    View lineAddress;
    @BindView(R.id.circle2)
    View circleAddress;

    @BindView(R.id.nsvAddresses)
    NestedScrollView nsvAddresses;

    @BindView(R.id.tvGrNote)
    PfTextView tvGrNote;

    @BindView(R.id.tv_add_new_shipping)
    PfTextView tvAddNewShipping;

    @BindView(R.id.rv_shipping)
    RecyclerView rvShipping;

    @BindView(R.id.show_all_shipping)
    PfTextView showAllShipping;
    @BindView(R.id.apivShowAll)
    AppCompatImageView apivShowAll;

    @BindView(R.id.select_billing)
    AppCompatCheckBox selectBilling;
    @BindView(R.id.label_billing_add)
    PfTextView labelBillingAdd;
    @BindView(R.id.tv_add_new_billing)
    PfTextView tvAddNewBilling;
    @BindView(R.id.rv_billing)
    RecyclerView rvBilling;
    @BindView(R.id.tvContinueToPayment)
    PfTextView tvContinueToPayment;

    /**
     * Last limits from updateAddButtons; the add handlers read them to show a message instead of
     * opening the form.
     */
    private boolean maxShippingReached;
    private boolean maxBillingReached;

    public static CheckoutAddressListFragment newInstance(Bundle bundle) {
        CheckoutAddressListFragment fragment = new CheckoutAddressListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Its flag makes onViewCreated mark both addresses chosen and forward at once to the checkout
     * details.
     */
    public static CheckoutAddressListFragment newExpressInstance() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_extressCheckout",true);
        return CheckoutAddressListFragment.newInstance(bundle);
    }

    /**
     * Set from the arguments on each onViewCreated and read by the page-view tracker, which skips
     * logging for express checkout.
     */
    private boolean isExpressCheckout = false;

    @Override
    public void onResume() {
        super.onResume();
        AppSession.getInstance().pendingSource = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Colors need the host activity, so they are resolved here and not when the fragment is
        // constructed.
        primaryColor = ContextCompat.getColor(hostActivity, R.color.colorPrimary_end);
        greyColor = ContextCompat.getColor(hostActivity, R.color.material_l_grey);

        // Null arguments keep the default false.
        if (getArguments() != null){
            isExpressCheckout = getArguments().getBoolean("is_extressCheckout", false);
        }

        setupToolbarWithTitle(toolbar, "", null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();

        // Express checkout marks both addresses as chosen and moves straight on to the checkout details.
        if (isExpressCheckout){
            AppSession.getInstance().shippingSelected = true;
            AppSession.getInstance().billingSelected = true;

            // Removing the flag means a later onViewCreated, for example when the view is rebuilt
            // on the way back, reads false and does not forward again.
            getArguments().remove("is_extressCheckout");

            Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false,true),true);
        }

        // Marks the address step as current in the progress header: red circle and line, address
        // label in primary color, cart label in secondary.
        lineAddress.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.bottom_line));
        circleAddress.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.circle_red));

        tvCart.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_secondary));
        tvAddress.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary_end));

        // setView comes before notifyError so the presenter has a view when it runs.
        presenter.setView(this);
        presenter.notifyError();

        // The int is the list type the adapter passes back through onAddressSelected and
        // onAddressEdited: 0 shipping, 1 billing.
        shippingAdapter = new CheckoutAddressAdapter(this, 0,false);
        rvShipping.setAdapter(shippingAdapter);
        billingAdapter = new CheckoutAddressAdapter(this, 1,false);
        rvBilling.setAdapter(billingAdapter);
        // Attached after the adapters exist; setChecked from setBillingSameAsShipping also runs it
        // whenever the checked state changes.
        selectBilling.setOnCheckedChangeListener(this::onBillingCheckedChanged);
        tvContinueToPayment.setOnClickListener(this::onContinueToPaymentClicked);

        // Logged asynchronously through AddressPageViewTracker, after isExpressCheckout has been
        // read above.
        addressPageViewTracker.trackPageView();
    }

    /**
     * Hides the billing label, add button and list when billing equals shipping, then informs the
     * presenter; this runs for user taps and for changes made by setBillingSameAsShipping alike.
     */
    private void onBillingCheckedChanged(CompoundButton compoundButton, boolean isSame) {
        labelBillingAdd.setVisibility(isSame ? View.GONE : View.VISIBLE);
        tvAddNewBilling.setVisibility(isSame ? View.GONE : View.VISIBLE);
        rvBilling.setVisibility(isSame ? View.GONE : View.VISIBLE);
        presenter.setBillingSameAsShipping(isSame);
    }

    /**
     * Both session flags must be set, shipping first, before moving on; with billing the same as
     * shipping the shipping choice is enough. A missing choice shows a message and stays on this
     * screen.
     */
    private void onContinueToPaymentClicked(View view) {
        // Shipping is checked first, so with neither chosen only the shipping message appears.
        if (!AppSession.getInstance().shippingSelected) {
            onItemCount(R.string.require_shipping_proceed);
            return;
        }

        if (!selectBilling.isChecked() && !AppSession.getInstance().billingSelected) {
            onItemCount(R.string.require_billing_proceed);
            return;
        }

        AnalyticsTracker.trackCartItems(2);
        Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(false,false), true);
    }

    /**
     * Both the label and the arrow icon route here through the binding class.
     */
    @OnClick({R.id.show_all_shipping, R.id.apivShowAll})
    public void onClickShowAll(){
        // Passes true when the shipping list holds at most one item, the state
        // showShippingAddresses labels Show all; with three items shown it passes false.
        presenter.setBillingEnabled(shippingAdapter.getItemCount() <= 1);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void showContent() {
        nsvAddresses.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters: shipping first, then the checkbox, whose listener hides or shows the billing
     * views and informs the presenter, then the billing list. grNote comes from AppSession, not
     * the model; TextUtils.isEmpty treats null and empty alike and hides the view.
     */
    @Override
    public void onSuccess(AddressListModel addressListModel) {
        AnalyticsTracker.trackEventLabel("CheckoutAddress");
        String grNote = AppSession.getInstance().grNote;
        if (TextUtils.isEmpty(grNote)) {
            tvGrNote.setVisibility(View.GONE);
        } else {
            tvGrNote.setVisibility(View.VISIBLE);
            tvGrNote.setText(grNote);
        }
        showShippingAddresses(addressListModel.shippingAddresses);
        setBillingSameAsShipping(addressListModel.billingSameAsShipping);
        showBillingAddresses(addressListModel.billingAddresses);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's reference so it no longer holds this fragment once its views are
        // gone.
        presenter.view = null;
    }

    @Override
    public void onAddressSelected(int type, AddressModel addressModel) {
        // Only the entityId goes to the presenter; type tells it which list the tap came from.
        presenter.selectAddress(type, addressModel.entityId);
    }

    @Override
    public void onAddressEdited(int type, AddressModel addressModel) {
        AnalyticsTracker.sendTrackingEvent("Click","Address","Edit Address","Checkout | Address");
        // Type 0 is the shipping list and any other value is treated as billing. Only the shipping
        // edit asks the form to handle cart issues and passes the checkbox state.
        if (type == 0) {
            AnalyticsTracker.sendTrackingEvent("Edit Address","Address","Shipping address","Checkout | Address");
            AddAddressFragment fragment = AddAddressFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("handle_cart_issues", true);
            bundle.putBoolean("is_edit_shipping_address", true);
            bundle.putParcelable("address_model", addressModel);
            bundle.putBoolean("is_checkout_flow", true);
            bundle.putBoolean("is_same_as_shipping_selected", selectBilling.isChecked());
            fragment.setArguments(bundle);
            Navigator.getInstance().addFragment(fragment, true);
        } else {
            AnalyticsTracker.sendTrackingEvent("Edit Address","Address","Billing address","Checkout | Address");
            AddAddressFragment fragment = AddAddressFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("handle_cart_issues", false);
            bundle.putBoolean("is_edit_billing_address", true);
            bundle.putParcelable("address_model", addressModel);
            bundle.putBoolean("is_checkout_flow", true);
            fragment.setArguments(bundle);
            Navigator.getInstance().addFragment(fragment, true);

        }
    }

    @Override
    public void onAddressDeleted(AddressModel addressModel) {
        if (presenter.canDeleteAddress(addressModel))
            return;
        // Dialog with No and Yes buttons; both callbacks dismiss it, and onCancel also logs the
        // delete event and reloads with this address's entityId.
        final CustomDialog dialog = CustomDialog.newDialog(getString(R.string.delete_address_header), getString(R.string.sure_delete_address),
                false, true, getString(R.string.no),
                getString(R.string.yes));
        dialog.dialogCallback = new AddressCallback() {
            @Override
            public void onResult(Object result, int resId, String message) {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                AnalyticsTracker.sendTrackingEvent("Click","Address","Delete Address","Checkout | Address");
                presenter.loadAddresses(addressModel.entityId);
            }
        };

        // getFragmentManager is null when the fragment is not attached, and then no dialog is
        // shown.
        if (getFragmentManager()!=null)
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void showShippingAddresses(List<AddressModel> addressModels) {
        // At most one item gives Show all with a down arrow; two or more give Show less with an up
        // arrow.
        showAllShipping.setText(addressModels.size() <= 1 ? R.string.show_all : R.string.show_less);
        apivShowAll.setImageResource(addressModels.size() <= 1 ? R.drawable.ic_arrow_down_black : R.drawable.ic_arrow_up_black);
        shippingAdapter.setItems(addressModels);
    }

    @Override
    public void showBillingAddresses(List<AddressModel> addressModels) {
        billingAdapter.setItems(addressModels);
    }

    @Override
    public void setBillingSameAsShipping(boolean val) {
        selectBilling.setChecked(val);
    }

    @Override
    public void updateAddButtons(boolean maxShippingReached, boolean maxBillingReached) {
        // A reached limit only greys the label and leaves it clickable, so the add handlers check
        // these stored flags and show a message.
        this.maxShippingReached = maxShippingReached;
        this.maxBillingReached = maxBillingReached;
        tvAddNewShipping.setTextColor(maxShippingReached ? greyColor : primaryColor);
        tvAddNewBilling.setTextColor(maxBillingReached ? greyColor : primaryColor);
    }

    @Override
    public void setShowAllVisible(boolean visible) {
        // Label and icon are always hidden or shown together.
        showAllShipping.setVisibility(visible ? View.VISIBLE : View.GONE);
        apivShowAll.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_add_new_shipping)
    public void onAddNewShippingClicked(View view) {
        // At the limit the form never opens; the message is shown and nothing is tracked.
        if (maxShippingReached) {
            onItemCount(R.string.max_ten_address_save);
            return;
        }
        AnalyticsTracker.sendTrackingEvent("Click","Address","Add New Address","Checkout | Address");
        AnalyticsTracker.sendTrackingEvent("Add address","Address","Shipping address","Checkout | Address");
        AddAddressFragment fragment = AddAddressFragment.newInstance();
        Bundle bundle = new Bundle();
        // Marks a new shipping address in the checkout flow; cart issues are handled for shipping
        // only, and the current checkbox state goes along.
        bundle.putBoolean("is_edit_address", false);
        bundle.putBoolean("handle_cart_issues", true);
        bundle.putBoolean("is_add_shipping_address", true);
        bundle.putBoolean("is_checkout_flow", true);
        bundle.putBoolean("is_same_as_shipping_selected", selectBilling.isChecked());
        fragment.setArguments(bundle);
        Navigator.getInstance().addFragment(fragment, true);
    }

    @OnClick(R.id.tv_add_new_billing)
    public void onAddNewBillingClicked(View view) {
        if (maxBillingReached) {
            onItemCount(R.string.max_ten_address_save);
            return;
        }
        AnalyticsTracker.sendTrackingEvent("Click","Address","Add New Address","Checkout | Address");
        AnalyticsTracker.sendTrackingEvent("Add address","Address","Billing address","Checkout | Address");
        AddAddressFragment fragment = AddAddressFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edit_address", false);
        // Unlike shipping, billing asks for no cart-issue handling and sends no checkbox state.
        bundle.putBoolean("handle_cart_issues", false);
        bundle.putBoolean("is_add_billing_address", true);
        bundle.putBoolean("is_checkout_flow", true);
        fragment.setArguments(bundle);
        Navigator.getInstance().addFragment(fragment, true);
    }

    /**
     * Sends the page-view log through an Rx Completable; the action reads isExpressCheckout and
     * the presenter when it runs, not when it is scheduled.
     */
    final class AddressPageViewTracker {
        public void trackPageView() {
            // The action runs on the scheduler held in subscriptions; subscribe starts it at once.
            io.reactivex.Completable.fromAction(this::sendPageViewEvent)
                    .subscribeOn(subscriptions)
                    .subscribe();
        }


        private void sendPageViewEvent() throws Exception {
            // Logs only for the normal flow with LMS enabled; the step label is payment when the
            // presenter reports the payment step, otherwise cart.
            if (!isExpressCheckout && AppSession.getInstance().lmsEnabled) {
                LmsLogger.logSimpleEvent("address", "", "addpage_viewed", presenter.isPaymentStep() ? "payment" : "cart", AppSession.getInstance().listingSessionId);
            }
        }
    }
}
