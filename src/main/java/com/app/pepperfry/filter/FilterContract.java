package com.app.pepperfry.filter;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.a.l;

import java.util.Map;

public interface FilterContract {
    interface FilterRepository {
        /**
         * Both overloads emit a single RemoteResponse wrapping the clip model for the given URL.
         */
        l<RemoteResponse<ClipMainModel>> fetch(String url, Map<String, String> map);

        l<RemoteResponse<ClipMainModel>> fetch(String url);
    }
}
