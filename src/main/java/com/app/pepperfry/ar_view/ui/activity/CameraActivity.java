/*
 * Runs a camera screen that overlays a product image on the live camera preview and lets the user
 * capture the combined view or recolour a wall. onCreate loads the product image through a Picasso
 * target, opens the camera and stacks overlay views in one FrameLayout. A capture goes from
 * takePicture to handlePicture to PhotoProcessTask, which composites and saves the result and then
 * restarts the preview. Wall mode shows a colour overlay whose shades come from shiftColor and the
 * swatch clicks. Static flags (wallMode, photoTaken, restoring) and colours are shared with the
 * lifecycle callbacks, and onDestroy resets the flags.
 */
package com.app.pepperfry.ar_view.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.widget.ZoomImageView;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.BaseActivity;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CameraActivity extends BaseActivity
        implements SensorEventListener, OnCompletionListener, OnClickListener {

    /**
     * Static, so these flags and colours outlive any single instance; onDestroy resets the three
     * booleans but leaves wallColor and currentColor as they are.
     */
    public static boolean wallMode = false;
    protected static boolean photoTaken = false;
    protected static boolean restoring = false;
    /**
     * Base wall colour used by the overlay and swatches; onPostExecute replaces it with the colour
     * sampled at the centre of a captured frame.
     */
    public static int wallColor = Color.parseColor("#ffffe5");
    /**
     * Child index at which openCamera inserts the preview; 0 places it beneath every overlay
     * already in the frame.
     */
    private final int unusedIndex = 0;
    ProgressWheel progressWheel;
    @BindView(R.id.content_frame)
    FrameLayout frameLayout;
    private Bitmap rawPhoto;
    private Bitmap scaledPhoto;
    private Bitmap originalPhoto;
    private DisplayMetrics screenMetrics;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private CameraPreview cameraPreview;
    private ImageView captureButton, thumbnail;
    private RelativeLayout tintLayer, colorOverlay;
    private ImageView swatch1, swatch2, swatch3, swatch4, swatch5;
    private RelativeLayout wallClickLayout;
    private Bitmap thumbnailBitmap;
    private TextView wallTab, roomTab;
    /**
     * Last shade produced by a swatch click, before it is copied into currentColor.
     */
    private int blendedColor;
    private ImageView colorPicker;
    private ImageView previewOverlay;
    private Animation slideDownAnim;
    /**
     * Only written to and read from the saved instance state bundle.
     */
    private int cutoutNum = 0;
    /**
     * Set by onBackPressed before finishing, so onPause then keeps the camera preview view in the
     * frame.
     */
    private boolean leavingActivity = false;
    /**
     * True once the camera has been released; guards handlePicture, the capture click, onPause and
     * onDestroy against touching a released camera.
     */
    private boolean cameraReleased = false;
    private boolean previewShowing = false;
    /**
     * Together with rotatedRight, these record which way the product image was last rotated by the
     * accelerometer, so each tilt rotates it only once.
     */
    private boolean rotatedLeft = false;
    /**
     * Lets onResume skip reopening the camera on the first resume, because onCreate has already
     * opened it.
     */
    private boolean firstResume = true;

    private MediaPlayer shutterSound;
    private boolean rotatedRight = false;
    /**
     * Shade last picked from a swatch; onResume paints the tint layer with it.
     */
    public static int currentColor;
    private TextView chooseColourLabel;
    /**
     * File written by the last room capture; the thumbnail click loads it into previewOverlay.
     */
    private File savedFile;

    /**
     * Saves under a fixed subfolder of the external storage root, created if missing, named from
     * IntentUtils.getCurrentDateTime(). The bitmap is compressed as JPEG at quality 95. If the
     * stream cannot be opened the stack trace is printed and the File is still returned, so
     * callers get a path that may hold nothing.
     */
    public static File saveBitmap(Bitmap bmp) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File myDir = new File(root, "Pepperfry");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        File file = new File(myDir, IntentUtils.getCurrentDateTime() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    private Camera camera;
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The activity is its own completion listener, and onCompletion does nothing.
            shutterSound = MediaPlayer.create(this, R.raw.camera_shutter);
            shutterSound.setVolume(1.0f, 1.0f);
            shutterSound.setOnCompletionListener(this);

            AnalyticsTracker.trackEventLabel("AR");
            screenMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
            slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down_anim);

            // The load is asynchronous through ImageLoadCallback, which fills originalPhoto and
            // scaledPhoto and starts the accelerometer.
            IntentUtils.loadImageWithTarget(CameraActivity.this, new ImageLoadCallback(),
                    getIntent().getStringExtra("ar_image_url"));

            wallMode = false;

            chooseColourLabel = new TextView(this);
            FrameLayout.LayoutParams chooseColourParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
            chooseColourParams.setMargins(dpToPx(50), dpToPx(8), 0, 0);
            chooseColourParams.gravity = Gravity.START | Gravity.TOP;
            chooseColourLabel.setLayoutParams(chooseColourParams);
            chooseColourLabel.setText("Choose Colour");
            chooseColourLabel.setTextColor(Color.WHITE);
            chooseColourLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Shares id 9999 with the back button; only the back button has a click listener, so
            // onClick's 9999 case is reached only from it.
            chooseColourLabel.setId(9999);
            frameLayout.addView(chooseColourLabel);
            chooseColourLabel.setVisibility(View.INVISIBLE);
            // The preview is added at index 0, so views added after this still sit above it.
            openCamera();

            tintLayer = new RelativeLayout(this);
            RelativeLayout.LayoutParams tintParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            tintLayer.setLayoutParams(tintParams);
            frameLayout.addView(tintLayer);
            tintLayer.setVisibility(View.INVISIBLE);

            //color layer
            colorOverlay = new RelativeLayout(this);
            RelativeLayout.LayoutParams colorOverlayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            colorOverlay.setLayoutParams(colorOverlayParams);
            frameLayout.addView(colorOverlay);
            colorOverlay.setVisibility(View.INVISIBLE);

            //photoview
            photoView = new ZoomImageView(this, scaledPhoto, screenMetrics);
            photoView.setImage(scaledPhoto, true);
            photoView.setId(20);
            photoView.setOnClickListener(this);
            FrameLayout.LayoutParams photoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            photoParams.gravity = Gravity.END;
            photoView.setLayoutParams(photoParams);
            frameLayout.addView(photoView);

            //camera bottom layout
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent, so the layout params are set by hand before it is added to
            // the frame.
            View cameraBottomLayout = inflater.inflate(R.layout.camera_bottom_layout, null, false);
            FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            cameraBottomLayout.setLayoutParams(bottomLayoutParams);
            frameLayout.addView(cameraBottomLayout);

            // These lookups find views inside the bottom layout because it has just been added to
            // the activity's view tree.
            progressWheel = (ProgressWheel) findViewById(R.id.progressWheel);
            captureButton = (ImageView) findViewById(R.id.click);
            thumbnail = (ImageView) findViewById(R.id.thumbnail_preview);
            wallTab = (TextView) findViewById(R.id.wallView);
            roomTab = (TextView) findViewById(R.id.roomView);
            wallClickLayout = (RelativeLayout) findViewById(R.id.wallview_click_layout);
            swatch1 = (ImageView) findViewById(R.id.wallcolor1);
            swatch2 = (ImageView) findViewById(R.id.wallcolor2);
            swatch3 = (ImageView) findViewById(R.id.wallcolor3);
            swatch4 = (ImageView) findViewById(R.id.wallcolor4);
            swatch5 = (ImageView) findViewById(R.id.wallcolor5);

            wallClickLayout.setOnClickListener(this);
            captureButton.setOnClickListener(this);
            thumbnail.setOnClickListener(this);
            wallTab.setOnClickListener(this);
            roomTab.setOnClickListener(this);
            swatch1.setOnClickListener(this);
            swatch2.setOnClickListener(this);
            swatch3.setOnClickListener(this);
            swatch4.setOnClickListener(this);
            swatch5.setOnClickListener(this);

            colorPicker = new ImageView(this);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
            imageParams.gravity = Gravity.CENTER;
            colorPicker.setImageResource(R.drawable.color_picker);
            colorPicker.setVisibility(View.INVISIBLE);
            colorPicker.setLayoutParams(imageParams);
            frameLayout.addView(colorPicker);

            //hint text
            hintOne = new ImageView(this);
            FrameLayout.LayoutParams tempParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
            tempParams.gravity = Gravity.CENTER;
            new StringBuilder("width").append(scaledPhoto.getHeight());
            // Places the first hint above the product image. For a 864 px tall scaled photo on a
            // 1920 px screen the bottom margin is 0.54*864 + 1920/6 = 466 + 320 = 786 px.
            tempParams.setMargins(0, 0, 0, (int) (0.54*scaledPhoto.getHeight() + screenMetrics.heightPixels/6));
            hintOne.setLayoutParams(tempParams);
            hintOne.setImageResource(R.drawable.ar_text_1);
            frameLayout.addView(hintOne);
            hintTwo = new ImageView(this);
            tempParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
            tempParams.gravity = Gravity.CENTER;
            // Pushes the second hint downward: 0.6*864 - 1920/6 = 518 - 320 = 198 px top margin
            // with the same example numbers.
            tempParams.setMargins(0, (int) (0.6*scaledPhoto.getHeight() - screenMetrics.heightPixels/6), 0, 0);
            hintTwo.setLayoutParams(tempParams);
            hintTwo.setImageResource(R.drawable.ar_text_2);
            frameLayout.addView(hintTwo);

            // Full-screen view that shows the saved capture when the thumbnail is tapped; the back
            // button or back key hides it again.
            previewOverlay = new ImageView(this);
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            previewOverlay.setScaleType(ImageView.ScaleType.FIT_XY);
            previewOverlay.setLayoutParams(overlayParams);
            previewOverlay.setVisibility(View.INVISIBLE);
            frameLayout.addView(previewOverlay);

            tapHint = new ImageView(this);
            tempParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1);
            tempParams.gravity = Gravity.CENTER;
            tempParams.setMargins(0, 0, 0, dpToPx(210));
            tapHint.setLayoutParams(tempParams);
            tapHint.setImageResource(R.drawable.tap_anywhere_text);
            frameLayout.addView(tapHint);
            tapHint.setVisibility(View.INVISIBLE);

            ImageView backButton = new ImageView(this);
            tempParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            tempParams.gravity = Gravity.START | Gravity.TOP;
            tempParams.setMargins(dpToPx(20), dpToPx(12), 0, 0);
            backButton.setImageResource(R.drawable.back_btn);
            backButton.setId(9999);
            backButton.setLayoutParams(tempParams);
            backButton.setOnClickListener(this);
            frameLayout.addView(backButton);

            AnalyticsTracker.trackShippingMethod(false, "AR Wall color", "AR", "AR Wall View", "AR");
            // wallMode was set false above, so room mode is always the starting state.
            if (!wallMode) {
                photoView.setVisibility(View.VISIBLE);
                colorPicker.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            exitWithError();
        }
    }

    /**
     * Picasso target for the product image. A successful load keeps the original and registers the
     * accelerometer, so sensor events only arrive once an image exists. A failed load shows an
     * error and closes the screen.
     */
    final class ImageLoadCallback implements Target {

        @Override
        public final void onBitmapLoaded(Bitmap bmp, Picasso.LoadedFrom from) {
            originalPhoto = bmp;

            try {
                // Scales to the screen width and keeps the aspect ratio: a 500x400 image on a 1080
                // px wide screen becomes 1080 x (400 * 1080/500) = 1080x864.
                scaledPhoto = Bitmap.createScaledBitmap(originalPhoto,
                        screenMetrics.widthPixels,
                        (int) (originalPhoto.getHeight() * ((float) screenMetrics.widthPixels / originalPhoto.getWidth())),
                        true);

                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(CameraActivity.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            } catch (Exception ex) {
                exitWithError();
            }
        }

        @Override
        public final void onBitmapFailed(Drawable errorDrawable) {
            showGenericError();
            finish();
        }

        @Override
        public final void onPrepareLoad(Drawable placeHolderDrawable) {
        }

    }

    /**
     * Camera.open() returns the first back-facing camera. Display orientation 90 shows the
     * sensor's landscape frames upright in portrait. onResume calls this again after onPause has
     * released the camera and removed the old preview.
     */
    private void openCamera() {
        try {
            camera = Camera.open();
            cameraReleased = false;
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            exitWithError();
        }
        cameraPreview = new CameraPreview(this, camera);
        frameLayout.addView(cameraPreview, unusedIndex);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    /**
     * JPEG callback from takePicture. The preview is stopped and the capture button made
     * unclickable until PhotoProcessTask restarts both in onPostExecute. With no data, or a
     * missing or released camera, it only resets the capture button.
     */
    private void handlePicture(byte[] data, Camera camera) {
        if (data != null && camera != null && !cameraReleased) {
            captureButton.setClickable(false);
            camera.stopPreview();
            new PhotoProcessTask().execute(data);
        } else {
            captureButton.setImageResource(R.drawable.white_camera_icon);
            captureButton.setEnabled(true);
        }
    }

    /**
     * Fields are filled in onPreExecute on the UI thread because view sizes, the product bitmap
     * and its matrix must be read there before doInBackground runs.
     */
    final class PhotoProcessTask extends AsyncTask<byte[], Void, Bitmap> {
        int photoHeight;
        int photoWidth;
        int viewHeight;
        int viewWidth;
        Bitmap photoBitmap;
        Matrix photoMatrix;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressWheel.setVisibility(View.VISIBLE);
            viewWidth = cameraPreview.getWidth();
            viewHeight = cameraPreview.getHeight();
            photoWidth = photoView.getWidth();
            photoHeight = photoView.getHeight();
            photoBitmap = photoView.getImage();
            photoMatrix = photoView.getImageMatrix();
        }

        @Override
        protected Bitmap doInBackground(byte[]... params) {
            try {
                rawPhoto = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(params[0], 0, params[0].length),
                        screenMetrics.widthPixels, screenMetrics.heightPixels, true);

                Matrix matrix = new Matrix();
                matrix.postRotate(90, rawPhoto.getWidth() / 2.0f, rawPhoto.getHeight() / 2.0f);
                Bitmap viewBitmap = Bitmap.createBitmap(rawPhoto, 0, 0, viewWidth, viewHeight, matrix, true);
                // In room mode rawPhoto is cleared, which sends onPostExecute to the thumbnail
                // branch; the product is drawn with photoView's matrix so it lands where it
                // appears on screen.
                if (!photoTaken) {
                    rawPhoto = null;
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(viewBitmap, photoWidth, photoHeight, true);
                    new StringBuilder("wid").append(scaledBitmap.getWidth());
                    new StringBuilder("he").append(scaledBitmap.getHeight());
                    new StringBuilder("cut wid").append(photoBitmap.getWidth());
                    new StringBuilder("cut he").append(photoBitmap.getWidth());
                    Bitmap rotatedBitmap = Bitmap.createScaledBitmap(scaledBitmap, scaledBitmap.getHeight(), scaledBitmap.getWidth(), true);
                    Canvas canvas = new Canvas(scaledBitmap);
                    canvas.drawBitmap(photoBitmap, photoMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                    thumbnailBitmap = scaledBitmap;
                    savedFile = saveBitmap(thumbnailBitmap);
                }
            } catch (Exception e) {
                exitWithError();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap viewCutout) {
            super.onPostExecute(viewCutout);
            if (!isFinishing()) {
                try {
                    if (photoTaken && rawPhoto != null) {
                        // Samples the centre pixel as the new wall colour. The overlay is drawn
                        // fully opaque and the swatches are built from it in steps of 20 per
                        // channel.
                        int pixel = rawPhoto.getPixel(rawPhoto.getWidth() / 2, rawPhoto.getHeight() / 2);
                        new StringBuilder("color  ").append(Color.red(pixel));
                        wallColor = pixel;
                        colorOverlay.setVisibility(View.VISIBLE);
                        tintLayer.setVisibility(View.VISIBLE);
                        colorOverlay.setBackgroundColor(Color.argb(255, Color.red(pixel), Color.green(pixel), Color.blue(pixel)));
                        colorOverlay.setAlpha(1);
                        colorOverlay.startAnimation(slideDownAnim);
                        tapHint.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.VISIBLE);
                        colorPicker.setVisibility(View.INVISIBLE);
                        wallClickLayout.setVisibility(View.VISIBLE);

                        //swatch
                        swatch1.setVisibility(View.VISIBLE);
                        swatch2.setVisibility(View.VISIBLE);
                        swatch4.setVisibility(View.VISIBLE);
                        swatch5.setVisibility(View.VISIBLE);
                        swatch1.setBackgroundColor(shiftColor(wallColor, 4));
                        swatch2.setBackgroundColor(shiftColor(wallColor, 2));
                        swatch3.setBackgroundColor(shiftColor(wallColor, 0));
                        swatch4.setBackgroundColor(shiftColor(wallColor, -2));
                        swatch5.setBackgroundColor(shiftColor(wallColor, -4));

                        camera.startPreview();
                        captureButton.setClickable(true);
                    } else {
                        // Shrinks the saved composite to a fixed 150x190 thumbnail without
                        // filtering.
                        thumbnailBitmap = Bitmap.createScaledBitmap(thumbnailBitmap, 150, 190, false);
                        thumbnail.setImageBitmap(thumbnailBitmap);

                        camera.startPreview();
                        captureButton.setClickable(true);

                        IntentUtils.showToast(CameraActivity.this, getString(R.string.photo_clicked_in_ar));
                    }
                    progressWheel.setVisibility(View.GONE);
                } catch (Exception ex) {
                    exitWithError();
                }

            }
        }
    }

    @Override
    public void onClick(View view) {

        // Swatches 1, 2, 4 and 5 share one pattern: the tint layer gets the base wallColor, the
        // overlay and currentColor get the shifted shade, and swatch3 is repainted with that
        // shade. The overlay alpha drops slightly per swatch (1, 0.99, 0.98, 0.97).
        switch (view.getId()) {

            // Click on thumbnail for preview of view
            case R.id.thumbnail_preview:
                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Thumbnail Preview", "AR");
                previewOverlay.setVisibility(View.VISIBLE);
                previewShowing = true;
                // savedFile is only set by a room capture, so the preview shows the most recent
                // one.
                RequestCreator request = Picasso.with(previewOverlay.getContext()).load(savedFile);
                request.noFade();
                request.into(previewOverlay, null);
                break;

            // Click to selecting wall color
            case R.id.wallcolor1:
                tintLayer.setVisibility(View.VISIBLE);
                currentColor = wallColor;
                blendedColor = shiftColor(currentColor, 4);
                tintLayer.setBackgroundColor(currentColor);
                currentColor = blendedColor;
                colorOverlay.setBackgroundColor(currentColor);
                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Wall Colors", "AR");
                colorOverlay.setAlpha(1);
                colorOverlay.startAnimation(slideDownAnim);
                swatch1.setVisibility(View.VISIBLE);
                swatch2.setVisibility(View.VISIBLE);
                swatch3.setVisibility(View.VISIBLE);
                swatch4.setVisibility(View.VISIBLE);
                swatch5.setVisibility(View.VISIBLE);
                swatch3.setBackgroundColor(shiftColor(wallColor, 4));
                break;
            case R.id.wallcolor2:
                currentColor = wallColor;
                blendedColor = shiftColor(currentColor, 2);
                tintLayer.setBackgroundColor(currentColor);
                tintLayer.setVisibility(View.VISIBLE);
                colorOverlay.setBackgroundColor(blendedColor);
                currentColor = blendedColor;
                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Wall Colors", "AR");
                colorOverlay.setAlpha((float)0.99);
                colorOverlay.startAnimation(slideDownAnim);
                swatch1.setVisibility(View.VISIBLE);
                swatch2.setVisibility(View.VISIBLE);
                swatch4.setVisibility(View.VISIBLE);
                swatch5.setVisibility(View.VISIBLE);
                swatch3.setBackgroundColor(shiftColor(wallColor, 2));

                break;
            // The middle swatch saves instead of recolouring. A background thread fills a
            // screen-size bitmap with wallColor, draws the product with its on-screen matrix,
            // saves it and hides the progress wheel on the UI thread.
            case R.id.wallcolor3:
                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Wall Colors", "AR");
                shutterSound.start();
                progressWheel.setVisibility(View.VISIBLE);
                Thread colorImg = new Thread() {
                    @Override
                    public final void run() {

                        super.run();
                        Bitmap canvasBit = Bitmap.createBitmap(
                                screenMetrics.widthPixels, screenMetrics.heightPixels,
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(canvasBit);

                        //canvas rule
                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.setColor(wallColor);
                        canvas.drawRect(0, 0, screenMetrics.widthPixels, screenMetrics.heightPixels, paint);
                        canvas.drawBitmap(photoView.getImage(), photoView.getImageMatrix(), paint);

                        File file = saveBitmap(canvasBit);

                        runOnUiThread(() -> hideProgress());
                        new StringBuilder("img").append(canvasBit.getWidth());
                    }

                    private void hideProgress() {
                        progressWheel.setVisibility(View.GONE);
                    }
                };
                colorImg.start();
                // The toast is shown as soon as the thread starts, before the file is written.
                IntentUtils.showToast(getApplicationContext(), getString(R.string.photo_clicked_in_ar));
                colorOverlay.setBackgroundColor(wallColor);
                swatch1.setVisibility(View.VISIBLE);
                swatch2.setVisibility(View.VISIBLE);
                swatch4.setVisibility(View.VISIBLE);
                swatch5.setVisibility(View.VISIBLE);
                break;
            case R.id.wallcolor4:
                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Wall Colors", "AR");
                currentColor = wallColor;
                tintLayer.setBackgroundColor(currentColor);
                blendedColor = shiftColor(wallColor, -2);
                colorOverlay.setBackgroundColor(blendedColor);
                tintLayer.setVisibility(View.VISIBLE);
                currentColor = blendedColor;
                colorOverlay.setAlpha((float)0.98);
                colorOverlay.startAnimation(slideDownAnim);
                swatch1.setVisibility(View.VISIBLE);
                swatch2.setVisibility(View.VISIBLE);
                swatch4.setVisibility(View.VISIBLE);
                swatch5.setVisibility(View.VISIBLE);
                swatch3.setBackgroundColor(shiftColor(wallColor, -2));
                break;
            case R.id.wallcolor5:
                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Wall Colors", "AR");
                currentColor = wallColor;
                tintLayer.setBackgroundColor(currentColor);
                blendedColor = shiftColor(wallColor, -4);
                colorOverlay.setBackgroundColor(blendedColor);
                currentColor = blendedColor;
                tintLayer.setVisibility(View.VISIBLE);
                colorOverlay.setAlpha((float)0.97);
                colorOverlay.startAnimation(slideDownAnim);
                swatch1.setVisibility(View.VISIBLE);
                swatch2.setVisibility(View.VISIBLE);
                swatch4.setVisibility(View.VISIBLE);
                swatch5.setVisibility(View.VISIBLE);
                swatch3.setBackgroundColor(shiftColor(wallColor, -4));
                break;

            // Click to change to wall context
            case R.id.wallView:

                // Only when coming from room mode: clears the tilt flags and rebuilds scaledPhoto
                // from originalPhoto, which undoes any accelerometer rotation.
                if (!wallMode) {
                    tintLayer.setVisibility(View.INVISIBLE);
                    rotatedLeft = false;
                    rotatedRight = false;
                    scaledPhoto = originalPhoto;
                    scaledPhoto = Bitmap.createScaledBitmap(scaledPhoto, screenMetrics.widthPixels,
                            (int) (scaledPhoto.getHeight() * ((float) screenMetrics.widthPixels / scaledPhoto.getWidth())),
                            true);
                    photoView.setImage(scaledPhoto, true);
                }

                AnalyticsTracker.trackShippingMethod(true, "AR Wall color", "AR", "AR Wall View", "AR");
                chooseColourLabel.setVisibility(View.INVISIBLE);

                wallMode = true;
                photoView.setVisibility(View.VISIBLE);
                hintOne.setVisibility(View.INVISIBLE);
                hintTwo.setVisibility(View.INVISIBLE);
                colorOverlay.setVisibility(View.VISIBLE);
                tapHint.setVisibility(View.VISIBLE);
                colorOverlay.setBackgroundColor(wallColor);
                colorOverlay.startAnimation(slideDownAnim);
                wallTab.setBackgroundResource(R.drawable.ar_tab_bar_selected);
                roomTab.setBackgroundResource(R.drawable.ar_tab_bar_normal);
                colorPicker.setVisibility(View.INVISIBLE);
                wallClickLayout.setVisibility(View.VISIBLE);
                break;

            // Click to change to room (product) context
            case R.id.roomView:
                // Mirrors the wall tab. Leaving wall mode also clears photoTaken and hides all
                // wall-colour layers.
                if (wallMode) {
                    rotatedLeft = false;
                    rotatedRight = false;
                    scaledPhoto = originalPhoto;
                    scaledPhoto = Bitmap.createScaledBitmap(scaledPhoto, screenMetrics.widthPixels,
                            (int) (scaledPhoto.getHeight() * ((float) screenMetrics.widthPixels / scaledPhoto.getWidth())),
                            true);
                    photoView.setImage(scaledPhoto, true);
                }
                AnalyticsTracker.trackShippingMethod(false, "Click", "AR", "Room View", "AR");
                chooseColourLabel.setVisibility(View.INVISIBLE);
                wallTab.setBackgroundResource(R.drawable.ar_tab_bar_normal);
                roomTab.setBackgroundResource(R.drawable.ar_tab_bar_selected);
                colorPicker.setVisibility(View.INVISIBLE);
                photoView.setVisibility(View.VISIBLE);
                wallMode = false;
                photoTaken = false;
                wallClickLayout.setVisibility(View.INVISIBLE);
                colorOverlay.setVisibility(View.INVISIBLE);
                tintLayer.setVisibility(View.INVISIBLE);
                tapHint.setVisibility(View.INVISIBLE);
                break;

            // Click to take picture, either in wall or room
            case R.id.click:

                AnalyticsTracker.sendTrackingEvent("Click", "AR", "Select color", "AR");
                shutterSound.start();
                // The lambda's camera parameter shadows the field, and handlePicture checks the
                // one passed by the callback.
                if (camera != null && !cameraReleased)
                    try
                    {
                        camera.takePicture(null, null, (data, camera) -> handlePicture(data, camera));
                    }
                    catch (Exception e)
                    {
                        exitWithError();
                    }
                else {
                    captureButton.setImageResource(R.drawable.white_camera_icon);
                    captureButton.setEnabled(true);
                }
                // Runs even when takePicture was not called. The button becomes clickable again in
                // onPostExecute, while onTouchEvent and onResume only touch its enabled state.
                captureButton.setClickable(false);
                hintOne.setVisibility(View.INVISIBLE);
                hintTwo.setVisibility(View.INVISIBLE);
                roomTab.setVisibility(View.VISIBLE);
                wallTab.setVisibility(View.VISIBLE);
                break;

            // Back button. It closes the preview overlay first, otherwise leaves the photo-taken
            // state back to the wall view, otherwise finishes, the same order onBackPressed uses.
            case 9999:
                if (previewShowing == true) {
                    previewOverlay.setVisibility(View.INVISIBLE);
                    previewShowing = false;
                } else if (photoTaken == true) {
                    photoTaken = false;
                    restoring = false;
                    chooseColourLabel.setVisibility(View.INVISIBLE);
                    colorPicker.setVisibility(View.INVISIBLE);
                    tintLayer.setVisibility(View.VISIBLE);
                    colorOverlay.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.VISIBLE);
                    colorOverlay.setAlpha(1);
                    colorOverlay.startAnimation(slideDownAnim);
                    roomTab.setVisibility(View.VISIBLE);
                    wallTab.setVisibility(View.VISIBLE);
                    colorOverlay.setVisibility(View.VISIBLE);
                    tintLayer.setVisibility(View.VISIBLE);
                    tapHint.setVisibility(View.INVISIBLE);
                    wallClickLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
        }
    }

    /**
     * Adds 10*factor to each of R, G and B, truncates it to int and clamps each channel to 0..255;
     * alpha is kept. Example: factor 4 gives +40, so red 240 becomes 255 and blue 20 becomes 60;
     * factor -2 gives -20.
     */
    public static int shiftColor(int color, float factor) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);

        int increment = (int) (10 * factor);
        r = r + increment;
        if (r > 255) {
            r = 255;
        }
        if (r < 0) {
            r = 0;
        }
        g = g + increment;
        if (g > 255) {
            g = 255;
        }
        if (g < 0) {
            g = 0;
        }
        b = b + increment;
        if (b > 255) {
            b = 255;
        }
        if (b < 0) {
            b = 0;
        }
        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            photoView.zoomEnabled = true;
            captureButton.setEnabled(true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {

        //Release the camera
        if (camera != null && !cameraReleased)
            camera.release();
        cameraReleased = true;
        camera = null;


        // These static flags would otherwise carry into the next instance of the screen.
        photoTaken = false;
        restoring = false;
        wallMode = false;
        super.onDestroy();
        shutterSound.release();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onResume() {

        // tintLayer and the other views are created in onCreate, which always runs before the
        // first onResume.
        tintLayer.setBackgroundColor(currentColor);

        // onPause released the camera and removed its preview, so every resume after the first
        // opens a new one.
        if (!firstResume)
            openCamera();

        firstResume = false;
        // sensorManager stays null until the product image loads, so there is nothing to
        // re-register before then.
        if (sensorManager != null)
            sensorManager.registerListener(CameraActivity.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        if (captureButton != null) {
            captureButton.setEnabled(true);
            captureButton.setImageResource(R.drawable.white_camera_icon);
        }
        // Swatches are rebuilt from wallColor with steps of +40, +20, 0, -20 and -40 per channel.
        colorOverlay.setBackgroundColor(wallColor);
        swatch1.setBackgroundColor(shiftColor(wallColor, 4));
        swatch2.setBackgroundColor(shiftColor(wallColor, 2));
        swatch3.setBackgroundColor(shiftColor(wallColor, 0));
        swatch4.setBackgroundColor(shiftColor(wallColor, -2));
        swatch5.setBackgroundColor(shiftColor(wallColor, -4));

        if (restoring) {
            tintLayer.setVisibility(View.VISIBLE);
            colorOverlay.setVisibility(View.VISIBLE);
            colorOverlay.setAlpha(1);
            colorOverlay.startAnimation(slideDownAnim);
        }
        // The photo-taken state without restoring switches to colour-picking: tabs, overlays and
        // the product image are hidden and the picker and label are shown.
        if (photoTaken && !restoring) {
            chooseColourLabel.setVisibility(View.VISIBLE);
            roomTab.setVisibility(View.INVISIBLE);
            wallTab.setVisibility(View.INVISIBLE);
            colorPicker.setVisibility(View.VISIBLE);
            colorOverlay.setVisibility(View.INVISIBLE);
            tintLayer.setVisibility(View.INVISIBLE);
            tapHint.setVisibility(View.INVISIBLE);
            wallClickLayout.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        }
        // Room mode always shows the product image, and this check runs after the two above.
        if (!wallMode) {
            photoView.setVisibility(View.VISIBLE);
            colorPicker.setVisibility(View.INVISIBLE);
        }

        super.onResume();
        // restoring only affects the resume that follows it, so it is cleared here.
        restoring = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops accelerometer updates while paused; onResume registers again.
        if (sensorManager != null)
            sensorManager.unregisterListener(this);

        //Release the camera
        if (camera != null && !cameraReleased) {
            // The preview must stop before release. cameraReleased keeps onDestroy and the capture
            // click from using the released camera.
            camera.stopPreview();
            camera.release();
            cameraReleased = true;

            // The old preview view is removed so the one added by openCamera on the next resume
            // does not stack on top of it.
            if (!leavingActivity)
                frameLayout.removeView(cameraPreview);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putInt("cutoutNum", cutoutNum);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Only cutoutNum is restored; the product image is reset to the unrotated scaledPhoto.
        cutoutNum = savedInstanceState.getInt("cutoutNum");

        photoView.setImage(scaledPhoto, false);

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Same three-step order as the back button in onClick. Only the final step sets
        // leavingActivity, which keeps onPause from removing the preview while the screen closes.
        if (previewShowing == true) {
            previewOverlay.setVisibility(View.INVISIBLE);
            previewShowing = false;
        } else {
            if (photoTaken == true) {
                photoTaken = false;
                restoring = false;
                chooseColourLabel.setVisibility(View.INVISIBLE);
                colorPicker.setVisibility(View.INVISIBLE);
                tintLayer.setVisibility(View.VISIBLE);
                colorOverlay.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.VISIBLE);
                colorOverlay.setAlpha(1);
                colorOverlay.startAnimation(slideDownAnim);
                roomTab.setVisibility(View.VISIBLE);
                wallTab.setVisibility(View.VISIBLE);
                colorOverlay.setVisibility(View.VISIBLE);
                tintLayer.setVisibility(View.VISIBLE);
                tapHint.setVisibility(View.INVISIBLE);
                wallClickLayout.setVisibility(View.VISIBLE);
            } else {
                leavingActivity = true;
                super.onBackPressed();
            }
        }
    }
    private ZoomImageView photoView;

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (photoView == null)
            return;

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            float x = event.values[0];
            float y = event.values[1];
            if ((int) x > 4 && (!rotatedLeft)) {
                rotatedLeft = true;
                rotatedRight = false;
                photoView.setImage(rotateBitmap(photoView.getImage(), 90), false);

                hintOne.setVisibility(View.INVISIBLE);
                hintTwo.setVisibility(View.INVISIBLE);
            } else if ((int) x < -4 && (!rotatedRight)) {
                rotatedRight = true;
                rotatedLeft = false;
                photoView.setImage(rotateBitmap(photoView.getImage(), -90), false);
                hintOne.setVisibility(View.INVISIBLE);
                hintTwo.setVisibility(View.INVISIBLE);
            } else if ((rotatedLeft || rotatedRight)) {
                if ((int) y < -6 || (int) y > 6) {
                    photoView.setImage(scaledPhoto, false);
                    rotatedLeft = false;
                    rotatedRight = false;
                    if (!wallMode) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
            // Reached after a rotation in either direction, or after a restore in wall mode.
            tapHint.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Rotates about the origin; createBitmap then shifts the result back into a bitmap with
     * positive bounds, so 90 or -90 swaps width and height.
     */
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Static view fields are shared by every instance and keep a reference to the views of the
     * last created screen.
     */
    public static ImageView hintOne;
    public static ImageView hintTwo;

    public static ImageView tapHint;

    /**
     * Converts with the horizontal physical dpi over the 160 baseline rather than the logical
     * density: on a 320 xdpi screen, 50 dp becomes 100 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Shows the generic error and closes the screen. It is used wherever setup, capture or
     * processing throws.
     */
    private void exitWithError() {
        showGenericError();
        finish();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.camera_layout;
    }
}
