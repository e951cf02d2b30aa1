/*
 * Data view callback that can also show an error text, hide its content, retry, and open a screen
 * for a StudioSection.
 */
package com.app.pepperfry.studio.callbacks;

import com.app.pepperfry.studio.screen.StudioSection;

import com.app.pepperfry.common.mvp.DataView;

public interface StudioCallback<T> extends DataView<T> {
    void showError(String error);
    void hideContent();
    void onRetry();
    void openScreen(StudioSection studioSection);
}
