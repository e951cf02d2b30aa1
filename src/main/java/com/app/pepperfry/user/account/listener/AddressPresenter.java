/*
 * Drives address editing screens: it fetches the state list, checks a pincode against the cart or
 * for its state, and saves an address payload as shipping, billing or both. Endpoint requests
 * carry endpoint tags, while saveAddress and checkPincode send small literal tags (1, 2, 5, 6, 7)
 * that parseResponse and saveResponse map back to view calls. parseResponse decodes the state list
 * or a cart from reasonPhrase into a field, and saveResponse then passes that field to the view.
 * refresh clears view, after which the response and error callbacks return without touching it.
 */
package com.app.pepperfry.user.account.listener;

import static com.app.pepperfry.common.network.ApiEndpoint.addAddress;
import static com.app.pepperfry.common.network.ApiEndpoint.check_pincode_in_cart;
import static com.app.pepperfry.common.network.ApiEndpoint.edit_billing_address;
import static com.app.pepperfry.common.network.ApiEndpoint.get_state_from_pincode;
import static com.app.pepperfry.common.network.ApiEndpoint.stateList;
import static com.app.pepperfry.common.network.ApiEndpoint.updateAddress;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.app.pepperfry.cart.model.CartResponse;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.user.account.address.AddressPayload;
import com.app.pepperfry.user.account.address.StateOption;
import com.app.pepperfry.user.account.data.AddressListView;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the address screens; every request it sends carries an integer tag in tag,
 * and the same tag comes back as _contentLength so the parse and save callbacks can tell which
 * call finished.
 */
