/*
 * Handles replies for the modular solution page: parseResponse turns a 200 reply tagged
 * modular_solution into SolutionData, and saveResponse passes that stored object to the view's
 * onSuccess. Any other tag or status makes parseResponse return false and leaves the view
 * untouched apart from onStart2. saveResponse and reportServerError both call view.onStart2 to end
 * the loading state.
 */
package com.app.pepperfry.modular_kitchen.presenter;

import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.modular_kitchen.view.ModularView;
import com.app.pepperfry.modular_kitchen.view.SolutionView;
import com.app.pepperfry.modular_kitchen.model.SolutionData;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class SolutionPresenter extends ModularPresenter {
    /**
     * Holds the last parsed SolutionData between parseResponse and saveResponse; null until such a
     * reply arrives.
     */
    private SolutionData solution;

    public SolutionPresenter(SolutionView view) {
        this.setView(view);
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        if (response != null && response.statusCode == 200) {
            if (response.contentLength == ApiEndpoint.modular_solution.getTag()) {
                this.solution = JsonUtils.fromJson(response.reasonPhrase, SolutionData.class);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {
        this.view.onStart2();
        if (response != null && response.statusCode == 200) {
            if (response.contentLength == ApiEndpoint.modular_solution.getTag()) {
                ((ModularView) this.view).onSuccess(this.solution);
            }
        }
    }

    @Override
    public final void reportServerError(int statusCode, Throwable error, int statusContent, String url) {
        super.reportServerError(statusCode, error, statusContent, url);
        this.view.onStart2();
    }

    @Override
    public final void refresh() {

    }
}
