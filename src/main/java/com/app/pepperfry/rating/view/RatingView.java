/*
 * Rating view contract: DataView plus result and error callbacks.
 */
package com.app.pepperfry.rating.view;

import com.app.pepperfry.common.mvp.DataView;

public interface RatingView<T, E> extends DataView<T> {
    void showRatingResult(E data);
    void showError(String errorMessage);
}