public final class AddressPresenter extends BasePresenter<AddressListView>
		implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Replaced by the decoded state list in parseResponse and shown by saveResponse; it starts as
	 * an empty list rather than null.
	 */
	private ArrayList<StateOption>	states	= new ArrayList<StateOption>();
	/**
	 * Holds the cart decoded from the most recent tag 6 or tag 7 reply.
	 */
	private CartResponse			cart;
	
	public AddressPresenter(final AddressListView view) {
		setView(view);
	}
	
	/**
	 * Requests the state list. onFinish runs only when the send returns, while an AppException
	 * ends loading and shows retry; any other exception is only printed.
	 */
	public final void notifyError() {
		final String endPoint = stateList.getApi();
		final String url = UrlBuilder.buildUrl(endPoint, null);
		final ApiRequest request = new ApiRequest(url, "GET");
		request.tag = stateList.getTag();
		try {
			NetworkClient.getInstance().execute(request, this);
			if (view != null) {
				view.onFinish();
			}
		} catch (final AppException e) {
			if (view == null) {
				return;
			}
			view.onStart2();
			view.showRetry();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void checkPincode(final String selectedPincode, int tag, boolean addCart) {
		try {
			final RequestExecutor net = NetworkClient.getInstance();
			JSONObject params = new JSONObject();
			params.put("pincode", selectedPincode);
			params.put("from_page", "address");
			ApiRequest request;
			// Tag 6 checks the pincode against the cart, any other tag only resolves the state
			if (addCart && tag == 6) {
				params.put("total", AppSession.getInstance().cartTotal);
				request = new ApiRequest(UrlBuilder.buildUrl(check_pincode_in_cart.getApi(), null), "POST");
			} else {
				// Tag 7, and tag 6 when addCart is false, both land here, yet parseResponse still
				// decodes their reply as a CartResponse.
				request = new ApiRequest(UrlBuilder.buildUrl(get_state_from_pincode.getApi(), null), "POST");
			}
			request.body = params.toString();
			request.tag = tag;
			request.useCache = false;
			net.execute(request, this);
		} catch (final AppException e) {
			// An AppException goes to onError; for both kinds of failure, loading ends only when a
			// view is attached.
			onError(e);
			e.printStackTrace();
			if (isViewAttached()) {
				view.onStart2();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (isViewAttached()) {
				view.onStart2();
			}
		}
	}
	
	/**
	 * useAsShipping, useAsBilling and useAsBoth set the payload type and reuse saveAddress with
	 * tags 1, 2 and 5. saveResponse maps those tags to onAddAddressClicked, onEditAddressClicked
	 * and onDeleteAddressClicked.
	 */
	public final void useAsShipping(final AddressPayload currentAddress) {
		String addressType = "shipping";
		currentAddress.type = addressType;
		saveAddress(currentAddress, 1);
	}
	
	public final void useAsBilling(final AddressPayload currentAddress) {

		String addressType = "billing";
		currentAddress.type = addressType;
		saveAddress(currentAddress, 2);
	}
	
	public final void useAsBoth(AddressPayload addressPayload) {
		String addressType = "both";
		addressPayload.type = addressType;
		saveAddress(addressPayload, 5);
	}
	
	/**
	 * Posts the payload as Gson JSON to the billing-edit endpoint with reqType as its tag. reqType
	 * must be one of the literal tags that parseResponse accepts, or parseResponse returns false
	 * for the reply.
	 */
	public final void saveAddress(final AddressPayload currentAddress, final int reqType) {
		view.onFinish();
		final String url = UrlBuilder.buildUrl(edit_billing_address.getApi(), null);
		final ApiRequest request = new ApiRequest(url, "POST");
		request.tag = reqType;
		try {
			String payload = JsonUtils.getGson().toJson(currentAddress);
			request.body = payload;
			NetworkClient.getInstance().execute(request, this);
		} catch (final AppException e) {
			view.onStart2();
		}
	}
	
	@Override
	public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
		// Endpoint tags are tested first, so a literal tag equal to one of them would be handled
		// as that endpoint; any tag not listed returns false.
		int tag = response.contentLength;
		boolean success = false;
		if (tag == stateList.getTag()) {
			states = JsonUtils.fromJson(response.reasonPhrase, new TypeToken<ArrayList<StateOption>>() {
			});
			success = true;
		} else if (tag == addAddress.getTag()) {
			success = true;
		} else if (tag == updateAddress.getTag()) {
			success = true;
		} else if (tag == 5 || tag == 1
				|| tag == 2 || tag == 3
				|| tag == 4 || tag == 8) {
			success = true;
		} else if (tag == 6 || tag == 7) {
			// Both 6 and 7 are decoded as a cart, whichever endpoint checkPincode used.
			cart = JsonUtils.fromJson(response.reasonPhrase, CartResponse.class);
			success = true;
		}
		return success;
	}
	
	@Override
	public final void saveResponse(final ApiResponse response) {
		if (view == null) {
			return;
		}
		view.onStart2();
		if (response.contentLength == stateList.getTag()) {
			view.showAddressList(states);
		} else if (response.contentLength == addAddress.getTag()) {
			view.closeScreen();
		} else if (response.contentLength == updateAddress.getTag()) {
			view.hideProgress();
		} else if (response.contentLength == 5) {
			view.onDeleteAddressClicked();
		} else if (response.contentLength == 1) {
			view.onAddAddressClicked();
		} else if (response.contentLength == 2) {
			view.onEditAddressClicked();
		} else if (response.contentLength == 8) {
			view.showPaymentScreen();
		} else if (response.contentLength == 3) {
			view.onSelectAddressClicked();
		} else if (response.contentLength == 4) {
			view.showAddressSaved();
		} else if (response.contentLength == 6) {
			view.showOrderItem(cart);
		} else if (response.contentLength == 7) {
			view.showOrderItemState(cart, true);
		}
	}
	
	@Override
	public final void reportServerError(int tag, Throwable cause, int responseCode,
									 String message) {
		if (view == null) {
			return;
		}
		view.onStart2();
		// A tag 6 failure clears the cart view and shows the message, even an empty one. For a
		// non-empty message, tag 7 clears the state view without showing the message, and other
		// tags show it; an empty message goes to the base handler.
		if (tag == 6) {
			view.showOrderItem(null);
			view.showAddressMessage(message);
		} else if (!TextUtils.isEmpty(message)) {
			if (tag == 7) {
				view.showOrderItemState(null, true);
			} else if (!TextUtils.isEmpty(message)) {
				view.showAddressMessage(message);
			} else {
				super.reportServerError(tag, cause, responseCode, message);
			}
		} else {
			super.reportServerError(tag, cause, responseCode, message);
		}
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Forwards the checked state straight to the view's setLoading.
		view.setLoading(isChecked);
	}
	
	@Override
	public final void refresh() {
		// Once the view is detached, saveResponse and reportServerError return early for replies
		// still in flight.
		view = null;
	}
}
