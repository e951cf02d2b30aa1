/*
 * Static helpers for the heart fireworks animation: a linear range mapper, a default list of
 * animation configs, and conversion of bitmap or vector drawables into bitmap drawables of a given
 * pixel size. scaleDrawable turns the input into a bitmap through toBitmap, which picks a path by
 * drawable type, then rescales that bitmap to w by h.
 */
package com.app.pepperfry.common.animation.heart_fireworks;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;

public final class HeartFireworksUtils {

  public static double clamp(double val, double max) {
    return Math.min(Math.max(val, max), 1);
  }

  /**
   * Linear interpolation: k is the fraction of the way val lies from domain0 to domain1, and it is
   * applied to the output span. Mapping 5 from 0..10 onto 100..200 gives k 0.5 and a result of
   * 150; values outside the domain extrapolate, and equal domain ends give an infinite or NaN k.
   */
  public static double mapRange(double val, double domain0, double domain1, double range0, double range1) {
    double k = (val - domain0) / (domain1 - domain0);
    return range0 + (range1 - range0) * k;
  }

  /**
   * Returns a new mutable list holding one Heart config, so callers may add to it.
   */
  public static List<FireworksConfig> getDefaultAnimations() {

    List<FireworksConfig> configs = new ArrayList<>();
    configs.add(new FireworksConfig(FireworksType.Heart));

    return configs;
  }

  /**
   * Vector drawables are already drawn at w by h, so the scaled copy keeps their size; a bitmap
   * drawable keeps its own bitmap, which is resized here.
   */
  public static Drawable scaleDrawable(Context context, Drawable drawable, int w, int h) {
    Bitmap b = toBitmap(drawable, w, h);
    return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(b, w, h, true));
  }

  /**
   * Any drawable other than these three types throws IllegalArgumentException.
   */
  private static Bitmap toBitmap(Drawable drawable, int w, int h) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof VectorDrawableCompat) {
      return libraryDrawableToBitmap((VectorDrawableCompat) drawable, w, h);
    } else if (drawable instanceof VectorDrawable) {
      return vectorToBitmap((VectorDrawable) drawable, w, h);
    } else {
      throw new IllegalArgumentException("Unsupported drawable type");
    }
  }

  /**
   * Vector drawables have no bitmap of their own, so this draws one onto a fresh ARGB_8888 bitmap,
   * with bounds stretched to fill it.
   */
  @TargetApi(21)
  private static Bitmap vectorToBitmap(VectorDrawable drawable, int w, int h) {
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Same steps as vectorToBitmap, for the support library vector class.
   */
  private static Bitmap libraryDrawableToBitmap(VectorDrawableCompat drawable, int w, int h) {
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
