/*
 * Turns network callbacks into view updates for a presenter bound to one view. onSuccess unwraps a
 * JSON envelope of status, message and data. Status-200 payloads go to the subclass's
 * parseResponse and then, on the main thread, to saveResponse, while other statuses lead to error
 * screens or a redirect. onFailure picks a no-network screen or an empty view from the endpoint
 * tag. UI work is posted to the main Looper.
 */
package com.app.pepperfry.common.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.exception.DataException;
import com.app.pepperfry.common.exception.ErrorCode;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.ResponseCallback;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Base class for all presenters inside the Model-View-Presenter pattern.
 *
 * <p>Basic pagination capabilities can be found in the attached {@link PaginationHandler} class.
 *
 * @param <T> View-object the presenter should work with
 */
public abstract class BasePresenter<T extends BaseView> implements ResponseCallback {
  private static final String TAG = "a";

  /**
   * onStart increments this and onComplete decrements it, never below zero, so an extra onComplete
   * leaves it at 0.
   */
  private int pendingRequests;

  public T view;

  public void setView(T view) {
    this.view = view;
  }

  public void attachView(T view) {
    this.view = view;
  }

  public final boolean isViewAttached() {
    return view != null;
  }

  /**
   * Does nothing without a view or when the message is "Canceled" in any case. The rest runs on
   * the main thread and branches on the request's Integer tag: the multiple-wishlist endpoint
   * reports a server error unless silent, the order and OTP endpoints only empty a DataView, and
   * any other endpoint goes to onError with NoNetwork.
   */
  @Override public final void onFailure(Request request, IOException exception, boolean silent) {

    new StringBuilder("network failure occurred for request ")
        .append(request.url())
        .append(" with tag ")
        .append(request.tag(Object.class));

    if (view != null && !"Canceled".equalsIgnoreCase(exception.getMessage())) {
      new Handler(Looper.getMainLooper()).post(() ->{
        int tag = (Integer) request.tag(Object.class);
        if (tag == ApiEndpoint.wishListMultiple.getTag()) {
          if (!silent) {
            // HTTP_CREATED (201) is passed as the status, and since it is not 200 the base
            // reportServerError shows the server_error screen when the Navigator is attached.
            reportServerError((Integer) request.tag(Object.class),
                null, HttpURLConnection.HTTP_CREATED, null);
          } else {
            Integer tag1 = (Integer) request.tag(Object.class);
          }
        }

        else if (!(tag == ApiEndpoint.processOrder.getTag()
            || tag == ApiEndpoint.cancelOrder.getTag()
            || tag == ApiEndpoint.reorder.getTag()
            || tag == ApiEndpoint.getOrderInfo.getTag()
            || tag == ApiEndpoint.getOtp.getTag()
            || tag == ApiEndpoint.validateOtp.getTag())) {
          onError(new AppException(ErrorCode.NoNetwork.getCode(),
              ErrorCode.NoNetwork.getMsg()));
        } else if (view instanceof DataView) {
          ((DataView) view).onEmpty();
        }
      });
    }
  }

