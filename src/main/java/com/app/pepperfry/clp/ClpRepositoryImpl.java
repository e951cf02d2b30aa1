package com.app.pepperfry.clp;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clp2.ClpResponse;
import com.app.pepperfry.main.MainApi;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card pages (the home feed, category landing pages) straight from the network by their URL.
 */
public final class ClpRepositoryImpl {
    private final MainApi service;

    public ClpRepositoryImpl(MainApi service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    public final Observable<RemoteResponse<ClpResponse>> fetchPage(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.fetchByUrl(url);
    }
}
