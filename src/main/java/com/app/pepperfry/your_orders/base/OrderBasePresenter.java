/*
 * Runs the order actions shared by the order screens on the legacy NetworkClient: reordering,
 * loading an item's cancellation options, and cancelling the item. Each request goes through send
 * with its endpoint's tag. parseResponse and saveResponse then branch on the tag read from the
 * response, store the parsed result, and hand it to the view when the view implements
 * OrderActionCallback. loadCancellation stores the order and item that cancelItem and the callback
 * reuse, so it must run before cancelItem.
 */
package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.cart.callbacks.CartListeners;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.exception.ErrorCode;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.your_orders.cancellation.CancellationPayload;
import com.app.pepperfry.your_orders.model.cancellation.CancellationSuccess;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The order actions every order screen offers (order again, and cancelling an item: its reasons
 * and refund choices, then the cancellation), on the legacy network client. Subclasses add their
 * own requests and hand the other tags to this class.
 */
public abstract class OrderBasePresenter<T extends BaseView> extends BasePresenter<T> {

	/**
	 * Filled by parseResponse and read by saveResponse for the same tag.
	 */
	private String reorderMessage;
	private CancellationPayload cancellation;
	private CancellationSuccess cancelled;
	private OrderDetails cancelOrder;
	private OrderItem cancelItem;

	/** Puts the order's items in the cart again. */
	public final void orderAgain(String orderId) {
		// The URL built for reorder serves as a format pattern that is filled with the order id.
		String url = String.format(UrlBuilder.buildUrl(ApiEndpoint.reorder.getApi(), null), orderId);
		send(new ApiRequest(url, "POST"), ApiEndpoint.reorder.getTag());
	}

	/** Asks which reasons and refund modes the server offers for cancelling the item. */
	public final void loadCancellation(OrderDetails order, OrderItem item) {
		// Kept for cancelItem and for the callback that shows the options.
		cancelOrder = order;
		cancelItem = item;
		Map<String, String> params = new HashMap<>();
		params.put("order_id", order.incrementId);
		params.put("item_id", item.itemId);
		send(new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.cancel_item_widget.getApi(), params), "GET"),
				ApiEndpoint.cancel_item_widget.getTag());
	}

	/** Cancels the item last asked about, for the reason and refund mode picked (mode may be null). */
	public final void cancelItem(String reasonId, String refundMode) {
		ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.cancel_item.getApi(), null), "POST");
		try {
			JSONObject body = new JSONObject();
			body.put("order_id", cancelOrder.incrementId);
			body.put("item_id", cancelItem.itemId);
			body.put("reason_id", reasonId);
			// org.json removes a key put with a null value, so a null refund mode leaves
			// refund_mode out of the body.
			body.put("refund_mode", refundMode);
			request.body = body.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		send(request, ApiEndpoint.cancel_item.getTag());
	}

	private void send(ApiRequest request, int tag) {
		if (view != null) {
			// onFinish is called on the view before each request; if execute throws an
			// AppException, onStart2 is called and the exception goes to onError like a failed
			// request.
			view.onFinish();
		}
		request.tag = tag;
		request.useCache = false;
		try {
			NetworkClient.getInstance().execute(request, this);
		} catch (AppException e) {
			if (view != null) {
				view.onStart2();
			}
			onError(e);
		}
	}

	@Override
	public boolean parseResponse(ApiResponse response) throws JsonParseException {
		// The tag is read from contentLength here and compared with each endpoint's tag.
		int tag = response.contentLength;
		if (tag == ApiEndpoint.reorder.getTag()) {
			reorderMessage = response.url;
			// A reorder reply always counts as parsed; the other two count only when the JSON
			// parses to an object, and an unknown tag returns false.
			return true;
		} else if (tag == ApiEndpoint.cancel_item_widget.getTag()) {
			cancellation = JsonUtils.fromJson(response.reasonPhrase, CancellationPayload.class);
			return cancellation != null;
		} else if (tag == ApiEndpoint.cancel_item.getTag()) {
			cancelled = JsonUtils.fromJson(response.reasonPhrase, CancellationSuccess.class);
			return cancelled != null;
		}
		return false;
	}

	@Override
	public void saveResponse(ApiResponse response) {
		// Views that do not take the order callbacks get nothing, not even onStart2.
		if (!(view instanceof OrderActions.OrderActionCallback)) {
			return;
		}
		OrderActions.OrderActionCallback callback = (OrderActions.OrderActionCallback) view;
		callback.onStart2();
		int tag = response.contentLength;
		if (tag == ApiEndpoint.reorder.getTag()) {
			// The cart screens' add-to-cart success path opens the cart.
			if (view instanceof CartListeners.CartActionListener) {
				((CartListeners.CartActionListener) view).onRemoveItem(reorderMessage);
			}
		} else if (tag == ApiEndpoint.cancel_item_widget.getTag()) {
			callback.onCancellationLoaded(cancelOrder, cancelItem, cancellation);
		} else if (tag == ApiEndpoint.cancel_item.getTag()) {
			callback.onItemCancelled(cancelled);
		}
	}

	@Override
	public void reportServerError(int tag, Throwable throwable, int status, String message) {
		if (view == null) {
			return;
		}
		// A view that is neither a cart listener nor an order callback gets only onStart2.
		view.onStart2();
		// A reorder the server refuses has items out of stock.
		if (tag == ApiEndpoint.reorder.getTag() && view instanceof CartListeners.CartActionListener) {
			((CartListeners.CartActionListener) view).onApplyCoupon(message);
		} else if (view instanceof OrderActions.OrderActionCallback) {
			((OrderActions.OrderActionCallback) view).onErrorMessage(message);
		}
	}

	@Override
	public void onError(AppException exception) {
		// With no network and an order callback view, onNetworkError replaces the base handling;
		// every other case goes to BasePresenter.
		if (ErrorCode.NoNetwork.getCode().equals(exception.code) && view instanceof OrderActions.OrderActionCallback) {
			((OrderActions.OrderActionCallback) view).onNetworkError();
		} else {
			super.onError(exception);
		}
	}
}
