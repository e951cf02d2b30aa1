package com.app.pepperfry.clip;

import d.c.x;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.a.l;

public interface ClipService {
    @d.c.f
    l<RemoteResponse<ClipMainModel>> fetchClip(@x String str);

}
