/*
 * Drives the checkout address step: it requests the customer's addresses, turns the reply into
 * separate shipping and billing copies with selection flags, and pushes them to the attached view.
 * Replies arrive through parseResponse and then saveResponse, and each is routed by the endpoint
 * tag read back from contentLength. Picking an address first updates the in-memory selection and
 * responseModel's last ids, then posts the choice to the server. AppSession flags decide whether
 * saved selections are applied, and an address load that reaches the view clears two of them.
 */
package com.app.pepperfry.user.checkoutaddress.presenter;

import com.app.pepperfry.R;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.checkoutaddress.CheckoutAddressContract.CheckoutAddressPresenter;
import com.app.pepperfry.user.checkoutaddress.CheckoutAddressContract.CheckoutAddressView;
import com.app.pepperfry.user.checkoutaddress.model.AddressListModel;
import com.app.pepperfry.user.checkoutaddress.model.CustomerAddressListResponseModel;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressPresenter extends CheckoutAddressPresenter {
    private final RequestExecutor apiClient;

    /**
     * Last parsed address reply, null until the first load finishes; selectAddress does nothing
     * while it is null.
     */
    private CustomerAddressListResponseModel responseModel;
    /**
     * Copies kept apart from billingAddresses, so selecting a shipping entry never marks the
     * billing one.
     */
    private List<AddressModel> shippingAddresses;
    private boolean billingSameAsShipping;
    private AddressListModel addressListModel;
    private List<AddressModel> billingAddresses;

    public AddressPresenter(CheckoutAddressView view) {
        setView(view);
        apiClient = NetworkClient.getInstance();
    }

    /**
     * With true the view gets the full shipping list; with false it shows only the selected
     * shipping address plus the billing list.
     */
    @Override
    public void setBillingEnabled(boolean customer) {
        if (customer) {
            view.showShippingAddresses(shippingAddresses);
        } else {
            updateView();
        }
    }

    @Override
    public void refresh() {
        return;
    }

    /**
     * Turning the flag on copies the current shipping id to billing through selectAddress type 1,
     * which posts it unless billing already has that id; turning it off only redraws.
     */
    @Override
    public void setBillingSameAsShipping(boolean customer) {
        billingSameAsShipping = customer;
        if (billingSameAsShipping) {
            selectAddress(1, responseModel.lastShippingEntityId);
        } else {
            updateView();
        }
    }

    /**
     * Loads the address list with a GET on the customer address endpoint; a send failure goes to
     * onError.
     */
    @Override
    public void notifyError() {
        if (isViewAttached()) {
            view.onFinish();
        }
        Map<String, String> queries = new HashMap<>();
        queries.put("type", "2");
        queries.put("flow", "1");
        String url = UrlBuilder.buildUrl(ApiEndpoint.get_customer_addresses.getApi(), queries);
        ApiRequest request = new ApiRequest(url, "GET");
        // The endpoint tag is carried in the tag field and comes back as the response's
        // contentLength, which is how parseResponse and saveResponse tell replies apart.
        request.tag = ApiEndpoint.get_customer_addresses.getTag();
        try {
            apiClient.execute(request, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
            return;
        }
    }

    /**
     * Returns true, after showing a message, when the address is the default or the current
     * shipping or billing choice; otherwise false.
     */
    @Override
    public boolean canDeleteAddress(AddressModel model) {
        if (model.defaultAddress) {
            view.onItemCount(R.string.default_address_cannot_be_deleted);
            return true;
        } else if (model.entityId.equals(responseModel.lastBillingEntityId) ||
                model.entityId.equals(responseModel.lastShippingEntityId)) {
            view.onItemCount(R.string.cannot_delete_selected_address);
            return true;
        }
        return false;
    }

    @Override
    public boolean isPaymentStep() {
        return AppSession.getInstance().paymentStep ||
                AppSession.getInstance().billingRefreshRequired ||
                AppSession.getInstance().shippingRefreshRequired;
    }

    /**
     * Only the address list reply is parsed, read from reasonPhrase. Each address is copied twice;
     * a side's saved selection is applied only when its session refresh flag is clear, otherwise
     * the copy keeps whatever selected value copy() gave it. Billing counts as same as shipping
     * only when both last ids match and the session has not disabled that.
     */
    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        int action = response.contentLength;
        if (action == ApiEndpoint.get_customer_addresses.getTag()) {
            responseModel = JsonUtils.fromJson(response.reasonPhrase, CustomerAddressListResponseModel.class);
            shippingAddresses = new ArrayList<>();
            billingAddresses = new ArrayList<>();
            for (AddressModel address : responseModel.getAddresses()) {
                shippingAddresses.add(copyAddress(address, responseModel.lastShippingEntityId, !AppSession.getInstance().shippingRefreshRequired));
                billingAddresses.add(copyAddress(address, responseModel.lastBillingEntityId, !AppSession.getInstance().billingRefreshRequired));
            }
            billingSameAsShipping = (responseModel.lastBillingEntityId.equals(responseModel.lastShippingEntityId)) && !(AppSession.getInstance().billingSameAsShippingDisabled);
            addressListModel = new AddressListModel(shippingAddresses, billingSameAsShipping, billingAddresses);
            return true;
        } else if (action == ApiEndpoint.delete_customer_address.getTag()) {
        }
        return true;
    }

    /**
     * Status "1" marks the default address; with select true, only the entry whose id equals
     * entityId ends up selected.
     */
    private static AddressModel copyAddress(AddressModel source, String entityId, boolean select) {
        AddressModel target = source.copy();
        target.defaultAddress = source.status.equals("1");
        if (select) {
            target.selected = source.entityId.equals(entityId);
        }
        return target;
    }

    /**
     * Nothing happens while the view is detached, which also leaves the session refresh flags set.
     * A delete reply shows a message and reloads through notifyError.
     */
    @Override
    public final void saveResponse(ApiResponse response) throws IOException {
        int action = response.contentLength;
        if (!isViewAttached()) {
            return;
        }
        view.onStart2();
        if (action == ApiEndpoint.get_customer_addresses.getTag()) {
            view.showContent();
            // When billing must be refreshed, billing is split from shipping so it is picked
            // again, and the view gets the selected shipping address and the billing list instead
            // of the whole model.
            if (AppSession.getInstance().billingRefreshRequired) {
                view.setBillingSameAsShipping(false);
                AppSession.getInstance().billingChanged = false;
                billingSameAsShipping = false;
                updateView();
            } else {
                view.onSuccess(addressListModel);
            }
            AppSession.getInstance().shippingRefreshRequired = false;
            AppSession.getInstance().billingRefreshRequired = false;
            // An add button gets true once its list holds 10 or more entries; e.g. 10 shipping and
            // 3 billing give (true, false). Show-all needs at least two shipping addresses.
            int maxAddress = 10;
            int shippingCount = addressListModel.shippingAddresses.size();
            int billingCount = addressListModel.billingAddresses.size();
            view.updateAddButtons(shippingCount >= maxAddress, billingCount >= maxAddress);
            view.setShowAllVisible(addressListModel.shippingAddresses.size() > 1);
        } else if (action == ApiEndpoint.delete_customer_address.getTag()) {
            view.onItemCount(R.string.address_deleted_successfully);
            notifyError();
        }
    }

    /**
     * When no shipping address is selected, the one-item list holds a single null.
     */
    private void updateView() {
        if (!isViewAttached()) {
            return;
        }
        view.showShippingAddresses(Collections.singletonList(getSelectedShippingAddress()));
        view.showBillingAddresses(billingAddresses);
    }

    private AddressModel getSelectedShippingAddress() {
        if (shippingAddresses != null && !shippingAddresses.isEmpty()) {
            for (AddressModel address : shippingAddresses) {
                if (address.selected) {
                    return address;
                }
            }
        }
        return null;
    }

    // type: 0 = shipping, 1 = billing
    @Override
    public void selectAddress(int type, String entityId) {
        // Type 0 picks shipping, type 1 billing. The session changed flag is set even when the id
        // equals the last one, and then nothing is sent. Otherwise selection flags and last ids
        // change before the post, so the screen updates without waiting for the server.
        if (responseModel == null) {
            return;
        }
        if (type == 0) {
            AppSession.getInstance().shippingChanged = true;
            if (responseModel.lastShippingEntityId.equals(entityId)) {
                return;
            }
        } else if (type == 1) {
            AppSession.getInstance().billingChanged = true;
            if (responseModel.lastBillingEntityId.equals(entityId)) {
                return;
            }
        }
        if (type == 0) {
            for (AddressModel address : shippingAddresses) {
                address.selected = address.entityId.equals(entityId);
            }
            responseModel.lastShippingEntityId = entityId;
            view.showShippingAddresses(shippingAddresses);
        }
        // With billing same as shipping, a shipping pick also moves the billing selection, but the
        // billing list is redrawn only when shown separately.
        if (billingSameAsShipping || type == 1) {
            for (AddressModel result : billingAddresses) {
                result.selected = result.entityId.equals(entityId);
            }
            responseModel.lastBillingEntityId = entityId;
            if (!billingSameAsShipping) {
                view.showBillingAddresses(billingAddresses);
            }
        }
        // Type 0 with the flag on and id "42" sends both shipping_address_id and
        // billing_address_id as "42". Send and JSON errors are only printed.
        JSONObject entityJson = new JSONObject();
        try {
            if (type == 0) {
                entityJson.put("shipping_address_id", entityId);
            }
            if (billingSameAsShipping || type == 1) {
                entityJson.put("billing_address_id", entityId);
            }
            String url = UrlBuilder.buildUrl(ApiEndpoint.update_selected_address.getApi(), null);
            ApiRequest request = new ApiRequest(url, "POST");
            request.body = entityJson.toString();
            request.tag = ApiEndpoint.update_selected_address.getTag();
            apiClient.execute(request, this);
        } catch (AppException e) {
            e.printStackTrace();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the delete endpoint with the id appended to its path; saveResponse then shows the
     * deleted message and reloads.
     */
    @Override
    public void loadAddresses(String address) {
        if (isViewAttached()) {
            view.onFinish();
        }
        String url = UrlBuilder.buildUrl(ApiEndpoint.delete_customer_address.getApi() + "/" + address, null);
        ApiRequest request = new ApiRequest(url, "POST");
        request.tag = ApiEndpoint.delete_customer_address.getTag();
        try {
            apiClient.execute(request, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles only selection-post errors while the view is attached; everything else goes to the
     * superclass. Kind 433 clears both changed flags, unselects every shipping entry and empties
     * the last shipping id, so a later pick of any non-empty id is not skipped as unchanged. The
     * message is shown either way.
     */
    @Override
    public void reportServerError(int code, Throwable error, int kind, String message) {
        if (isViewAttached() && code == ApiEndpoint.update_selected_address.getTag()) {
            if (kind == 433) {
                AppSession.getInstance().shippingChanged = false;
                AppSession.getInstance().billingChanged = false;
                for (AddressModel address : shippingAddresses) {
                    address.selected = false;
                }
                view.showShippingAddresses(shippingAddresses);
                responseModel.lastShippingEntityId = "";
            }
            view.onMessage(message);
            return;
        }
        super.reportServerError(code, error, kind, message);
    }
}
