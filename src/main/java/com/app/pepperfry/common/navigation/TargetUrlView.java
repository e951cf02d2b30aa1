package com.app.pepperfry.common.navigation;

import com.app.pepperfry.common.mvp.DataView;

/**
 * Implemented by screens that resolve a url through TargetUrlLoader before navigating.
 */
public interface TargetUrlView extends DataView<String> {
    /**
     * this method will be called when the target url for the requested url is available
     *
     * @param targetUrl  - resolved target url
     * @param fetchedUrl - url returned along with the response
     */
    public void onTargetUrlLoaded(String targetUrl, String fetchedUrl);
}
