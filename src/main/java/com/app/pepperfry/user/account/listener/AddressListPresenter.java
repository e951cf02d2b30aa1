/*
 * Drives an address list view: it loads the list, deletes rows and records a shipping choice, each
 * sent through NetworkClient with this presenter as the callback. Replies pass first through
 * parseResponse, which decodes only the list body from reasonPhrase. They then reach saveResponse,
 * which picks a view call by comparing contentLength with endpoint tags. Deletes use computed tags
 * and a pending map, so each reply removes the right row even after earlier rows have gone. The
 * view's onFinish runs before a request goes out, and onStart2 runs on failure and when a reply is
 * handled.
 */
package com.app.pepperfry.user.account.listener;

import static com.app.pepperfry.common.network.ApiEndpoint.deleteAddres;
import static com.app.pepperfry.common.network.ApiEndpoint.getAddressList;
import static com.app.pepperfry.common.network.ApiEndpoint.select_billing_address;
import static com.app.pepperfry.common.network.ApiEndpoint.select_shipping_address;
import static com.app.pepperfry.common.network.ApiEndpoint.setDefaultAddress;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.user.account.address.AddressListResponse;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.account.data.AddressItemView;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists, deletes and selects addresses; requests are matched to responses by the tag in
 * tag.
 */
public final class AddressListPresenter extends BasePresenter<AddressItemView> {
	
	/**
	 * Filled by parseResponse from the list reply and read by saveResponse; it is null until the
	 * first list reply arrives.
	 */
	private List<AddressModel>	addresses;
	private final String		typeKey			= "type";
	private final String		idKey			= "id";
	private final String		billingKey		= "billing_address_id";
	private final String		shippingKey		= "shipping_address_id";
	private String				shippingAddressId;
	/**
	 * Public and not assigned anywhere in this class; saveResponse passes its current value to
	 * onBillingAddressSelected.
	 */
	public String				billingAddressId;
	private final String		className		= getClass().getSimpleName();
	/**
	 * Multiplier for delete tags; saveResponse and reportServerError treat any tag at or above
	 * deleteOffset times the delete endpoint's tag as a delete.
	 */
	private final int			deleteOffset	= 1000;
	/** Current row index of each delete still awaiting its response, keyed by request tag. */
	private final HashMap<Integer, Integer>	pendingDeletes	= new HashMap<Integer, Integer>();
	
	public AddressListPresenter(final AddressItemView view) {
		setView(view);
	}
	
	/**
	 * Sends a GET with the given type as the "type" parameter. If the send throws AppException,
	 * onStart2 runs before onError, which undoes the onFinish call made just before.
	 */
	public final void loadAddresses(final String type) {
		final String endPoint = getAddressList.getApi();
		final String url = UrlBuilder.buildUrl(endPoint, null);
		final ApiRequest request = new ApiRequest(url, "GET");
		
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put(typeKey, type);
		request.params = params;
		
		request.tag = getAddressList.getTag();
		try {
			view.onFinish();
			NetworkClient.getInstance().execute(request, this);
		} catch (final AppException e1) {
			view.onStart2();
			onError(e1);
		}
	}
	
	public final void deleteAddress(final AddressModel address, final int index) {
		final String id = address.id;
		final String defaultStatus = "1";
		// Status "1" marks the default address, which is refused with a resource message and no
		// request.
		if (address.status.equals(defaultStatus)) {
			view.showAddressError(PfApplication.getInstance().getApplicationContext()
					.getResources()
					.getString(R.string.you_cannot_delete_default_address));
			return;
		}
		
		view.onFinish();
		// The built URL is a format pattern, and the address id fills its placeholder.
		final String url = String.format(UrlBuilder.buildUrl(deleteAddres.getApi(), null), id);
		final ApiRequest request = new ApiRequest(url, "POST");
		// The list index is encoded in the request tag and tracked until the callback removes the row
		request.tag = (deleteAddres.getTag() + index) * deleteOffset;
		// With a delete endpoint tag of 3 and index 2, the tag is (3 + 2) * 1000 = 5000 and is
		// stored here as 5000 → 2. Deleting the same index again before a reply yields the same
		// tag and replaces this entry.
		pendingDeletes.put(request.tag, index);
		try {
			NetworkClient.getInstance().execute(request, this);
		} catch (final AppException e) {
			view.onStart2();
			onError(e);
		}
		// onStart2 runs here after the send whether or not it threw, so on an AppException it runs
		// twice.
		view.onStart2();
	}
	