  /**
   * Text that is not a JSON object, or that has no "status", goes whole to handleResult. Otherwise
   * the response is rebuilt around the extracted data. A non-200 status is then dispatched, but
   * only with a view attached, and a 200 is handled. Malformed JSON posts notifyError to the main
   * thread.
   */
  @Override
  public final void onSuccess(Response response, ApiRequest apiRequest, boolean silent, String responseBody) throws IOException {
    int tag = (Integer) response.request().tag(Object.class);
    String mimeType = response.header("Content-type");
    InputStream inputStream = response.body().byteStream();
    //Bugsnag Crashlytics
    Crashlytics.setString("API Request", apiRequest.navigationType + "||" + apiRequest.body);
    Crashlytics.setString("API Response", responseBody);

    Bugsnag.addToTab("API Info", "API Request", apiRequest.navigationType + "||" + apiRequest.body);
    Bugsnag.addToTab("API Info", "API Response", responseBody);

    Map<String, List<String>> headers = response.headers().toMultimap();
    new StringBuilder("onResponse() --> headers : ").append(headers);
    ApiResponse apiResponse = new ApiResponse(inputStream, response.code(), mimeType, responseBody, (Integer) response.request().tag(Object.class), headers, apiRequest);
    new StringBuilder().append("onResponse() --> tag : ").append(apiResponse.contentLength);
    try {
      JSONObject jsonResponse = null;
      // nextValue checks the top-level type first, so an array or plain string skips the envelope
      // handling instead of failing in the JSONObject constructor.
      if (new JSONTokener(apiResponse.reasonPhrase).nextValue() instanceof JSONObject) {
        jsonResponse = new JSONObject(apiResponse.reasonPhrase);
      }
      if (jsonResponse == null || !jsonResponse.has("status")) {
        handleResult(apiResponse, "", silent);
        return;
      }
      int status = jsonResponse.getInt("status");
      String message = jsonResponse.has("message") ? jsonResponse.getString("message") : "";

      // For {"status":200,"data":[1,2]} data becomes "[1,2]"; for {"data":"x"} it is "x"; with
      // neither data nor csrf_token it stays null.
      String data = null;
      if (jsonResponse.has("data")) {
        Object responseData = jsonResponse.get("data");
        if (responseData instanceof JSONObject) {
          data = jsonResponse.getJSONObject("data").toString();
        } else if (responseData instanceof JSONArray) {
          data = jsonResponse.getJSONArray("data").toString();
        } else {
          data = jsonResponse.getString("data");
        }

      } else if (jsonResponse.has("csrf_token")) {
        data = jsonResponse.getString("csrf_token");
      }

      apiResponse = new ApiResponse(apiResponse.body, apiResponse.statusCode, apiResponse.mimeType, data, tag, apiResponse.headers, apiResponse.request);
      if (status != 200) {
        if (isViewAttached()) {
          dispatchStatus(tag, status, message, apiResponse, silent);
        }
      } else {
        apiResponse.url =  message;
        handleResult(apiResponse, "", silent);
      }
    } catch (JSONException jsonException) {
      getClass().getSimpleName();
      jsonException.getMessage();
      new Handler(Looper.getMainLooper()).post(() -> notifyError());
    }
  }
  private void notifyError() {
    if (isViewAttached()) {
      onError(new AppException());
    }
  }

  /**
   * parseResponse runs on the calling thread, and only saving is posted to the main thread. If
   * parsing returns false or throws JsonParseException, the response is dispatched with status 200
   * and ends in handleDataError, for which the base reportServerError shows nothing.
   */
  private void handleResult(ApiResponse response, String message, boolean dontSave) {
    int tag = response.contentLength;
    try {
      if (parseResponse(response)) {
        new Handler(Looper.getMainLooper()).post(() -> processResponse(dontSave, response));
        return;
      }
    } catch (JsonParseException exception) {
      exception.printStackTrace();
      Crashlytics.logException(exception);
    }
    dispatchStatus(tag, 200, message, response, dontSave);
  }

