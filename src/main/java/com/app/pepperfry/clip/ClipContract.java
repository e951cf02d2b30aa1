/*
 * Declares the repository contract that ClipRepositoryImpl fulfils and ClipVMF and ClipViewModel
 * consume to fetch clip data.
 */
package com.app.pepperfry.clip;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.reactivex.Observable;

public interface ClipContract {
    interface ClipRepository {
        Observable<RemoteResponse<ClipMainModel>> getClipData(String url);
    }
}