	public final void selectShippingAddress(final String id) {
		view.onFinish();
		// Stored before sending so that saveResponse can pass the chosen id to the view; a later
		// select overwrites it even if an earlier reply is still pending.
		this.shippingAddressId = id;
		final String url = UrlBuilder.buildUrl(select_shipping_address.getApi(), null);
		final ApiRequest request = new ApiRequest(url, "POST");
		final JSONObject params = new JSONObject();
		try {
			params.put(shippingKey, id);
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		request.body = params.toString();
		
		request.tag = select_shipping_address.getTag();
		try {
			NetworkClient.getInstance().execute(request, this);
		} catch (final AppException e) {
			view.onStart2();
			view.onRequestFailed();
		}
	}
	
	
	@Override
	public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
		
		// reasonPhrase carries the JSON body; other tags are not decoded and still return true.
		if (response.contentLength == getAddressList.getTag()) {
			final AddressListResponse addressResponse = JsonUtils.fromJson(
					response.reasonPhrase, AddressListResponse.class);
			addresses = addressResponse.addressList;
			
		}
		return true;
	}
	
	@Override
	public final void saveResponse(final ApiResponse response) {
		view.onStart2();
		if (response.contentLength == getAddressList.getTag()) {
			if (addresses.isEmpty()) {
				view.onAddressesEmpty();
			} else {
				view.showAddresses(addresses);
			}
		} else if (response.contentLength == setDefaultAddress.getTag()) {
			view.onDefaultAddressChanged();
		} else if (response.contentLength >= deleteOffset * deleteAddres.getTag()) {
			// Removing the entry means a repeated reply for the same tag is ignored. Pending
			// indexes above the removed row shift down by one because the view has lost that row:
			// with rows 2 and 5 pending, deleting 2 leaves 5 stored as 4.
			final Integer index = pendingDeletes.remove(response.contentLength);
			if (index != null) {
				for (final Map.Entry<Integer, Integer> entry : pendingDeletes.entrySet()) {
					if (entry.getValue() > index) {
						entry.setValue(entry.getValue() - 1);
					}
				}
				view.removeAddressAt(index);
			}
		} else if (response.contentLength == select_shipping_address.getTag()) {
			view.onShippingAddressSelected(shippingAddressId);
		} else if (response.contentLength == select_billing_address.getTag()) {
			view.onBillingAddressSelected(billingAddressId);
		}
	}
	
	
	@Override
	public final void reportServerError(int tag, final Throwable cause, final int responseCode,
										   final String message) {
		view.onStart2();
		// A 400 or 404 gets a message only for the list, default and delete tags; for other tags
		// it just ends loading. Codes 401 and 500 get their messages regardless of tag.
		if (responseCode == 400 || responseCode == 404) {
			if (tag == getAddressList.getTag()) {
				view.showAddressError("unable to fetch address");
			} else if (tag == setDefaultAddress.getTag()) {
				view.showAddressError("unable to set default address");
			} else if (tag >= deleteOffset * deleteAddres.getTag()) {
				view.showAddressError("unable to delete address");
			}
		} else if (responseCode == 401) {
			view.showAddressError("user not authorised");
		} else if (responseCode == 500) {
			view.showAddressError("Server exception occured");
		} else {
			view.onFailure("Unknown error occured");
		}
	}
	
	@Override
	public final void refresh() {
	}
}
