/*
 * Turns complaint-related replies into view calls: parseResponse decodes the complaint list,
 * return reasons or order list from reasonPhrase into fields, and saveResponse hands the matching
 * field to the view by tag. It sends no requests itself, and its constructor sets no view, so a
 * view must be attached elsewhere or replies are dropped. Server errors get a fallback text when
 * the message is empty.
 */
package com.app.pepperfry.user.account.listener;

import static com.app.pepperfry.common.network.ApiEndpoint.complaint_list;
import static com.app.pepperfry.common.network.ApiEndpoint.newComplain;
import static com.app.pepperfry.common.network.ApiEndpoint.order_list;
import static com.app.pepperfry.common.network.ApiEndpoint.return_reasons;

import android.content.Context;
import android.text.TextUtils;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.model.DetailEntry;
import com.app.pepperfry.data.model.ReasonsResponse;
import com.app.pepperfry.user.account.data.AddressLoadView;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class ComplaintListPresenter extends BasePresenter<AddressLoadView> {
	private ReasonsResponse complaintData;
	private ArrayList<DetailEntry> returnReasons;
	private List<String> orderList;

	public ComplaintListPresenter() {

	}


	@Override
	public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
		int tag = response.contentLength;
		boolean success = false;
		if (tag == complaint_list.getTag()) {
			complaintData = JsonUtils.fromJson(response.reasonPhrase, ReasonsResponse.class);
			success = true;
		} else if (tag == return_reasons.getTag()) {
			returnReasons = JsonUtils.fromJson(response.reasonPhrase, new TypeToken<ArrayList<DetailEntry>>() {
			});
			success = true;
		} else if (tag == order_list.getTag()) {
			orderList = JsonUtils.fromJson(response.reasonPhrase, new TypeToken<ArrayList<String>>() {
			});
			success = true;
		} else {
			// Unknown tags, including the new-complaint tag, count as parsed so they still reach
			// saveResponse.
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
		if (response.contentLength == complaint_list.getTag()) {
			view.onSuccess(complaintData);
		} else if (response.contentLength == return_reasons.getTag()) {
			view.showImages(returnReasons);
		} else if (response.contentLength == newComplain.getTag()) {
			// The new-complaint reply is shown through response.url rather than through a decoded
			// body.
			view.showLoadError(response.url);
		} else if (response.contentLength == order_list.getTag()) {
			view.showFileNames(orderList);
		}
	}
	
	@Override
	public final void reportServerError(int tag, final Throwable cause, final int responseCode,
									 String message) {
		if (view == null) {
			return;
		}
		view.onStart2();
		// An empty or null message is replaced by the something_went_wrong string resource before
		// either view call.
		if (TextUtils.isEmpty(message)) {
			PfApplication application = PfApplication.getInstance();
			Context context = application.getApplicationContext();
			message = context.getString(R.string.something_went_wrong);
		}
		// A 201 on this error path goes to showLoadError, the same call a new-complaint success
		// uses; any other code goes to onError.
		if (responseCode == 201) {
			view.showLoadError(message);
		} else {
			view.onError(message);
		}
	}
	
	@Override
	public final void refresh() {
		
		// Detaches the view, so saveResponse and reportServerError then return early.
		view = null;
	}
}
