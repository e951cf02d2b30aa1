/*
 * Backs guest checkout: it fetches the state list, checks a pincode against the cart or for its
 * state, and registers a guest from a RegisterRequest. Each request goes to NetworkClient with
 * this presenter as callback. parseResponse decodes the reply from reasonPhrase into a field
 * chosen by tag, and saveResponse passes that field to the view. A registration with register set
 * also saves the returned user and stores the raw reply. The registering flag keeps only one
 * registration in flight, from the send until its reply or error.
 */
package com.app.pepperfry.user.account.listener;

import static com.app.pepperfry.common.network.ApiEndpoint.check_pincode_in_cart;
import static com.app.pepperfry.common.network.ApiEndpoint.get_state_from_pincode;
import static com.app.pepperfry.common.network.ApiEndpoint.guestRegister;
import static com.app.pepperfry.common.network.ApiEndpoint.stateList;

import android.text.Editable;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.model.CartResponse;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account.address.RegisterRequest;
import com.app.pepperfry.user.account.address.StateOption;
import com.app.pepperfry.user.account.data.AddressSelectionView;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GuestRegisterPresenter extends BasePresenter<AddressSelectionView> {
	 /**
	  * Blocks duplicate registrations; it is not set when the send throws AppException, and is
	  * cleared on a register response or server error.
	  */
	 protected  boolean registering;
	/**
	 * Null until a state list reply decodes; a decode failure leaves the old value and makes
	 * parseResponse return false.
	 */
	private ArrayList<StateOption>			states;
	/**
	 * Copied from the payload's register flag. It decides whether the register reply is decoded
	 * and saved, and it is passed to setSelectionLoading.
	 */
	private boolean							autoLogin	= false;
	private CartResponse					cart;
	private UserModel						guestUser;
	
	public GuestRegisterPresenter() {
	}


	public final void checkPincode(final String selectedPincode, int tag) {
		try {
			final RequestExecutor net = NetworkClient.getInstance();
			JSONObject params = new JSONObject();
			params.put("pincode", selectedPincode);
			params.put("from_page", "address");
			ApiRequest request;
			// Tag 6 checks the pincode against the cart, any other tag only resolves the state
			if (tag == 6) {
				params.put("total", AppSession.getInstance().cartTotal);
				request = new ApiRequest(UrlBuilder.buildUrl(check_pincode_in_cart.getApi(), null), "POST");
			} else {
				request = new ApiRequest(UrlBuilder.buildUrl(get_state_from_pincode.getApi(), null), "POST");
			}
			request.body = params.toString();
			// The caller's tag is sent as is; parseResponse decodes 6 and 7 as carts and returns
			// false for any other tag that is neither the state-list nor the register tag.
			request.tag = tag;
			request.useCache = false;
			net.execute(request, this);
		} catch (final AppException e) {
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
	 * Requests the state list. onFinish runs only if the send returns, an AppException ends
	 * loading, and other exceptions are only printed.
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void registerGuest(RegisterRequest payload) {
		// While a registration is in flight, this call does nothing.
		if (registering) {
			return;
		}
		this.guestUser = new UserModel('\0');
		this.guestUser.firstName = payload.name;
		this.guestUser.email = payload.email;
		this.guestUser.mobile = payload.mobile;
		this.autoLogin = payload.register;
		final String url = UrlBuilder.buildUrl(guestRegister.getApi(), null);
		final ApiRequest request = new ApiRequest(url, "POST");
		request.tag = guestRegister.getTag();
		view.onFinish();
		try {
			new StringBuilder("addAddress: ").append(JsonUtils.getGson().toJson(payload));
			request.body = JsonUtils.getGson().toJson(payload);
			NetworkClient.getInstance().execute(request, this);
		} catch (final AppException e) {
			view.onStart2();
			return;
		}
		// Set only after execute returns without an AppException; on that failure loading ends and
		// the flag stays false, so registration can be tried again.
		registering = true;
	}
	
	@Override
	public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
		int tag = response.contentLength;
		boolean success = false;
		if (tag == stateList.getTag()) {
			try {
				states = JsonUtils.fromJson(response.reasonPhrase, new TypeToken<ArrayList<StateOption>>() {
				});
				success = true;
			} catch (Exception e) {
				success = false;
			}
		} else if (tag == 6 || tag == 7) {
			cart = JsonUtils.fromJson(response.reasonPhrase, CartResponse.class);
			success = true;
		} else if (tag == guestRegister.getTag()) {
			// With autoLogin, the reply must parse both as a JSONObject and as a UserModel. The
			// JSON text is stored under "reg_data", the user is saved and a registration event is
			// tracked; any exception or a null user returns false.
			if (autoLogin) {
				try {
					JSONObject userPayload = new JSONObject(response.reasonPhrase);
					UserModel userModel = JsonUtils.fromJson(response.reasonPhrase,
																		   UserModel.class);
					PrefUtils.putString("reg_data", userPayload.toString());
					if (userModel != null) {
						PfApplication.saveUser(userModel);
						AnalyticsTracker.trackUserRegistration(userModel, "cart", "custom", true,
															   "NA");
						success = true;
					} else {
						success = false;
					}
				} catch (Exception e) {
					success = false;
				}
			} else {
				// Without autoLogin, the register reply is not decoded.
				success = true;
			}
		}
		return success;
	}
	
	@Override
	public final void saveResponse(final ApiResponse response) throws IOException {
		if (view == null) {
			return;
		}
		view.onStart2();
		if (response.contentLength == stateList.getTag()) {
			view.showSelectionList(states);
		} else if (response.contentLength == 6) {
			view.showSelectedItem(cart);
		} else if (response.contentLength == 7) {
			view.showSelectedItemState(cart, true);
		} else if (response.contentLength == guestRegister.getTag()) {
			// setSelectionLoading receives autoLogin, and then the flag clears so another
			// registration may start.
			view.setSelectionLoading(autoLogin);
			registering = false;
		}
	}
	
	@Override
	public final void reportServerError(int tag, final Throwable cause, final int responseCode,
									 final String message) {
		if (view == null) {
			return;
		}
		view.onStart2();
		// Matched against the cart endpoint's own tag, not the literal 6 that checkPincode sends;
		// a register failure also logs an analytics event and clears registering.
		if (tag == check_pincode_in_cart.getTag()) {
			view.onTitleChanged(message);
		} else if (tag == guestRegister.getTag()) {
			AnalyticsTracker.sendTrackingEvent("Guest checkout", "Address", "Failure",
											   "Payments");
			view.onTitleChanged(message);
			registering = false;
		} else {
			super.reportServerError(tag, cause, responseCode, message);
		}
	}
	
	/**
	 * Builds one suggestion per entry of the application's selectedItems by appending that entry
	 * to the typed text: "40" with entries "0001" and "0002" gives "400001" and "400002". With no
	 * entries, the list is empty.
	 */
	public static List<String> suggestPincodes(Editable text) {
		List<String> pincodes = new ArrayList<String>();
		PfApplication app = PfApplication.getInstance();
		for (String code : app.selectedItems) {
			pincodes.add(text.toString() + code);
		}
		return pincodes;
	}
	
	@Override
	public final void refresh() {
	
	}

}
