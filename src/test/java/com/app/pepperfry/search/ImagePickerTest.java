package com.app.pepperfry.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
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

/** The picture picker as a return request uses it: a camera shot and a gallery pick, cropped, land in the request. */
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
    public void photosFromTheCameraAndTheGalleryAreSentWithTheReturn() throws Exception {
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
        // The user allows the camera and storage access when the picker asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera tile: the camera writes its picture where the picker asked.
        ShadowActivity.IntentForResult camera = pick(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        App.photo(RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        answer(camera, new Intent());
        // The gallery tile: the gallery hands back a picture it holds.
        ShadowActivity.IntentForResult gallery = pick(1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scratch.jpg");
        App.photo(new FileOutputStream(photo));
        answer(gallery, new Intent().setData(Uri.fromFile(photo)));
        ((Spinner) app.find("return_reason")).setSelection(1);
        app.settle();
        tap("return_submit");
        JsonArray returns = App.server.state.getAsJsonObject("order_history").getAsJsonArray("returns");
        JsonObject sent = returns.get(returns.size() - 1).getAsJsonObject();
        assertEquals("2", sent.get("total_file_uploads").getAsString());
    }

    /** Opens the picker from the return form and taps a tile: 0 the camera, 1 the gallery. */
    private ShadowActivity.IntentForResult pick(int tile) throws Exception {
        tap("wtuAddImage");
        App.click(((RecyclerView) app.find("imageRecyclerView")).getChildAt(tile));
        return shadowOf(app.top()).getNextStartedActivityForResult();
    }

    private void answer(ShadowActivity.IntentForResult asked, Intent result) throws Exception {
        shadowOf(app.top()).receiveResult(asked.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
    }
}
