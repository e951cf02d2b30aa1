package com.app.pepperfry.clp.legacy.listener;

import com.app.pepperfry.ar_view.model.ArCardData;

/**
 * What a category landing page hears from the views placed on it: the AR card a shopper taps.
 */
public interface ClpListener {
    void onArCardClick(ArCardData card);
}
