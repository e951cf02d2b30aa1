/*
 * Drives the modular kitchen screen by requesting the page data and posting the enquiry form
 * through ModularPresenter, then turning each successful reply into a model for the view. Replies
 * are told apart by comparing response.contentLength with an endpoint tag, and the JSON body is
 * read from response.reasonPhrase. parseResponse stores the parsed object in kitchen or form, and
 * saveResponse later reads that same field, so it depends on parseResponse having handled the same
 * response first. Each reply handled by saveResponse, and each server error, calls view.onStart2,
 * which ends the loading state begun in fetchOptions or postForm.
 */
package com.app.pepperfry.modular_kitchen.presenter;

import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.modular_kitchen.view.KitchenView;
import com.app.pepperfry.modular_kitchen.view.ModularView;
import com.app.pepperfry.modular_kitchen.model.FormSubmission;
import com.app.pepperfry.modular_kitchen.model.KitchenData;
import com.app.pepperfry.modular_kitchen.model.KitchenForm;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class KitchenPresenter extends ModularPresenter {
    private static final String TAG5 = SolutionPresenter.class.getSimpleName();


    /**
     * Public because the fragment reads kitchen.form directly when it builds the city list; it is
     * null until a modular_kitchen reply has been parsed.
     */
    public KitchenData kitchen;


    private KitchenForm form;


    public KitchenPresenter(KitchenView view) {
        this.setView(view);
    }

    /**
     * Starts the page load by fetching with type kitchen; the reply comes back tagged
     * modular_kitchen and lands in parseResponse and saveResponse.
     */
    public final void notifyError() {
        fetchOptions("kitchen");
    }

    public final void submitForm(FormSubmission form) {
        // Overwrites type on the caller's object before posting, so the posted JSON carries
        // kitchen whatever the caller set.
        form.type = "kitchen";
        postForm(form);
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        if (response != null && response.statusCode == 200) {
            if (response.contentLength == ApiEndpoint.modular_kitchen.getTag()) {
                this.kitchen = JsonUtils.fromJson(response.reasonPhrase, KitchenData.class);
                return true;
            }
            if (response.contentLength == ApiEndpoint.modular_form.getTag()) {
                this.form = JsonUtils.fromJson(response.reasonPhrase, KitchenForm.class);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse response) throws IOException {
        this.view.onStart2();
        if (response != null && response.statusCode == 200) {
            if (response.contentLength == ApiEndpoint.modular_kitchen.getTag()) {
                ((ModularView) this.view).onSuccess(this.kitchen);
                return;
            }
            if (response.contentLength == ApiEndpoint.modular_form.getTag()) {
                ((KitchenView) this.view).showForm(this.form);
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
