package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop (not served here). There is no crop screen: start copies the picked image,
 * uncropped, to the destination it was given and hands it back to the fragment's
 * onActivityResult under REQUEST_CROP, as the crop screen would (RESULT_ERROR if the copy fails).
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private final Uri source;
    private final Uri destination;
    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat("AspectRatioX", x);
        options.putFloat("AspectRatioY", y);
        return this;
    }

    public UCrop withOptions(Options more) {
        options.putAll(more.bundle);
        return this;
    }

    public void start(Context context, final Fragment fragment) {
        // The options only travel back in the result's extras, and the copy keeps the source's own
        // format and quality, unlike uCrop, which applies them when it saves the crop.
        final Intent result = new Intent().putExtras(options);
        int code = Activity.RESULT_OK;
        try {
            if (!source.equals(destination)) {
                try (InputStream in = context.getContentResolver().openInputStream(source);
                     OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // Only the output URI is set, unlike uCrop, whose result also carries the crop's
            // aspect ratio, size and offsets.
            result.putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (IOException | RuntimeException e) {
            code = RESULT_ERROR;
            result.putExtra(EXTRA_ERROR, e);
        }
        final int resultCode = code;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, resultCode, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The crop screen's settings; kept with the request. */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString("CompressionFormatName", format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt("CompressionQuality", quality);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("StatusBarColor", color);
        }

        public void setLogoColor(int color) {
            bundle.putInt("UcropLogoColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("UcropToolbarWidgetColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean("FreeStyleCrop", enabled);
        }
    }
}
