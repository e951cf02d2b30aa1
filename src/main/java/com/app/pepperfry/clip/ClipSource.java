/*
 * Describes a clip source as a display name paired with a URL.
 */
package com.app.pepperfry.clip;

public interface ClipSource {
    String getName();

    String getUrl();
}
