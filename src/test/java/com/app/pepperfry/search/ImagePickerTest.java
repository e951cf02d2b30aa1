package com.app.pepperfry.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The picture picker as a return request uses it: a gallery pick, cropped, lands in the request. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsSentWithTheReturn() throws Exception {
        app = App.home();
        tap("Account");
        tap("btnSignIn");
        ((EditText) app.find("etEmail")).setText("asha@example.com");
        ((EditText) app.find("etPassword")).setText("secret1");
        tap("btnSignIn");
        tap("My orders");
        ((Spinner) app.find("spinner")).setSelection(1);
        app.settle();
        tap("tvSkuId");
        tap("tvReturnItem");
        // The user allows storage access when the picker asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("wtuAddImage");
        App.click(((RecyclerView) app.find("imageRecyclerView")).getChildAt(1));
        ShadowActivity.IntentForResult gallery = shadowOf(app.top()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scratch.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app.top()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
        ((Spinner) app.find("return_reason")).setSelection(1);
        app.settle();
        tap("return_submit");
        JsonArray returns = App.server.state.getAsJsonObject("order_history").getAsJsonArray("returns");
        JsonObject sent = returns.get(returns.size() - 1).getAsJsonObject();
        assertEquals("1", sent.get("total_file_uploads").getAsString());
    }
}
