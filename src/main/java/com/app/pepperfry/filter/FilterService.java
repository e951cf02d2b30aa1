package com.app.pepperfry.filter;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import d.c.u;
import d.c.x;

import io.a.l;

import java.util.Map;

public interface FilterService {
    /**
     * The URL is passed whole per call rather than fixed in the annotation.
     */
    @d.c.f
    l<RemoteResponse<ClipMainModel>> fetch(@x String str, @u(a = true) Map<String, String> map);

    @d.c.f
    l<RemoteResponse<ClipMainModel>> fetch(@x String str);
}
