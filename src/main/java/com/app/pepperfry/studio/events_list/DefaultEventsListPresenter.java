/*
 * Fetches studio events page by page, with optional city and date filters, and feeds them to the
 * events list view. fetchEvents posts the filters. parseResponse caches the parsed page and its
 * event dates, and saveResponse passes the page's events and logo to the view. loadEvents later
 * takes the next page's link from the cached response and calls fetchEvents with it. The shared
 * pageIndex decides whether an empty page shows the no-events state.
 */
package com.app.pepperfry.studio.events_list;

import android.text.TextUtils;

import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DefaultEventsListPresenter extends StudioEventsListContract.EventsListPresenter {
    private final RequestExecutor apiClient;
    private EventsListResponse response;
    /**
     * Starts at 0 and the constructor raises it to 1, so the first fetch counts as page 1.
     */
    private int pageIndex = 0;
    /**
     * Event dates for the calendar: the first non-null array given to setAllDates, replaced by any
     * non-empty eventDates that a response carries.
     */
    private long[] allDates;

    DefaultEventsListPresenter(StudioEventsListContract.StudioEventsListView view) {
        setView(view);
        apiClient = NetworkClient.getInstance();
        pageIndex++;
    }

    @Override
    public final void fetchEvents(ArrayList<Integer> cityIds, long selectedDate, String api) {
        // Only the first page triggers onFinish; for later pages, loadEvents has already called
        // onStart2.
        if (isViewAttached() && pageIndex == 1) view.onFinish();

        // An empty api selects the default filter endpoint; loadEvents passes the next page's full
        // link here instead.
        api = TextUtils.isEmpty(api) ? ApiEndpoint.filter_studio_events.getApi() : api;
        String url = UrlBuilder.buildUrl(api, null);
        ApiRequest request = new ApiRequest(url, "POST");

        // A body is sent only when some filter is set; with null cities and date 0 the POST goes
        // without one.
        if (cityIds != null || selectedDate != 0) {
            EventsFilterRequest requestBody = new EventsFilterRequest(cityIds, selectedDate);
            request.body = JsonUtils.getGson().toJson(requestBody);
        }
        // Every page uses the same tag, so first and later pages go through the same parsing path.
        request.tag = ApiEndpoint.filter_studio_events.getTag();
        try {
            apiClient.execute(request, this);
        } catch (AppException e) {
            onError(e);
            e.printStackTrace();
        }
    }

    @Override
    public final long[] notifyError() {
        // Never returns null: when no dates are known the caller gets an empty array.
        return allDates != null && allDates.length > 0 ? allDates : new long[0];
    }

    @Override
    public final void setAllDates(long[] allDates) {
        // Only the first non-null array is kept, so later calls cannot overwrite dates that are
        // already set.
        if (this.allDates == null && allDates != null) {
            this.allDates = allDates;
        }
    }

    @Override
    public final boolean parseResponse(ApiResponse rawResponse) throws JsonParseException {
        if (rawResponse.contentLength == ApiEndpoint.filter_studio_events.getTag()) {
            response = JsonUtils.fromJson(rawResponse.reasonPhrase, EventsListResponse.class);
            if (response != null && response.eventDates != null && response.eventDates.length > 0) {
                allDates = response.eventDates;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void saveResponse(ApiResponse rawResponse) throws IOException {
        if (!isViewAttached()) return;
        view.onStart2();
        if (rawResponse.contentLength == ApiEndpoint.filter_studio_events.getTag()) {
            if (response.content != null && response.content.size() > 0) {
                view.showEvents(response.content);
                view.showStudioLogo(response.logo);
            } else {
                // An empty later page (pageIndex 2 or more) leaves the events already shown in
                // place; only an empty first page shows the no-events state.
                if (pageIndex <= 1) {
                    view.showNoEvents();
                }
            }
        }
    }

    @Override
    public final void reportServerError(int what, Throwable e2, int e, String significance) {
        if (!isViewAttached()) return;
        view.onStart2();
        // A 432 code on the events request shows the empty state instead of going to the generic
        // handling in super.
        if (what == ApiEndpoint.filter_studio_events.getTag() && e == 432) {
            view.showNoEvents();
            return;
        }
        super.reportServerError(what, e2, e, significance);
    }



    @Override
    public final void loadEvents(ArrayList<Integer> cityIds, long selectedDate) {
        if (!isViewAttached() || response == null) return;
        // pageIndex is raised before the search, so after the first page the code looks for
        // pageNumber 2; if no such link exists, the list is told to stop loading more.
        pageIndex++;
        view.onStart2();

        String nextPageUrl = "";
        List<PageLinkModel> links = response.pageLinks;
        if (links != null && !links.isEmpty()) {
            for (PageLinkModel model : links) {
                if (model.pageNumber == pageIndex) {
                    nextPageUrl = model.link;
                    break;
                }
            }
        }

        if (StringUtils.isNonEmptyString(nextPageUrl)) {
            fetchEvents(cityIds, selectedDate, nextPageUrl);
        } else {
            view.finishLoading();
        }
    }

    @Override
    public final void refresh() {
        view = null;
    }
}
