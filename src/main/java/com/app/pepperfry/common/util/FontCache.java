package com.app.pepperfry.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Typefaces for the app's font styles (the PfFontsStyle attribute of its text widgets), made once
 * and reused. The styles map to the system sans-serif families; 1 is the emphasised weight and 5
 * the regular one. Any other index, -1 (attribute not set) included, gives the default typeface.
 */
public final class FontCache {

    private static final String[] FAMILIES = {
            "sans-serif-light", "sans-serif-medium", "sans-serif", "sans-serif", "sans-serif-condensed", "sans-serif"};
    private static final int[] STYLES = {
            Typeface.NORMAL, Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL, Typeface.NORMAL};

    private static final SparseArray<Typeface> CACHE = new SparseArray<>();

    private FontCache() {
    }

    public static Typeface getTypeface(Context context, int fontIndex) {
        if (fontIndex < 0 || fontIndex >= FAMILIES.length) {
            return Typeface.DEFAULT;
        }
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(fontIndex);
            if (typeface == null) {
                typeface = Typeface.create(FAMILIES[fontIndex], STYLES[fontIndex]);
                CACHE.put(fontIndex, typeface);
            }
            return typeface;
        }
    }
}
