/*
 * Receives progress as an integer percent; nothing here enforces a range.
 */
package com.app.pepperfry.studio.callbacks;

public interface ProgressCallback {
    void updateProgress(int percent);
}
