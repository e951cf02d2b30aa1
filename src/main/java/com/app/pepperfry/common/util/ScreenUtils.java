package com.app.pepperfry.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen size and unit conversions (dp, sp, px and dimension resources). The one-argument
 * conversions use the system display metrics, for code without a context at hand.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The display size in pixels: {width, height}.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float toPixels(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static float pxToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * A dimension resource in pixels, as a float.
     */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static float getPixelSize(Context context, int dimenRes) {
        return getDimension(context, dimenRes);
    }

    /**
     * A dimension resource in whole pixels, rounded as for a size.
     */
    public static int getDimenPx(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionSize(Context context, int dimenRes) {
        return getDimenPx(context, dimenRes);
    }

    public static int dimenPx(Context context, int dimenRes) {
        return getDimenPx(context, dimenRes);
    }
}
