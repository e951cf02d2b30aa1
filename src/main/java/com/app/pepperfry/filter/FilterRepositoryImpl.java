package com.app.pepperfry.filter;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.a.l;

import java.util.Map;

import b.e.b.i;

public final class FilterRepositoryImpl implements FilterContract.FilterRepository {
    private final FilterService service;

    @Override
    public final l<RemoteResponse<ClipMainModel>> fetch(String url, Map<String, String> options) {
        i.b(url, "url");
        i.b(options, "options");
        // Options go straight through as query parameters; the map must be non-null, use the
        // single-argument overload otherwise.
        return this.service.fetch(url, options);
    }

    @Override
    public final l<RemoteResponse<ClipMainModel>> fetch(String url) {
        i.b(url, "url");
        // Same request without extra query parameters.
        return this.service.fetch(url);
    }

    public FilterRepositoryImpl(FilterService filterService) {
        i.b(filterService, "service");
        this.service = filterService;
    }
}
