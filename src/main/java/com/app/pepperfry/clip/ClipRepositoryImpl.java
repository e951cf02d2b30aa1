/*
 * Passes each clip URL straight to ClipService.fetchClip. It adds no caching or threading; the
 * caller picks the schedulers, as ClipViewModel does. A null URL or service is rejected by the
 * Kotlin null checks.
 */
package com.app.pepperfry.clip;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.reactivex.Observable;

public final class ClipRepositoryImpl implements ClipContract.ClipRepository {
    private final ClipService service;

    @Override
    public final Observable<RemoteResponse<ClipMainModel>> getClipData(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        return this.service.fetchClip(str);
    }

    public ClipRepositoryImpl(ClipService clipService) {
        Intrinsics.checkParameterIsNotNull(clipService, "service");
        this.service = clipService;
    }
}
