package com.app.pepperfry.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Helpers that leave the screen or reach other apps (browser, maps, installed apps, toasts),
 * load images with Picasso, and put picked images into multipart requests.
 */
public final class IntentUtils {

    /** Longest side of an uploaded image after compression, in pixels. */
    private static final int MAX_UPLOAD_SIDE = 1280;

    private IntentUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The current local date and time as yyyyMMdd_HHmmss, used for file names and time stamps.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static void openInBrowser(String url, Context context) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a place in the maps app: a link is opened as it is, any other text (an address or
     * "lat,lng") is searched for.
     */
    public static void openInMaps(Context context, String target) {
        if (context == null || TextUtils.isEmpty(target)) {
            return;
        }
        Uri uri = target.contains("://") ? Uri.parse(target) : Uri.parse("geo:0,0?q=" + Uri.encode(target));
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Follows the action that came with a server answer (a link to open); nothing for none.
     */
    public static void handle(Activity activity, String action) {
        if (activity == null || TextUtils.isEmpty(action)) {
            return;
        }
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(action)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the device handles it
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The launcher icon of an installed app, or null when it is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(imageView.getContext()).load(url).into(imageView);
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

    public static void loadImageWithTarget(Context context, Target target, String url) {
        if (context == null || target == null || TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).into(target);
    }

    /**
     * Adds the files as parts of a multipart request and returns the same map.
     */
    public static HashMap<String, Object> addFileParams(HashMap<String, Object> params, List<File> files) {
        return MultipartUtils.addFiles(params, files);
    }

    /**
     * Adds the images as JPEG parts of a multipart request, scaled down to at most
     * MAX_UPLOAD_SIDE pixels on the longer side; a file that does not decode is sent as it is.
     */
    public static void compressImages(Map<String, Object> params, List<File> files) {
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file == null || !file.exists()) {
                continue;
            }
            byte[] jpeg = compress(file);
            params.put(MultipartUtils.partName(i), jpeg != null
                    ? RequestBody.create(MultipartUtils.IMAGE, jpeg)
                    : RequestBody.create(MultipartUtils.IMAGE, file));
        }
    }

    private static byte[] compress(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= MAX_UPLOAD_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
