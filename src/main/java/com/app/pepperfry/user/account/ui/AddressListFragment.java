/*
 * Shows the user's saved addresses and lets them add, edit, delete, make default, or pick a
 * billing or shipping address. The arguments built by newInstance set the toolbar, back handling,
 * FAB and edit buttons, and the screen string, which both the adapter and the dialogs receive.
 * Taps on a row open a CustomDialog with this fragment as its callback, and the confirmed choice
 * comes back through onResult(Object, int, String), which calls the presenter or sends a request
 * to it. The presenter answers through showAddresses, removeAddressAt, onAddressesEmpty and the
 * selection callbacks. AddAddressFragment answers through resultForwarder, and its result codes 0
 * and 1 reload the list.
 */
package com.app.pepperfry.user.account.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.base.ui.BaseLoadingFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.account.adapter.AddressListAdapter;
import com.app.pepperfry.user.account.data.AddressItemView;
import com.app.pepperfry.user.account.listener.AddressCallback;
import com.app.pepperfry.user.account.listener.AddressListPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressListFragment extends BaseLoadingFragment implements BaseAdapter.ItemClickListener<AddressModel>, ResultForwarder.ResultListener, AddressCallback, AddressItemView {
    /**
     * Argument key that createAdapter reads to switch edit buttons on; newInstance always stores
     * true under it.
     */
    private static String editableKey = "BUNDLE_KEY_EDITABLE";
    /**
     * Bottom-anchored view inflated in onCartClicked; it stays null until that runs, and
     * showAddresses and showEmptyState use it without a null check, so they expect it to be set.
     */
    View addressListView;
    private AddressListAdapter adapter2;
    /**
     * Screen mode read in onCreate; it picks the toolbar title and is passed to the adapter and to
     * the select dialogs as their Screen value, which later decides the action in onResult.
     */
    private String screen;
    /**
     * The same tag is used for every dialog shown on the child fragment manager.
     */
    public final String dialogTag = "CustomDialog";
    /**
     * Presenter built with this fragment as its view, so its results arrive through the
     * AddressItemView methods below.
     */
    private AddressListPresenter presenter = new AddressListPresenter(this);
    /**
     * Passed to AddAddressFragment as result_receiver; its Handler is bound to the looper of the
     * thread that builds the fragment, and results reach onResult(int, Bundle) only after onCreate
     * sets the listener.
     */
    private final ResultForwarder resultForwarder = new ResultForwarder(new Handler());

    /**
     * Edit buttons, toolbar and back-click flags are on, the FAB is off, and the selection id is
     * null, so onAttach clears any earlier selection.
     */
    public static AddressListFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(editableKey, true);
        bundle.putBoolean("BUNDLE_KEY_TOOLBAR", true);
        bundle.putBoolean("BUNDLE_KEY_BACK_CLICK", true);
        bundle.putBoolean("BUNDLE_FAB_SHOW", false);
        bundle.putString("BUNDLE_KEY_SCREEN", str);
        bundle.putString("BUNDLE_KEY_SELECTION_ID", null);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The options menu is only turned off when the toolbar flag is false; when it is true
        // nothing changes here.
        if (!getArguments().getBoolean("BUNDLE_KEY_TOOLBAR")) {
            setHasOptionsMenu(false);
        }
        // The selection is static on AddressListAdapter and shared by all its instances; with
        // newInstance's arguments this resets it to null.
        AddressListAdapter.selectedAddressId = getArguments().getString("BUNDLE_KEY_SELECTION_ID");
    }

    @Override
    public final BaseAdapter createAdapter() {
        Bundle arguments = getArguments();
        // Reads screen, so this must run after onCreate has filled it, or the adapter receives
        // null.
        this.adapter2 = new AddressListAdapter(this, this.screen);
        // Static setter, so the edit-button flag applies to every AddressListAdapter and not only
        // to this one.
        AddressListAdapter.setShowEditButton(arguments.getBoolean(editableKey));
        this.adapter2.setClickListener(this);
        return this.adapter2;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        getActivity();
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.screen = getArguments().getString("BUNDLE_KEY_SCREEN");
        this.resultForwarder.setListener(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home is handled here only when the back-click flag is false and an activity is attached;
        // newInstance sets the flag to true, so its instances pass home to the superclass.
        if (menuItem.getItemId() != android.R.id.home || getArguments().getBoolean("BUNDLE_KEY_BACK_CLICK") || getActivity() == null) {
            return super.onOptionsItemSelected(menuItem);
        }
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public final void onCartClicked(final View view) {
        BottomNavController.getInstance().hideBottomBar();
        ((CoordinatorLayout.LayoutParams) this.recyclerView.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_70);
        ViewGroup root = (ViewGroup) getView();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with the root as parent but without attaching makes the view get
        // CoordinatorLayout layout params, which the cast below needs and which are edited before
        // addView.
        View inflate = inflater.inflate(R.layout.layout_address_list, root, false);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) inflate.getLayoutParams();
        // Gravity.BOTTOM anchors the inflated view to the bottom edge of the coordinator.
        layoutParams.gravity = Gravity.BOTTOM;
        inflate.setLayoutParams(layoutParams);
        root.addView(inflate);
        this.addressListView = inflate;
        // Kept hidden until showAddresses has items to show.
        this.addressListView.setVisibility(View.GONE);
        this.addressListView.setOnClickListener(clicked -> onAddAddressViewClick(clicked));
        AnalyticsTracker.trackEventLabel("My Account || Your Addressbook");
        AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "Address Book", "Account_Feedback", "My Account", "My Account || Your Addressbook");
        // Every reload in this class passes the same "2" argument to loadAddresses.
        this.presenter.loadAddresses("2");
        if (getArguments().getBoolean("BUNDLE_KEY_TOOLBAR")) {
            enableHomeButton();
            // screen must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (this.screen) {
                case "SHIPPING_ADDRESS":
                    setToolbarTitle(getString(R.string.choose_shipping_address));
                    break;
                case "BILLING_ADDRESS":
                    setToolbarTitle(getString(R.string.choose_billing_address));
                    break;
                default:
                    setToolbarTitle("ADDRESS BOOK");
                    break;
            }
        }
        if (getArguments().getBoolean("BUNDLE_FAB_SHOW")) {
            this.actionButton.setImageDrawable(getResources().getDrawable(R.drawable.add_address_fab));
            this.actionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            // The FAB margins are applied once the layout has been measured.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // The listener removes itself first, so the margins are set and the FAB is
                    // shown on the first layout pass only.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    applyFabMargins();
                    AddressListFragment.this.actionButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // With the FAB flag false, which is what newInstance sets, the button is simply
            // hidden.
            this.actionButton.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private void onAddAddressViewClick(View view) {
        openAddAddressScreen();
    }

    @Override
    public final void showAddresses(List<AddressModel> list) {
        // A book that was empty swaps its empty state back for the list.
        if (this.emptyContainer != null) showEmptyState(false);
        this.addressListView.setVisibility(View.VISIBLE);
        this.adapter.setItems(list);
    }

    @Override
    public final void removeAddressAt(int i) {
        // i is the position the delete dialog carried; List.remove throws
        // IndexOutOfBoundsException if it is out of range, and notifyDataSetChanged then redraws
        // every row.
        this.adapter.getItems().remove(i);
        this.adapter.notifyDataSetChanged();
        showMessage(getString(R.string.address_deleted));
    }

    @Override
    public final void onDefaultAddressChanged() {
        // The default flag is stored on the server, so the whole list is fetched again instead of
        // editing rows in place.
        this.presenter.loadAddresses("2");
        showMessage(getString(R.string.default_address_changed));
    }

    @Override
    public final void onItemClick(AddressModel addressModel, View view, int i) {
        switch (view.getId()) {
            // The delete dialog also carries the row position, which comes back as i in onResult
            // so that action 3 can remove that row.
            case R.id.btnAddressDelete:
                CustomDialog customDialog = new CustomDialog();
                customDialog.dialogCallback = this;
                FragmentManager childFragmentManager = getChildFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putParcelable("AddressModel", addressModel);
                bundle.putString("Screen", "delete_address");
                bundle.putInt("position", i);
                customDialog.setArguments(bundle);
                customDialog.show(childFragmentManager, this.dialogTag);
                return;
            // Editing reuses AddAddressFragment with is_edit_address true and the model; its
            // result returns through resultForwarder and reloads the list.
            case R.id.btnAddressEdit:
                AddAddressFragment newInstance = AddAddressFragment.newInstance();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("is_checkout_flow", false);
                bundle2.putBoolean("handle_cart_issues", false);
                bundle2.putBoolean("is_edit_address", true);
                bundle2.putParcelable("address_model", addressModel);
                bundle2.putParcelable("result_receiver", this.resultForwarder);
                newInstance.setArguments(bundle2);
                this.navigationHandler.addFragment(newInstance);
                return;
            case R.id.card_details_layout:
                CustomDialog customDialog2 = new CustomDialog();
                customDialog2.dialogCallback = this;
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("AddressModel", addressModel);
                bundle3.putString("Screen", this.screen);
                customDialog2.setArguments(bundle3);
                customDialog2.show(childFragmentManager2, this.dialogTag);
                return;
            case R.id.rbSelectAddress:
                // The radio is unchecked right away so it does not look chosen before the dialog
                // is confirmed; onCancel rebinds the rows if the user backs out.
                if (((RadioButton) view.findViewById(R.id.rbSelectAddress)).isChecked()) {
                    ((RadioButton) view.findViewById(R.id.rbSelectAddress)).setChecked(false);
                }
                CustomDialog customDialog3 = new CustomDialog();
                customDialog3.dialogCallback = this;
                FragmentManager childFragmentManager3 = getChildFragmentManager();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("AddressModel", addressModel);
                bundle4.putString("Screen", this.screen);
                customDialog3.setArguments(bundle4);
                customDialog3.show(childFragmentManager3, this.dialogTag);
                return;
            default:
                return;
        }
    }

    @Override
    public final void showAddressError(String str) {
        showMessage(str);
    }

    @Override
    public final void onBillingAddressSelected(String str) {
        // The preference flag is set only when the list was opened for billing, even though the
        // selection is stored for any screen.
        if ("BILLING_ADDRESS".equals(this.screen)) {
            PrefUtils.putBoolean("isBillingAddressChanged", true);
        }
        AddressListAdapter.selectedAddressId = str;
        this.adapter.notifyDataSetChanged();
        getFragmentManager().popBackStack();
    }

    @Override
    public final void onShippingAddressSelected(String str) {
        AddressListAdapter.selectedAddressId = str;
        this.adapter.notifyDataSetChanged();
        // getFragmentManager returns null once the fragment is detached, so the back stack is only
        // popped while it is attached.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onAddressesEmpty() {
        showEmptyState(true);
    }

    @Override
    public final void showEmptyState(boolean z) {
        // The superclass runs first, and its empty views are then filled with address-specific
        // texts, logo and button.
        super.showEmptyState(z);
        if (this.emptyContainer != null) {
            if (z) {
                this.emptyTitle.setText(R.string.no_address_header);
                this.emptyMessage.setText(R.string.no_address_content);
                this.emptyLogo.setImageResource(R.drawable.no_address_logo);
                this.emptyButton.setText(R.string.add_new_address);
                this.emptyContainer.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
                this.addressListView.setVisibility(View.GONE);
                // The empty-state button leads to the same add-address screen as the bottom view.
                this.emptyButton.setOnClickListener(clicked -> onEmptyButtonClick(clicked));
                return;
            }
            if (this.emptyContainer != null) {
                this.emptyContainer.setVisibility(View.GONE);
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            this.addressListView.setVisibility(View.VISIBLE);
        }
    }

    private void onEmptyButtonClick(View view) {
        openAddAddressScreen();
    }

    @Override
    public final void onResult(int i, Bundle bundle) {
        // Only result codes 0 and 1 from AddAddressFragment trigger a reload; any other code is
        // ignored.
        if (i == 0 || i == 1) {
            this.presenter.loadAddresses("2");
        }
    }

    // Handles the choice confirmed in CustomDialog, keyed by the screen it was opened for.
    @Override
    public final void onResult(Object obj, int i, String str) {
        // obj must be an AddressModel, or the cast throws ClassCastException.
        AddressModel addressModel = (AddressModel) obj;
        int action;
        // The dialog's Screen value becomes an action code: for example "SHIPPING_ADDRESS" gives 2
        // and so selectShippingAddress, while an unknown value gives -1 and nothing happens.
        switch (str) {
            case "delete_address":
                action = 3;
                break;
            case "BILLING_ADDRESS":
                action = 1;
                break;
            case "SHIPPING_ADDRESS":
                action = 2;
                break;
            case "MY_ACCOUNT":
                action = 0;
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0: {
                // Action 0 makes the chosen address the default; the view is reached through the
                // base presenter type and cast.
                BasePresenter presenter = this.presenter;
                if (presenter != null) {
                    String addressId = addressModel.entityId;
                    ((AddressItemView) presenter.view).onFinish();
                    // The address id is put into the built setDefaultAddress URL with
                    // String.format, and the POST has no body.
                    String url = String.format(UrlBuilder.buildUrl(ApiEndpoint.setDefaultAddress.getApi(), null), addressId);
                    ApiRequest request = new ApiRequest(url, "POST");
                    request.tag = ApiEndpoint.setDefaultAddress.getTag();
                    try {
                        NetworkClient.getInstance().execute(request, presenter);
                        return;
                    } catch (AppException unused) {
                        ((AddressItemView) presenter.view).onStart2();
                        ((AddressItemView) presenter.view).onRequestFailed();
                        return;
                    }
                }
                return;
            }
            case 1: {
                AddressListPresenter presenter = this.presenter;
                if (presenter != null) {
                    String addressId = addressModel.entityId;
                    presenter.view.onFinish();
                    // The chosen id is recorded on the presenter before the request is sent.
                    presenter.billingAddressId = addressId;
                    String url = UrlBuilder.buildUrl(ApiEndpoint.select_billing_address.getApi(), null);
                    ApiRequest request = new ApiRequest(url, "POST");
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // A JSONException is only printed, and the body is still sent in whatever
                        // state the object is in.
                        jSONObject.put("billing_address_id", addressId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For an id of 42 the body is {"billing_address_id":"42"}.
                    request.body = jSONObject.toString();
                    request.tag = ApiEndpoint.select_billing_address.getTag();
                    try {
                        NetworkClient.getInstance().execute(request, presenter);
                        return;
                    } catch (AppException unused2) {
                        presenter.view.onStart2();
                        presenter.view.onRequestFailed();
                        return;
                    }
                }
                return;
            }
            case 2: {
                AddressListPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.selectShippingAddress(addressModel.entityId);
                    return;
                }
                return;
            }
            case 3:
                // For a confirmed delete of the row at position 3, the presenter gets the model
                // and 3, and later removeAddressAt(3) drops that row from the adapter.
                this.presenter.deleteAddress(addressModel, i);
                return;
            default:
                return;
        }
    }

    /**
     * Opens AddAddressFragment in add mode, with is_edit_address false and no model; its results
     * come back through resultForwarder.
     */
    private void openAddAddressScreen() {
        AddAddressFragment newInstance = AddAddressFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_checkout_flow", false);
        bundle.putBoolean("handle_cart_issues", false);
        bundle.putBoolean("is_edit_address", false);
        bundle.putParcelable("result_receiver", this.resultForwarder);
        newInstance.setArguments(bundle);
        this.navigationHandler.addFragment(newInstance);
    }

    @Override
    public final void onCancel() {
        // Rebinds every row, so a radio unchecked in onItemClick shows the stored selection again.
        this.adapter.notifyDataSetChanged();
    }

    private void applyFabMargins() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.actionButton.getLayoutParams();
        if (layoutParams != null) {
            // getDimension returns a float in pixels and the cast drops the fraction, for example
            // 16.5 becomes 16, and that value is used on all four sides.
            int dimension = (int) getResources().getDimension(R.dimen.medium);
            layoutParams.setMargins(dimension, dimension, dimension, dimension);
        }
    }

    /**
     * These presenter-view callbacks are left empty in this fragment.
     */
    @Override
    public final void onDataLoaded(Object obj) {
    }

    @Override
    public final void onFailure(String str) {
    }

    @Override
    public final void onRequestFailed() {
    }

    /**
     * User messages are passed to onTitleChanged rather than shown in a separate message widget.
     */
    private void showMessage(String message) {
        onTitleChanged(message);
    }
}
