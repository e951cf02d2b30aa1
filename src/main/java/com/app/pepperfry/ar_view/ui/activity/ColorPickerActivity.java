/*
 * Lets the user choose a wall color from a color wheel, a saturation slider or a row of ten preset
 * swatches, then passes it to CameraActivity through its static fields. Touching the wheel copies
 * the pixel under the finger from the currently filtered wheel bitmap into selectedColor. Tapping
 * a swatch sets selectedColor from a color resource and moves the marker to a fixed spot. Moving
 * the slider re-saturates a fresh copy of the wheel, and each new selection rebuilds the slider's
 * gradient from selectedColor. Fields that start at -99 let onCreate restore a marker, a swatch
 * highlight or a touch pick; OK, back and the bottom layout each finish the activity.
 */
package com.app.pepperfry.ar_view.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseActivity;

/**
 * Acts as the click listener for the OK text, the bottom layout and every swatch, and as the touch
 * listener for the wheel view.
 */
public class ColorPickerActivity extends BaseActivity implements View.OnClickListener,  View.OnTouchListener {
    @BindView(R.id.colorPickerLayout)
    RelativeLayout pickerLayout;
    /**
     * pickerView shows the wheel; markerView is the pin over the picked spot, removed and re-added
     * to pickerLayout on each move.
     */
    ImageView pickerView, markerView;
    RelativeLayout.LayoutParams markerLayoutParams;
    /**
     * imageViewId 99 becomes pickerView's id, so the seek bar and slider image can be laid out
     * BELOW it; it stays apart from the swatch ids 0 to 9.
     */
    int offsetX, offsetY, wheelHeight, wheelWidth,imageViewId = 99;
    SeekBar saturationBar;

    Drawable saturationDrawable;
    int screenHeight, screenWidth;
    int selectedColor = Color.parseColor("#ffffe5");
    TextView okButton;

    @BindView(R.id.colorPickerTop)
    LinearLayout colorPickerTop;

    private View progressView;

    /**
     * These are color resource ids, not colors. Index i is also the swatch view's id and the
     * matching case in onClick.
     */
    int[] gridColors = {
            R.color.grid_color_1,
            R.color.grid_color_2,
            R.color.grid_color_3,
            R.color.grid_color_4,
            R.color.grid_color_5,
            R.color.grid_color_6,
            R.color.grid_color_7,
            R.color.grid_color_8,
            R.color.grid_color_9,
            R.color.grid_color_10
    };
    /**
     * wheelBitmap is the untouched source. filteredBitmap is what pickerView shows and what
     * touches sample, so a pick reflects the current saturation.
     */
    Bitmap pickerWheelBitmap, wheelBitmap, filteredBitmap;
    /**
     * Shared by every applySaturation call, which resets each of them before use.
     */
    ColorMatrix saturationMatrix;
    Canvas filterCanvas;
    Paint filterPaint;

    // -99 marks a value that has not been set
    private int pendingTouchX = -99;
    private int pendingTouchY = -99;
    private int pendingRawX = -99;
    private int pendingRawY = -99;
    private int pendingProgress = -99;
    private int pendingSelection = -99;
    private int pendingMarkerX = -99;
    private int pendingMarkerY = -99;

    /**
     * Holds the last color chosen by touch or by one of the first five swatches.
     */
    private int savedColor = -99;
    /**
     * Mirrors the slider position; it is written only by the slider listener.
     */
    private int saturationProgress = 100;

    @Override
    public final int getLayoutResId() {
        return R.layout.color_picker;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            CameraActivity.restoring = true;
            pickerWheelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picker_wheel);
            saturationMatrix = new ColorMatrix();
            filterPaint = new Paint();
            filterCanvas = new Canvas();
            pickerView = new ImageView(this);
            progressView = findViewById(R.id.progress);
            progressView.setVisibility(View.INVISIBLE);

