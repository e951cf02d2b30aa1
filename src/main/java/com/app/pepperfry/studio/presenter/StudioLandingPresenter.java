/*
 * Loads studio landing data for a city into StudioDetails for a ResultCallback view. buildRequest
 * makes a GET tagged with the studio_landing endpoint tag and useCache off. parseResponse parses
 * every reply body. saveResponse clears loading, calls onStart2, then calls onSuccess for 200 with
 * data, or showLoading for 200 without data or for 401. refresh detaches the view, so later
 * replies only reset the loading flag.
 */
package com.app.pepperfry.studio.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.studio.callbacks.ResultCallback;
import com.app.pepperfry.studio.screen.StudioDetails;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class StudioLandingPresenter extends BasePresenter<ResultCallback> {

  private static final String TAG = "b";
  public String studioName;
  /**
   * Both response paths clear this flag, whether or not a view is attached.
   */
  public boolean loading = false;
  private StudioDetails landing;

  /**
   * The request's tag field carries the endpoint tag; response routing elsewhere relies on
   * that tag, not on an actual retry limit.
   */
  public static ApiRequest buildRequest(String cityCode) {
    String url = UrlBuilder.buildUrl(cityCode, null);
    ApiRequest request = new ApiRequest(url, "GET");
    request.tag = ApiEndpoint.studio_landing.getTag();
    request.useCache = false;
    return request;
  }

  @Override
  public void refresh() {
    // With the view gone, saveResponse and reportServerError skip every view callback.
    view = null;
  }

  @Override
  public boolean parseResponse(ApiResponse response) throws JsonParseException {
    // Parsed whatever the status code is, so landing always holds the latest body's result.
    landing = JsonUtils.fromJson(response.reasonPhrase, StudioDetails.class);
    return true;
  }

  @Override
  public void saveResponse(ApiResponse response) throws IOException {
    loading = false;
    if (view != null) {
      view.onStart2();
      switch (response.statusCode) {
        case 200:
          if (landing != null) {
            view.onSuccess(landing);
          } else {
            view.showLoading();
          }

          break;
        default:
          // Among non-200 statuses only 401 calls showLoading; any other status leaves the view
          // with just onStart2.
          if (response != null && response.statusCode == 401) {
            view.showLoading();
          }
          break;
      }
    }
  }

  @Override
  public void reportServerError(int requestId, Throwable t, int rid, String cid) {
    loading = false;
    if (view != null) {
      view.onStart2();
      String msg = t == null ? "" : t.getMessage();
      // Requests whose error message is "Canceled" produce no error report.
      if (!"Canceled".equals(msg)) {
        // the tag lookup's result is not used
        ApiEndpoint.brand_clip.getTag();
        super.reportServerError(requestId, t, rid, cid);
      }
    }
  }
}
