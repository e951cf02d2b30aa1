/*
 * Declares the repository contract for loading filter data as an Observable of remote responses,
 * with or without extra query parameters.
 */
package com.app.pepperfry.filter;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.reactivex.Observable;

import java.util.Map;

public interface FilterContract {
    interface FilterRepository {
        Observable<RemoteResponse<ClipMainModel>> fetch(String url, Map<String, String> map);

        Observable<RemoteResponse<ClipMainModel>> fetch(String url);
    }
}