  private void processResponse(boolean dontSave, ApiResponse apiResponse) {
    // The caller's silent flag arrives here as dontSave, so silent requests are parsed but not
    // saved.
    if (!dontSave) {
      try {
        saveResponse(apiResponse);
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * Posts the chosen handler to the main thread: 400 reports a bad request, 309 follows a
   * redirect, and any other status, 200 included, counts as a data-processing error.
   * throttleHandler carries the caller's silent flag.
   */
  private void dispatchStatus(int tag, int status, String message, ApiResponse response, boolean throttleHandler) {
    Runnable runnable = null;
    switch (status) {
      case 400:
        runnable = () -> handleBadRequest(throttleHandler, tag, status, message);
        break;
      case 309:
        runnable = () -> handleRedirect(response);
        break;
      default:
        runnable = () -> handleDataError(throttleHandler, tag, status, message);
        break;
    }
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  private void handleBadRequest(boolean isSilent, int tag, int status, String message) {
    if (!isSilent) {
      reportServerError(tag, null, status, message);
    }
  }

  /**
   * Pops the back stack to the root before it reads newTargetUrl from the reasonPhrase JSON. A
   * missing key or malformed JSON only prints a stack trace, after the pop has already happened.
   */
  private static void handleRedirect(ApiResponse response) {
    try {
      Navigator.getInstance().popToRoot();
      JSONObject json = new JSONObject(response.reasonPhrase);
      NavigationRequest.Builder builder = new NavigationRequest.Builder();
      builder.tag = "target_url";
      builder.url = json.getString("newTargetUrl");
      NavigationRequest navigationRequestBuiltWithFlags = builder.build();
      Navigator.getInstance().navigateByRequest(navigationRequestBuiltWithFlags);
    } catch (JSONException exception) {
      exception.printStackTrace();
    }
  }

  private void handleDataError(boolean throttled, int tag, int status, String message) {
    AppException dataProcessError = new AppException(ErrorCode.DataProcessFail.getCode(), ErrorCode.DataProcessFail.getMsg());
    if (!throttled) {
      reportServerError(tag, dataProcessError, status, message);
    }
  }

  /**
   * Only a DataView reacts. NoNetwork adds the network_error screen and empties the view,
   * DataProcessFail shows its own message, and any other code shows the default message.
   */
  public void onError(AppException exception) {
    if (view instanceof DataView) {
      DataView dataView = (DataView) view;
      if (ErrorCode.NoNetwork.getCode().equals(exception.code)) {
        Bundle parameters = new Bundle();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", parameters), true);
        dataView.onEmpty();
      } else if (ErrorCode.DataProcessFail.getCode().equals(exception.code)) {
        dataView.onError(ErrorCode.DataProcessFail.getMsg());
      } else {
        dataView.onError(ErrorCode.Default.getMsg());
      }
    }

  }

  public void reportServerError(int tag, Throwable exception, int status, String message) {
    // Status 200 never leads to a screen, and nothing happens while the Navigator is detached.
    // Otherwise the stack is popped to the root and server_error is added.
    if (200 != status && Navigator.getInstance().isAttached()) {
      Bundle parameters = new Bundle();
      Navigator.getInstance().popToRoot().addFragment(ScreenFragmentFactory.create("server_error", parameters), true);
    }
  }

  public abstract void refresh();

  /**
   * Returning false or throwing JsonParseException makes handleResult dispatch the response as
   * status 200.
   */
  public abstract boolean parseResponse(ApiResponse response) throws JsonParseException;

  public abstract void saveResponse(ApiResponse response) throws IOException;

  @Override
  public final void onStart() {
    pendingRequests++;
  }

  @Override
  public final void onComplete() {
    if (pendingRequests > 0) {
      pendingRequests--;
    }
  }

  /**
   * Very raw pagination functionality. Can handle the page-stepping and marks the end with
   * [reachedEnd] in case the max limit was reached.
   */
  public static final class PaginationHandler {

    public int page = 1;
    /**
     * -1 marks an unset limit. setMaxPage keeps the first non-null value, so setMaxPage(5)
     * followed by setMaxPage(8) leaves 5.
     */
    private int maxPage = -1;
    private boolean reachedEnd = false;

    public final void setMaxPage(Integer pages) {
      if (pages == null) {
        return;
      }
      maxPage = maxPage == -1 ? pages : maxPage;
    }

    /**
     * @return new page number (current page + 1)
     * @throws DataException in case the currentPage was at the last page already
     */
    public final int nextPage() throws DataException {
      // With maxPage 3 and page 1, calls return 2, then 3, then throw. An unset maxPage of -1
      // makes the first call throw, since page starts at 1.
      if (page >= maxPage) {
        reachedEnd = true;
        throw new DataException("Current page and maxPage number are equal: CurrentPage: " + page
            + ", maxPage: " +  maxPage);
      }
      return ++page;
    }

    public final boolean hasMaxPage() {
      return maxPage != -1;
    }

    @Override public final String toString() {
      return "PaginationHandler{" + "page="
          + page
          + ", maxLimit="
          + maxPage
          + '}';
    }
  }
}
