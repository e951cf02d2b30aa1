package com.app.pepperfry.common.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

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

    /**
     * Loads the image scaled to the given width, keeping its aspect ratio.
     */
    public static void loadImageResized(ImageView imageView, String url, int width) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(imageView.getContext()).load(url).resize(width, 0).into(imageView);
    }
}
