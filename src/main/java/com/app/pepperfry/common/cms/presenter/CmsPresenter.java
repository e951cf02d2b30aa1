/*
 * Receives the CMS-by-name network result, keeps its text and hands it to a CmsView. saveResponse
 * forwards the text that parseResponse stored, so it must run after it. reportServerError sends a
 * generic message instead.
 */
package com.app.pepperfry.common.cms.presenter;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.cms.view.CmsView;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.google.gson.JsonParseException;

public final class CmsPresenter extends BasePresenter<CmsView> {
    private String content;

    public CmsPresenter(CmsView view) {
        this.setView(view);
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        boolean isCached = false;
        // Only a response whose contentLength field equals the CMS endpoint tag is taken, and its
        // reasonPhrase field carries the content. The method returns true only then.
        if (response.contentLength == ApiEndpoint.get_cms_by_name.getTag()) {
            content = response.reasonPhrase;
            isCached = true;
        }
        return isCached;
    }

    @Override
    public final void saveResponse(ApiResponse response) {
        if (view == null || response == null) {
            return;
        }
        // onStart2 is called on the view for every response, whatever its tag.
        view.onStart2();
        if (response.contentLength == ApiEndpoint.get_cms_by_name.getTag()) {
            view.onSuccess(content);
        }

    }

    @Override
    public final void reportServerError(int responseCode, Throwable throwable, int contentLength, String response) {
        if (view == null) {
            return;
        }
        view.onStart2();
        view.onError(PfApplication.getInstance().getString(R.string.something_went_wrong));
    }

    @Override
    public final void refresh() {
        // Dropping the view makes later saveResponse and reportServerError calls return early.
        this.view = null;

    }
}
