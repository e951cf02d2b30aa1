package com.app.pepperfry.clip;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.a.l;

public interface ClipContract {
    /**
     * Source of clip pages, fetched by full URL.
     */
    interface ClipRepository {
        l<RemoteResponse<ClipMainModel>> getClipData(String url);
    }
}
