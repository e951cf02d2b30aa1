/*
 * Declares the studio lookup source. Studios can be fetched either from a map of query parameters
 * or from a complete URL, and both return the same response stream type.
 */
package com.app.pepperfry.studio.locator;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.studio.model.StudioLocatorResponseModel;

import io.reactivex.Observable;

import java.util.Map;

public interface StudioLocatorContract {
    interface StudioLocatorRepo {
        Observable<RemoteResponse<StudioLocatorResponseModel>> fetchStudios(Map<String, String> queryParams);

        Observable<RemoteResponse<StudioLocatorResponseModel>> fetchStudiosByUrl(String url);
    }
}
