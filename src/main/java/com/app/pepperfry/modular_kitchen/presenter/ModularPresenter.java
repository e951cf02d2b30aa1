/*
 * Shared base for the kitchen, wardrobe and solution presenters: it sends the page GET and the
 * form POST and keeps the studio, city and option chosen through the form's dropdowns. Both
 * request methods put the view into its loading state with onFinish, tag the request with its
 * endpoint's tag and pass this presenter to the executor as the callback; subclasses override
 * parseResponse and saveResponse to match that tag. The selection methods must run in order:
 * getCityNames sets selectedStudio, selectCity reads it and picks selectedCity, and selectOption
 * reads selectedCity.
 */
package com.app.pepperfry.modular_kitchen.presenter;

import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.modular_kitchen.view.ModularView;
import com.app.pepperfry.modular_kitchen.model.FormSubmission;
import com.app.pepperfry.modular_kitchen.model.KitchenData;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModularPresenter extends BasePresenter<ModularView> {
    /**
     * Public so the fragment can read the chosen option's id and name on submit; selectCity resets
     * it to null, so it is set only after selectOption runs for the current city.
     */
    public KitchenData.KitchenOption selectedOption;
    private KitchenData.Studio selectedStudio;
    private List<String> studioNames;
    /**
     * One list instance is cleared and refilled on each selectCity, so the view receives the same
     * list object every time.
     */
    private List<String> optionNames = new ArrayList<>();
    private KitchenData.City selectedCity;


    @Override
    public boolean parseResponse(ApiResponse response) throws JsonParseException {
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void saveResponse(ApiResponse response) throws IOException {

    }

    /**
     * Builds a GET for the modular_kitchen endpoint with the given type; the endpoint tag stored
     * in the tag field is what subclasses match against contentLength to route the reply.
     */
    protected final void fetchOptions(String id) {
        view.onFinish();
        final RequestExecutor executor = NetworkClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("type", id);
        String api = UrlBuilder.buildUrl(ApiEndpoint.modular_kitchen.getApi(), params);
        ApiRequest req = new ApiRequest(api, "GET");
        req.tag = ApiEndpoint.modular_kitchen.getTag();
        try {
            req.useCache = false;
            executor.execute(req, this);
        } catch (AppException e) {
            // If the executor throws, the error goes to onError and onStart2 ends the loading
            // state begun by onFinish above, so the screen is not left hidden.
            onError(e);
            e.printStackTrace();
            view.onStart2();
        }
    }

    protected final void postForm(FormSubmission form) {
        view.onFinish();
        final RequestExecutor executor = NetworkClient.getInstance();
        String api = UrlBuilder.buildUrl(ApiEndpoint.modular_form.getApi(), null);
        ApiRequest req = new ApiRequest(api, "POST");
        req.tag = ApiEndpoint.modular_form.getTag();
        // The whole FormSubmission, including the type set by the subclass, is serialized with the
        // shared Gson instance and sent as the POST body.
        String data = JsonUtils.getGson().toJson(form);
        req.body = data;
        req.useCache = false;
        try {
            executor.execute(req, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
            // Same recovery as in fetchOptions: report the error, then end the loading state.
            view.onStart2();
        }
    }

    public final List<String> getCityNames(KitchenData.KitchenHeader header) {
        studioNames = new ArrayList<>();
        // Scans every field and keeps those whose requestKey is studio; selectedStudio ends up as
        // the last match, and the returned names follow studio.studios order so a spinner position
        // maps back to the same index in selectCity.
        for (KitchenData.Studio studio : header.fields) {
            if (studio.requestKey.equals("studio")) {
                selectedStudio = studio;
                for (KitchenData.City city : studio.studios) {
                    studioNames.add(city.name);
                }
            }
        }

        return studioNames;

    }

    public final void selectCity(int position) {
        selectedOption = null;
        optionNames.clear();
        // Needs getCityNames to have run first, since selectedStudio is only set there, and
        // position must be within studios. Example: position 1 picks the second entry, and the
        // names in its list become the options shown by the view.
        selectedCity = selectedStudio.studios.get(position);
        for (KitchenData.KitchenOption option : selectedCity.list) {
            optionNames.add(option.name);
        }
        ((ModularView) view).showOptions(optionNames);
    }

    public final void selectOption(int position) {
        // Needs selectCity to have run so selectedCity is set; position indexes the same list
        // whose names were sent to showOptions.
        selectedOption = selectedCity.list.get(position);
    }
}