            // The wheel view is a square sized by the color_picker_layout dimension, centered
            // below the swatch row with a 50dp top gap.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    (int) this.getResources().getDimension(R.dimen.color_picker_layout),
                    (int) this.getResources().getDimension(R.dimen.color_picker_layout));
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.colorPickerTop);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams1.setMargins(0, dpToPx(50), 0, 0);
            pickerView.setLayoutParams(layoutParams1);
            pickerView.setOnTouchListener(this);
            pickerView.setId(imageViewId);
            pickerView.setAdjustViewBounds(true);
            wheelBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pickercolorwheel);
            filteredBitmap = wheelBitmap;
            pickerView.setImageBitmap(wheelBitmap);
            pickerLayout.addView(pickerView);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            screenHeight = displaymetrics.heightPixels;
            screenWidth = displaymetrics.widthPixels;
            // The bitmap's own pixel size is the frame that updatePickedColor's circle test and
            // getPixel work in.
            wheelHeight = wheelBitmap.getHeight();
            wheelWidth = wheelBitmap.getWidth();
            offsetX = (screenWidth / 2) - (wheelWidth / 2);
            offsetY = (screenHeight - 38) / 2 - (wheelHeight / 2);

            // The slider runs from 0 to 100, which applySaturation turns into a saturation factor
            // of 0.0 to 2.0.
            saturationBar = new SeekBar(this);
            saturationBar.setProgressDrawable(getResources().getDrawable(R.drawable.ar_saturation_slider));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) (getResources().getDimension(R.dimen.color_seek_bar_width) + dpToPx(16)),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dpToPx(50), 0, 0);
            saturationBar.setPadding(dpToPx(13), 0, dpToPx(13), 0);
            params.addRule(RelativeLayout.BELOW, imageViewId);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            saturationBar.setLayoutParams(params);
            saturationBar.setMax(100);
            // This runs before the listener is attached, so the starting value of 100 does not
            // filter the wheel, and it is first shown unfiltered.
            saturationBar.setProgress(100);
            saturationBar.setThumb(getResources().getDrawable(R.drawable.picker_wheel));
            saturationBar.setThumbOffset(dpToPx(0));
            // setSplitTrack only exists from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                saturationBar.setSplitTrack(false);
            }
            saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Each change filters a new copy of the unfiltered wheelBitmap, so saturations
                    // never stack. Progress 50 gives factor 1.0 and the original colors, 0 gives
                    // gray, and 100 doubles the saturation.
                    filteredBitmap = applySaturation(wheelBitmap, progress);
                    pickerView.setImageBitmap(filteredBitmap);
                    saturationProgress = progress;

                }
            });
            pickerLayout.addView(saturationBar);

            // Uses the same BELOW rule and 50dp top margin as the seek bar, so this image sits in
            // the seek bar's place under the wheel.
            ImageView image = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_256), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dpToPx(0), dpToPx(50), 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, imageViewId);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            image.setLayoutParams(layoutParams);
            image.setImageResource(R.drawable.ar_saturation_slider);
            pickerLayout.addView(image);
            okButton = (TextView) this.findViewById(R.id.txt_color_ok);
            this.okButton.setOnClickListener(this);

            // Builds one 30dp square per grid color. The ids 0 to 9 are what onClick switches on
            // and what resetGridColors looks up.
            for (int i = 0; i < gridColors.length; i++) {
                RelativeLayout frame = new RelativeLayout(this);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(dpToPx(30), dpToPx(30));
                frame.setLayoutParams(params2);
                frame.setId(i);
                frame.setBackgroundColor(getResources().getColor(gridColors[i]));
                frame.setOnClickListener(this);
                colorPickerTop.addView(frame);
            }

            this.findViewById(R.id.colorPickerBottomLayout).setOnClickListener(this);
            markerView = new ImageView(this);
            // One shared params object; updatePickedColor and placeMarker change its margins and
            // then re-add markerView so they take effect.
            markerLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            markerView.setLayoutParams(markerLayoutParams);
            markerView.setImageDrawable(getResources().getDrawable(R.drawable.picker_wheel));

            // savedColor starts at -99, the unset marker, so selectedColor keeps its default
            // unless savedColor was changed earlier.
            if (savedColor != -99) {
                selectedColor = savedColor;
            }
            // The gradient is built from selectedColor after the saved color has been applied, so
            // the slider shows the restored color.
            saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
            saturationBar.setProgressDrawable(saturationDrawable);
            // Restoring a swatch first places the marker and sets the saturation, then highlights
            // the swatch whose id equals pendingSelection. Otherwise a stored touch, if any, is
            // replayed as a wheel pick.
            if (pendingSelection != -99) {
                placeMarker(pendingMarkerX,pendingMarkerY,pendingProgress);
                switch (pendingSelection) {
                    case 0:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color1);
                        break;
                    case 1:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color2);

                        break;
                    case 2:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color3);

                        break;
                    case 3:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color4);

                        break;
                    case 4:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color5);

                        break;
                    case 5:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color6);
                        break;

                    case 6:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color7);

                        break;

                    case 7:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color8);
                        break;

                    case 8:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color9);

                        break;

                    case 9:
                        this.findViewById(pendingSelection).setBackgroundResource(R.drawable.colorpicker_color10);
                        break;

                }
            }else if(pendingRawX!=-99)
            {
                // The replay needs both the view-local position, for the circle test and pixel
                // read, and the raw screen position, for the marker.
                updatePickedColor(pendingTouchX, pendingTouchY, pendingRawX, pendingRawY);
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Returns a mutable copy and leaves the source bitmap untouched. Example: progress 80 sets the
     * saturation factor to 160 / 100 = 1.6. The copy is then drawn onto itself through the color
     * filter. The shared matrix, paint and canvas are reset before each use.
     */
    private Bitmap applySaturation(Bitmap bitmap, int progress) {

        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        saturationMatrix.reset();
        saturationMatrix.setSaturation(((float) (progress * 2)) / 100.0f);
        filterPaint.reset();
        filterPaint.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
        filterCanvas.setBitmap(copy);
        filterCanvas.drawBitmap(copy, 0.0f, 0.0f, this.filterPaint);
        return copy;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // DOWN and MOVE take the same path, so dragging updates the color continuously. UP changes
        // nothing. Returning true consumes the gesture so that MOVE events keep arriving.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updatePickedColor((int) motionEvent.getX(), (int) motionEvent.getY(), (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                break;
            case MotionEvent.ACTION_MOVE:
                updatePickedColor((int) motionEvent.getX(), (int) motionEvent.getY(), (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                break;
            case MotionEvent.ACTION_UP:
                motionEvent.getX();
                motionEvent.getY();
                motionEvent.getRawX();
                motionEvent.getRawY();

                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Scales by the physical horizontal dpi over 160 rather than by the density bucket. Example:
     * with an xdpi of 320, 50dp becomes round(50 × 2.0) = 100px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    @Override
    @OnClick(R.id.color_header_back_button)
    public void onClick(View view) {
        markerView.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.color_header_back_button:
                break;
            // Marks a photo as taken and clears restoring before finish() runs below.
            case R.id.colorPickerBottomLayout:
                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();
                CameraActivity.photoTaken = true;
                CameraActivity.restoring = false;
                break;
            // Passes the current selectedColor to CameraActivity as the wall color and keeps
            // restoring set.
            case R.id.txt_color_ok:
                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();
                CameraActivity.wallColor = selectedColor;
                CameraActivity.restoring = true;
                break;

            // Each swatch clears every highlight, highlights itself, moves the marker to a fixed
            // dp offset at a fixed saturation and records that offset for restoring. It then
            // rebuilds the slider gradient from the new color.
            case 0:
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_1);
                savedColor = selectedColor;
                resetGridColors();
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color1);
                placeMarker(60, 35, 80);
                setPendingMarker(60,35);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;
            case 1:
                selectedColor = gridColors[1];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_2);
                resetGridColors();
                savedColor = selectedColor;
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color2);
                placeMarker(74, 43, 100);
                setPendingMarker(74,43);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;
            case 2:
                selectedColor = gridColors[2];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_3);
                resetGridColors();
                savedColor = selectedColor;
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color3);
                placeMarker(89, 69, 100);
                setPendingMarker(89,69);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;
            case 3:
                selectedColor = gridColors[3];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_4);
                resetGridColors();
                savedColor = selectedColor;
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color4);
                placeMarker(97, 89, 90);
                setPendingMarker(97,89);

                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);

                return;
            case 4:
                selectedColor = gridColors[4];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_5);
                resetGridColors();
                savedColor = selectedColor;
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color5);
                placeMarker(80, 125, 80);
                setPendingMarker(80,125);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;
            case 5:
                selectedColor = gridColors[5];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_6);
                resetGridColors();
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color6);
                placeMarker(45, 135, 70);
                setPendingMarker(45,135);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;
            case 6:
                selectedColor = gridColors[6];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_7);
                resetGridColors();
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color7);
                // A negative x offset puts the marker left of the wheel's center: the left margin
                // becomes wheelWidth / 2 - dpToPx(45).
                placeMarker(-45, 125, 75);
                setPendingMarker(-45,125);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;

            case 7:
                selectedColor = gridColors[7];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_8);
                resetGridColors();
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color8);
                placeMarker(10, 105, 65);
                setPendingMarker(10,105);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;
            case 8:
                selectedColor = gridColors[8];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_9);
                resetGridColors();
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color9);
                placeMarker(80, 95, 65);
                setPendingMarker(80,95);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;

            case 9:
                selectedColor = gridColors[9];
                selectedColor = ContextCompat.getColor(this, R.color.grid_color_10);
                resetGridColors();
                this.findViewById(view.getId()).setBackgroundResource(R.drawable.colorpicker_color10);
                placeMarker(25, 95, 60);
                setPendingMarker(25,95);
                saturationDrawable = new BitmapDrawable(getResources(), createGradientBitmap());
                saturationBar.setProgressDrawable(saturationDrawable);
                return;

            // Any other id returns without finishing.
            default:
                return;
        }
        finish();
    }

    /**
     * Puts the plain color back on swatch ids 0 to 9, which removes the highlight drawable a
     * swatch click or restore set.
     */
    private void resetGridColors() {
        for (int i = 0; i < gridColors.length; i++) {
            this.findViewById(i).setBackgroundColor(getResources().getColor(gridColors[i]));

        }
    }

    /**
     * The circle test uses radius wheelHeight / 2, centered at half the height and half the width.
     * Example: a 400x400 wheel with a touch at (200, 10) is 190 from the center, which is no more
     * than 200, so the pick is taken. A touch at (10, 10) is about 269 away and is ignored. The
     * event position is used directly as a bitmap pixel position.
     */
    private void updatePickedColor(int eventX, int eventY, int rawX, int rawY) {

        int height = wheelHeight;
        // only pick when the touch lies inside the wheel's circle
        if (height / 2 >= Math.sqrt(Math.pow((double) ((height / 2) - eventY), 2.0d) + Math.pow((double) ((wheelWidth / 2) - eventX), 2.0d))) {
            // Reads from filteredBitmap, so the picked color carries the slider's current
            // saturation.
            int pixel = filteredBitmap.getPixel(eventX, eventY);
            markerLayoutParams.leftMargin = rawX - dpToPx(10);
            markerLayoutParams.topMargin = rawY - dpToPx(40);
            markerView.setVisibility(View.VISIBLE);
            // A view that already has a parent cannot be added again, so it is removed first.
            // Re-adding it also draws it on top and applies the new margins.
            pickerLayout.removeView(markerView);
            pickerLayout.addView(markerView);
            selectedColor = pixel;
            savedColor = selectedColor;
            // Resets the slider to 100. When the value changes, the listener re-filters the wheel
            // at factor 2.0.
            saturationBar.setProgress(100);
            resetGridColors();

        }

    }

    /**
     * Fills a dp_256 × dp_31 bitmap with 10px bands. Example: if dp_256 resolves to 256px, step
     * starts at 25. The first band spans x 240 to 250 at progress 82 (25 × 3.3). The last band
     * spans x 0 to 10 at progress 3. Pixels to the right of step × 10 are left transparent.
     */
    private Bitmap createGradientBitmap() {

        Bitmap createBitmap = Bitmap.createBitmap((int) getResources().getDimension(R.dimen.dp_256), (int) getResources().getDimension(R.dimen.dp_31), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int step = (int) this.getResources().getDimension(R.dimen.dp_256) / 10;
        while (step > 0) {
            Paint paint = new Paint(2);
            paint.setColor(getSaturatedColor((int) (((double) step) * 3.3d)));
            new StringBuilder("color is").append(getSaturatedColor((int) (((double) step) * 3.3d)));
            int right = step * 10;
            canvas.drawRect((float) (right - 10), 0.0f, (float) right, (float) ((int) getResources().getDimension(R.dimen.dp_31)), paint);
            step--;
        }

        return createBitmap;
    }

    /**
     * Paints selectedColor over a 3x3 bitmap, saturates it through applySaturation and reads back
     * the center pixel. The result is the selected color at the given slider progress.
     */
    private int getSaturatedColor(int progress) {

        // The rectangle uses the height for both sides, which covers the square 3x3 bitmap, so
        // pixel (1, 1) always holds the filled color.
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(2);
        paint.setColor(selectedColor);
        canvas.drawRect(0.0f, 0.0f, (float) bitmap.getHeight(), (float) bitmap.getHeight(), paint);
        return applySaturation(bitmap, progress).getPixel(1, 1);

    }

    /**
     * The left margin is half the wheel width plus the dp offset, and the top margin is the offset
     * plus 170dp. Example: at a 2.0 scale, placeMarker(60, 35, 80) gives wheelWidth / 2 + 120 and
     * 410px. The slider moves to 80 and the wheel is shown at factor 1.6.
     */
    private void placeMarker(int offsetXDp, int offsetYDp, int progress) {

        markerLayoutParams.leftMargin = (wheelWidth / 2) + dpToPx(offsetXDp);
        markerLayoutParams.topMargin = dpToPx(offsetYDp + 170);
        markerView.setVisibility(View.VISIBLE);
        pickerLayout.removeView(markerView);
        pickerLayout.addView(markerView);
        saturationBar.setProgress(progress);
        filteredBitmap = applySaturation(wheelBitmap, progress);
        pickerView.setImageBitmap(filteredBitmap);

    }

    /**
     * Stores only the marker's dp offsets for onCreate to pass to placeMarker. pendingProgress and
     * pendingSelection are left unchanged.
     */
    private void setPendingMarker(int pendingX, int pendingY) {
        pendingMarkerX = pendingX;
        pendingMarkerY = pendingY;
    }
}
