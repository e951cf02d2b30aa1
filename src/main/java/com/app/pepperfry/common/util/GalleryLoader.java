package com.app.pepperfry.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.search.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public final class GalleryLoader
{
    public static void loadRecentImages(final Context context, final DataView listener)
    {
        // Each call starts its own thread, so the content resolver query runs off the calling
        // thread.
        new Thread(() -> queryRecentImages(context, listener)).start();
    }

    private static void queryRecentImages(final Context context, final DataView listener)
    {
        final List<ImageItem> recentImageUrls = new ArrayList<>();
        // The rows are sorted most recently modified first, and at most 10 images are read
        // from the cursor.
        final String orderBy = String.format("%s DESC", MediaStore.Images.Media.DATE_MODIFIED);
        final Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        final Cursor imageCursor = context.getContentResolver().query(queryUri, columns, null, null, orderBy);

        final int dataColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (recentImageUrls.size() < 10 && imageCursor.moveToNext())
        {
            final ImageItem imageItem = new ImageItem();
            imageItem.imageUrl = "file://" + imageCursor.getString(dataColumnIndex);
            imageItem.active = false;
            recentImageUrls.add(imageItem);
        }
        imageCursor.close();
        // Posting to the main looper makes onSuccess run on the UI thread, so the listener may
        // touch views; the worker does not use the list after this.
        new Handler(Looper.getMainLooper()).post(() -> deliverImages(listener, recentImageUrls));
    }

    private static void deliverImages(final DataView requestListener, final List<ImageItem> response)
    {
        requestListener.onSuccess(response);
    }
}
