package com.app.pepperfry.ar_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.ui.activity.CameraActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A listing tile's AR icon opens the camera (Robolectric's) with the product's image; photos there are saved. */
@RunWith(RobolectricTestRunner.class)
public class ArTryOnTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Opens the sofas and taps the AR icon of the one tile that has a try-on image. */
    private void tapArIcon() throws Exception {
        app = App.home();
        App.click(app.find("Sofas"));
        app.settle();
        App.click(app.find("ivArIcon"));
    }

    /** Lets the image loader's and the photo task's threads finish; the loader answers after a short delay. */
    private void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.settle();
        }
    }

    @Test
    public void theArIconOpensTheCameraWithTheProductAndAPhotoIsSaved() throws Exception {
        // The shutter sound: any source plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapArIcon();
        await(() -> app.top() instanceof CameraActivity);
        assertEquals(App.server.url() + "/img.shop.example/ar/arlo-three-seater-sofa-1004.png",
                app.top().getIntent().getStringExtra("ar_image_url"));
        App.click(app.find("click"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.top().getString(R.string.photo_clicked_in_ar), ShadowToast.getTextOfLatestToast());
        // The app's photo folder, the only one in external storage.
        File saved = Environment.getExternalStorageDirectory().listFiles()[0];
        assertEquals(1, saved.list().length);
        // Wall view: a tap on the product opens the colour picker; the chosen colour is the wall's in the next photo.
        App.click(app.find("wallView"));
        View product = app.top().findViewById(20);
        product.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        product.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        app.settle();
        App.click(app.top().findViewById(0));
        App.click(app.find("txt_color_ok"));
        app.settle();
        assertEquals(app.top().getColor(R.color.grid_color_1), CameraActivity.wallColor);
        App.click(app.find("wallcolor3"));
        await(() -> saved.list().length == 2);
        assertEquals(2, saved.list().length);
    }

    @Test
    public void refusedPermissionsLeadToTheSettingsNotTheCamera() throws Exception {
        tapArIcon();
        await(() -> shadowOf(app.top()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        app.settle();
        app.find(app.top().getString(R.string.permission_ar));
    }
}
