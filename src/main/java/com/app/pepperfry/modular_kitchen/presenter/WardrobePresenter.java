/*
 * Wardrobe variant of the kitchen presenter: it fetches with type wardrobe, posts the enquiry form
 * with type wardrobe, and routes each 200 reply by comparing response.contentLength with an
 * endpoint tag. The page reply arrives under the modular_kitchen tag, the one fetchOptions sets,
 * and its JSON from response.reasonPhrase is parsed as WardrobeData instead of KitchenData; a
 * modular_form reply is parsed as KitchenForm. parseResponse stores the result and saveResponse
 * hands the stored field to the view, so the two must see the same response in that order.
 */
package com.app.pepperfry.modular_kitchen.presenter;

import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.modular_kitchen.view.ModularView;
import com.app.pepperfry.modular_kitchen.view.WardrobeView;
import com.app.pepperfry.modular_kitchen.model.FormSubmission;
import com.app.pepperfry.modular_kitchen.model.KitchenForm;
import com.app.pepperfry.modular_kitchen.model.WardrobeData;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class WardrobePresenter extends ModularPresenter {
    /**
     * Public and null until a page reply has been parsed.
     */
    public WardrobeData wardrobe;
    private KitchenForm form;


    public WardrobePresenter(WardrobeView view) {
        this.setView(view);
    }

    /**
     * Starts the page load with type wardrobe; the reply is matched below under the
     * modular_kitchen tag.
     */
    public final void notifyError() {
        fetchOptions("wardrobe");
    }

    public final void submitForm(FormSubmission form) {
        // Overwrites the caller's type so the posted JSON carries wardrobe.
        form.type = "wardrobe";
        postForm(form);
    }

    @Override
    public final boolean parseResponse(ApiResponse response) throws JsonParseException {
        if (response != null && response.statusCode == 200) {
            if (response.contentLength == ApiEndpoint.modular_kitchen.getTag()) {
                this.wardrobe = JsonUtils.fromJson(response.reasonPhrase, WardrobeData.class);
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
        // Ends the loading state before anything else, so the layout becomes visible even when the
        // tag matches neither case.
        this.view.onStart2();
        if (response != null && response.statusCode == 200) {
            if (response.contentLength == ApiEndpoint.modular_kitchen.getTag()) {
                ((ModularView) this.view).onSuccess(this.wardrobe);
                return;
            }
            if (response.contentLength == ApiEndpoint.modular_form.getTag()) {
                ((WardrobeView) this.view).showForm(this.form);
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
