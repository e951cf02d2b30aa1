/*
 * Loads the pf_loader.json Lottie animation from app assets and keeps the parsed result in a
 * shared static field that other code can read later.
 */
package com.app.pepperfry.common.util;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;

public final class AppInitializer
{
    /**
     * Stays null until the load callback has run, and a null context means it is never set.
     */
    public static LottieComposition composition;

    public static void loadLoaderAnimation(Context context)
    {
        if (context == null) return;

        LottieComposition.Factory.fromAssetFileName(context,
                "pf_loader.json",
                composition -> setComposition(composition));
    }

    private static void setComposition(LottieComposition composition)
    {
        AppInitializer.composition = composition;
    }


}
