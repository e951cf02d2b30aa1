/*
 * Turns a city-group response into a CityGroup and hands it to the ListCallback view.
 * parseResponse runs first and stores the result. saveResponse delivers it only for status 200
 * with a non-null city list. When a view is attached, both saveResponse and reportServerError call
 * onStart2. Errors whose message is "Canceled" are not passed to the base handler.
 */
package com.app.pepperfry.studio.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.studio.callbacks.ListCallback;
import com.app.pepperfry.studio.screen.CityGroup;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class StudioDetailPresenter extends BasePresenter<ListCallback> {
  public static final String TAG = "a";
  private CityGroup detail;

  @Override
  public void refresh() {

  }

  @Override
  public boolean parseResponse(ApiResponse response) throws JsonParseException {
    // A null response returns false; any other response returns true, even when the status is not
    // 200 and detail keeps an earlier parse.
    if (response != null) {
      if (response.statusCode == 200) {
        detail = JsonUtils.fromJson(response.reasonPhrase, CityGroup.class);
      }
    } else
      return false;
    return true;
  }

  @Override
  public void saveResponse(ApiResponse response) throws IOException {
    if (view != null) {
      view.onStart2();
      if (response.statusCode == 200) {
        if (detail != null && detail.cityList != null) {
          view.onSuccess(detail);
        }
      }
    }
  }

  @Override
  public void reportServerError(int requestId, Throwable t, int rid, String cid) {
    if (view != null) {
      view.onStart2();
      // A null throwable yields an empty message, which still gets reported.
      String msg = t == null ? "" : t.getMessage();
      if (!"Canceled".equals(msg)) {
        super.reportServerError(requestId, t, rid, cid);
      }
    }
  }

}
