package com.app.pepperfry.common.util;

import android.widget.ImageView;

/**
 * Image loading for list rows: with the coloured placeholder of the row's position, or resized to
 * a width.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Loads the image behind a placeholder whose colour follows the row position and whose shape
     * is placeholderType.
     */
    public static void loadImage(String url, ImageView imageView, int position, int placeholderType) {
        ImageLoader.loadPlaceholderImage(url, imageView, position, placeholderType);
    }

    public static void loadImageResized(ImageView imageView, String url, int width) {
        IntentUtils.loadImageResized(imageView, url, width);
    }
}
