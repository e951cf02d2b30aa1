/*
 * Implements the filter repository by null-checking each argument and passing the call straight to
 * FilterService.
 */
package com.app.pepperfry.filter;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FilterRepositoryImpl implements FilterContract.FilterRepository {
    private final FilterService service;

    @Override
    public final Observable<RemoteResponse<ClipMainModel>> fetch(String url, Map<String, String> options) {
        // A null url or map throws here, before any request is built.
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(options, "options");
        // Returns the service's Observable as is, with no scheduling or mapping, so callers choose
        // the threads.
        return this.service.fetch(url, options);
    }

    @Override
    public final Observable<RemoteResponse<ClipMainModel>> fetch(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.fetch(url);
    }

    public FilterRepositoryImpl(FilterService filterService) {
        // The error message uses the name service, not the Java parameter name.
        Intrinsics.checkParameterIsNotNull(filterService, "service");
        this.service = filterService;
    }
}
