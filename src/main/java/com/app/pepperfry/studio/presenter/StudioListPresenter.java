/*
 * Handles two kinds of reply for the studio list screen. It tells them apart by comparing the
 * response's contentLength field with the studio_landing and get_studios endpoint tags. A landing
 * reply becomes StudioPageData and goes to onSuccess, or to onRetry if it parsed to null. A
 * get_studios reply becomes StudioSection and goes to openScreen. A get_studios error shows cid
 * through showError; other errors go to the base handler.
 */
package com.app.pepperfry.studio.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.studio.callbacks.StudioCallback;
import com.app.pepperfry.studio.screen.StudioPageData;
import com.app.pepperfry.studio.screen.StudioSection;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class StudioListPresenter extends BasePresenter<StudioCallback> {
  private static final String TAG = "c";
  private StudioPageData landing;
  private StudioSection listing;
  public boolean loading = false;

  @Override
  public void refresh() {
    view = null;
  }

  @Override
  public boolean parseResponse(ApiResponse response) throws JsonParseException {
    // A value matching neither tag leaves both fields untouched and still returns true.
    if (response.contentLength == ApiEndpoint.studio_landing.getTag()) {
      landing = JsonUtils.fromJson(response.reasonPhrase, StudioPageData.class);
    } else if (response.contentLength == ApiEndpoint.get_studios.getTag()) {
      listing = JsonUtils.fromJson(response.reasonPhrase, StudioSection.class);
    }
    return true;
  }

  @Override
  public void saveResponse(ApiResponse response) throws IOException {
    loading = false;
    if (view != null) {
      view.onStart2();

      switch (response.statusCode) {
        case 200:
          // The same comparison as in parseResponse, so each reply is delivered from the field it
          // just filled.
          if (response.contentLength == ApiEndpoint.studio_landing.getTag()) {
            if (landing != null) {
              view.onSuccess(landing);
            } else {
              view.onRetry();
            }
          } else if (response.contentLength == ApiEndpoint.get_studios.getTag()) {
            // A null listing produces no view call, while a null landing triggers onRetry.
            if (listing != null) {
              view.openScreen(listing);
            }
          }

            break;
        default:
          // Among non-200 statuses only 401 asks the view to retry.
          if (response != null && response.statusCode == 401) {
            view.onRetry();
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
      if (!"Canceled".equals(msg)) {
        // The first test only matters if both tags share a value; otherwise this is just requestId
        // equal to the get_studios tag.
        if (requestId != ApiEndpoint.studio_landing.getTag()
            && requestId == ApiEndpoint.get_studios.getTag()) {
          // cid itself is what the view shows as the error.
          view.showError(cid);
        } else {
          super.reportServerError(requestId, t, rid, cid);
        }
      }
    }
  }
}
