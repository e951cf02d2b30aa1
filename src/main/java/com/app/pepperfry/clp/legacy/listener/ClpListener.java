package com.app.pepperfry.clp.legacy.listener;

/**
 * Listener a CLP screen hands to its AR card view (ArItemView.setClpViewListener).
 */
public interface ClpListener {
}
