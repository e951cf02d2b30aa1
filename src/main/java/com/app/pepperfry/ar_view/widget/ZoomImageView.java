/*
 * Displays a bitmap that the user can drag with one finger and pinch-zoom with two, by editing an
 * image Matrix applied with ScaleType.MATRIX. onTouch feeds each event to a GestureDetector for
 * taps, then rebuilds matrix from lastMatrix, a snapshot taken when a finger lands, so each move
 * is measured from the gesture start rather than accumulated. matrixValues caches the current
 * matrix entries, which setImage later reads to re-centre a new bitmap. Touches and taps also hide
 * hint views and may open the colour picker through static fields of CameraActivity, which must be
 * set before any touch arrives.
 */
package com.app.pepperfry.ar_view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.ar_view.ui.activity.CameraActivity;
import com.app.pepperfry.ar_view.ui.activity.ColorPickerActivity;

public final class ZoomImageView extends AppCompatImageView implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    private Matrix matrix;
    private DisplayMetrics displayMetrics;
    /**
     * Finger distance when the pinch began; each move divides the current distance by it to get
     * the zoom factor.
     */
    private float startPinchDistance = 2.0F;
    private float currentScale = 0.0F;
    // 0 = idle, 1 = dragging, 2 = pinch zooming
    private int touchMode = 0;
    /**
     * Pinches with fingers 10 px apart or closer never enter pinch mode, so startPinchDistance is
     * above 10 whenever it is used as a divisor.
     */
    private float pinchThreshold = 10.0F;
    private PointF touchDownPoint = new PointF();
    private PointF midPoint = new PointF();
    public boolean zoomEnabled = true;
    /**
     * Holds the 3x3 matrix entries; index 0 is the x scale, 2 the x translation and 5 the y
     * translation.
     */
    private float[] matrixValues = new float[9];
    private GestureDetector gestureDetector;
    private Matrix lastMatrix;
    /**
     * Assigned the same object as matrix after each move, so it follows later changes to matrix
     * until matrix is replaced.
     */
    private Matrix lastScaledMatrix;
    private int top;
    private int left;
    private int bitmapHeight;
    private int bitmapWidth;
    private int scaledHeight;
    private int scaledWidth;
    private Matrix scaledDownMatrix;
    /**
     * Width bounds for zooming, half and one and a half times the bitmap width.
     */
    private float minZoomWidth;
    private float maxZoomWidth;

    public ZoomImageView(Context context, Bitmap bitmap, DisplayMetrics displayMetrics) {
        super(context);
        this.lastMatrix = new Matrix();
        this.lastScaledMatrix = new Matrix();
        this.scaledDownMatrix = new Matrix();
        this.matrix = new Matrix();
        this.setImageBitmap(bitmap);
        this.gestureDetector = new GestureDetector(this);
        this.gestureDetector.setOnDoubleTapListener(this);
        this.setOnTouchListener(this);
        this.bitmapHeight = bitmap.getHeight();
        this.bitmapWidth = bitmap.getWidth();
        this.scaledHeight = this.bitmapHeight;
        this.scaledWidth = this.bitmapWidth;
        // Centres the bitmap on the screen using integer halves; for a 1080x1920 display and a
        // 400x300 bitmap the offset is (340, 810).
        this.matrix.setTranslate((float)(displayMetrics.widthPixels / 2 - bitmap.getWidth() / 2), (float)(displayMetrics.heightPixels / 2 - bitmap.getHeight() / 2));
        this.setScaleType(ScaleType.MATRIX);
        (new StringBuilder("(bitmap.getWidth())")).append(bitmap.getWidth());
        (new StringBuilder("(bitmap.getHeight())")).append(bitmap.getHeight());
        this.setImageMatrix(this.matrix);
        this.matrix.getValues(this.matrixValues);
        this.minZoomWidth = (float)this.bitmapWidth / 2.0F;
        this.maxZoomWidth = 1.5F * (float)this.bitmapWidth;
        this.displayMetrics = displayMetrics;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView)view;
        PointF pointF = this.midPoint;
        this.gestureDetector.onTouchEvent(motionEvent);
        if (this.zoomEnabled) {
            // Masking with 255 keeps the action code without the pointer index: 0 down, 1 up, 2
            // move, 5 second finger down, 6 a finger up.
            int action = motionEvent.getAction() & 255;
            if (action != 0) {
                if (action != 1 && action != 6) {
                    if (action == 2) {
                        if (this.touchMode == 1) {
                            // Restarts from the snapshot on each move, so the translation is the
                            // full distance from the down point, not the last step.
                            this.matrix.set(this.lastMatrix);
                            this.matrix.postTranslate(motionEvent.getX() - this.touchDownPoint.x, motionEvent.getY() - this.touchDownPoint.y);
                        } else if (this.touchMode == 2) {
                            float spacing = calculateSpacing(motionEvent);
                            // Example: fingers that started 200 px apart and are now 300 px apart
                            // give a scale of 1.5 around the midpoint.
                            float scale = spacing / this.startPinchDistance;
                            // The trial zoom goes into scaledDownMatrix first, so a rejected step
                            // leaves matrix unchanged.
                            this.scaledDownMatrix.set(this.lastMatrix);
                            this.scaledDownMatrix.postScale(scale, scale, pointF.x, pointF.y);
                            this.scaledDownMatrix.getValues(this.matrixValues);
                            if (spacing > this.pinchThreshold) {
                                // only apply the zoom while the displayed width stays within limits
                                float currentWidth = Math.abs(this.matrixValues[0]) * (float)imageView.getDrawable().getIntrinsicWidth();
                                // With a 400 px bitmap whose drawable is also 400 px wide at scale
                                // 1, the 1.5 example gives 600, which is not below maxZoomWidth
                                // 600, so that step is dropped.
                                if (currentWidth > this.minZoomWidth && currentWidth < this.maxZoomWidth) {
                                    this.matrix.set(this.lastMatrix);
                                    this.matrix.postScale(scale, scale, pointF.x, pointF.y);
                                    this.currentScale = scale;
                                    this.matrix.getValues(this.matrixValues);
                                    this.scaledHeight = (int)((float)this.bitmapHeight * this.matrixValues[0]);
                                    this.scaledWidth = (int)((float)this.bitmapWidth * this.matrixValues[0]);
                                }
                            }
                        }

                        this.matrix.getValues(this.matrixValues);
                        imageView.setImageMatrix(this.matrix);
                        this.lastScaledMatrix = this.matrix;
                    } else if (action == 5) {
                        // The starting distance and midpoint are fixed when the second finger
                        // lands; pinch mode starts only if the fingers are more than 10 px apart.
                        this.startPinchDistance = calculateSpacing(motionEvent);
                        if (this.startPinchDistance > this.pinchThreshold) {
                            this.lastMatrix.set(this.matrix);
                            this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0F, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0F);
                            this.touchMode = 2;
                        }
                    }
                } else {
                    // Any finger lifting ends the gesture, so after a pinch the remaining finger
                    // does not drag until it is put down again.
                    this.touchMode = 0;
                }
            } else {
                this.lastMatrix.set(this.matrix);
                this.touchDownPoint.set(motionEvent.getX(), motionEvent.getY());
                // Requires CameraActivity's static hint views to be set, since they are used with
                // no null check.
                CameraActivity.hintOne.setVisibility(View.INVISIBLE);
                CameraActivity.hintTwo.setVisibility(View.INVISIBLE);
                if (CameraActivity.wallMode) {
                    CameraActivity.tapHint.setVisibility(View.INVISIBLE);
                }

                this.touchMode = 1;
            }

            // While zoom is enabled every event is consumed; otherwise this returns false, though
            // the gesture detector has already seen the event.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Euclidean distance between the first two pointers, so the event must carry at least two
     * pointers.
     */
    private static float calculateSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        x *= x;
        y *= y;
        return (float)Math.sqrt(x + y);
    }

    // When reset, the bitmap is scaled down and centred; otherwise it is re-centred keeping the current scale.
    public final void setImage(Bitmap bitmap, boolean image) {
        this.matrix = null;
        this.matrix = new Matrix();
        if (!image) {
            // Post-translating by the target minus the current x offset in matrixValues[2] puts
            // the left edge at half the screen width minus half the scaled bitmap width, centring
            // it horizontally; matrixValues must still hold the previous image's values.
            this.lastScaledMatrix.postTranslate(displayMetrics.widthPixels / 2 - bitmap.getWidth() / 2 * this.matrixValues[0] - this.matrixValues[2], 0.0F);
            // The same is done vertically, centring the image on one third of the screen height.
            this.lastScaledMatrix.postTranslate(0.0F, displayMetrics.heightPixels / 3 - bitmap.getHeight() / 2 * this.matrixValues[0] - this.matrixValues[5]);
            this.matrix.set(this.lastScaledMatrix);
            this.matrix.getValues(this.matrixValues);
        } else {
            int widthPixels = displayMetrics.widthPixels;
            bitmap.getWidth();
            // Reset example: a 1000x800 bitmap on a 1080x1920 screen is scaled by 0.86 to 860x688
            // and translated to (110, 296).
            this.matrix.preScale(0.86F, 0.86F);
            this.matrix.postTranslate((float)(displayMetrics.widthPixels / 2) - (float)bitmap.getWidth() * 0.86F / 2.0F, 0.0F);
            this.matrix.postTranslate(0.0F, (float)(displayMetrics.heightPixels / 3) - (float)bitmap.getHeight() * 0.86F / 2.0F);
            this.setImageMatrix(this.matrix);
            this.matrix.getValues(this.matrixValues);
            this.lastScaledMatrix = this.matrix;
        }

        this.setImageBitmap(bitmap);
        this.setImageMatrix(this.matrix);
        this.matrix.getValues(this.matrixValues);
        this.setImageBitmap(bitmap);
    }

    /**
     * Assumes the drawable is a BitmapDrawable, as set by the constructor and setImage.
     */
    public final Bitmap getImage() {
        return ((BitmapDrawable)this.getDrawable()).getBitmap();
    }

    /**
     * Returns left and top as a new two-element array in that order.
     */
    public final int[] getLeftTop() {
        int[] leftTop = new int[2];
        leftTop[0] = this.left;
        leftTop[1] = this.top;
        return leftTop;
    }

    /**
     * In wall mode a tap stores wallColor as currentColor and opens ColorPickerActivity from this
     * view's context; otherwise it only hides the hints. Returning false leaves the tap
     * unconsumed.
     */
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        if (CameraActivity.wallMode) {
            CameraActivity.currentColor = CameraActivity.wallColor;
            Context context = this.getContext();
            Intent intent = new Intent(context, ColorPickerActivity.class);
            CameraActivity.tapHint.setVisibility(INVISIBLE);
            this.getContext().startActivity(intent);
        } else {
            CameraActivity.hintOne.setVisibility(INVISIBLE);
            CameraActivity.hintTwo.setVisibility(INVISIBLE);
        }

        return false;
    }

    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    public final void onShowPress(MotionEvent motionEvent) {
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    public final void onLongPress(MotionEvent motionEvent) {
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
