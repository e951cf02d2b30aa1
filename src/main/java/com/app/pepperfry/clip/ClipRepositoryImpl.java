package com.app.pepperfry.clip;

import b.e.b.i;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.a.l;

public final class ClipRepositoryImpl implements ClipContract.ClipRepository {
    private final ClipService service;

    @Override
    public final l<RemoteResponse<ClipMainModel>> getClipData(String str) {
        i.b(str, "url");
        return this.service.fetchClip(str);
    }

    public ClipRepositoryImpl(ClipService clipService) {
        i.b(clipService, "service");
        this.service = clipService;
    }
}
