/*
 * Mutable holder for one gallery entry: its image URL and an active flag.
 */
package com.app.pepperfry.search.model;

public final class ImageItem {
    public boolean active;
    public String imageUrl;

    public ImageItem() {
    }
}
