/*
 * Pans and pinch-zooms a drawee image by drawing it through one matrix. Touch events keep the
 * PointerTracker's pointer ids and positions current, and restart it whenever the set of fingers
 * changes. The TrackerCallback methods below turn each gesture step into that matrix. Each move
 * rebuilds the matrix from the snapshot taken when the step started, adds the focus shift and the
 * span ratio, then clamps it so the picture keeps covering the view.
 */
package com.app.pepperfry.util.fresco_zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.app.pepperfry.util.fresco_zoom.touch.PointerTracker;
import com.app.pepperfry.util.fresco_zoom.touch.TrackerAverager;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * A drawee view the user can pan with one finger and pinch-zoom with two, between the fitted size
 * and MAX_SCALE times it. Pointers are followed by a PointerTracker; the TrackerAverager gives the
 * focus point of each gesture step.
 */
public class ZoomableDraweeView extends GenericDraweeView implements TrackerAverager.TrackerCallback {

    /**
     * Upper bound on the matrix scale. The lower bound is 1, the fitted size, so the picture can
     * never be shrunk below the view.
     */
    private static final float MAX_SCALE = 4f;

    private final PointerTracker tracker = new PointerTracker();
    private final TrackerAverager averager = new TrackerAverager(tracker);
    /**
     * The transform applied in onDraw. Its scale stays between 1 and MAX_SCALE because every move
     * clamps it and a reset returns it to 1.
     */
    private final Matrix transform = new Matrix();
    /**
     * Snapshot of transform taken when a gesture step starts. Each move starts over from it
     * instead of adding to the last frame, so small errors do not pile up.
     */
    private final Matrix gestureStart = new Matrix();
    /**
     * Scratch buffer for matrix values, shared by scaleOf and keepInside.
     */
    private final float[] values = new float[9];
    private float startFocusX;
    private float startFocusY;
    /**
     * Distance between the first two pointers when the step starts. It is 0 with one pointer,
     * which turns scaling off.
     */
    private float startSpan;

    public ZoomableDraweeView(Context context) {
        super(context);
        // Hands this view to the averager as its owner; each constructor does this so the tracking
        // callbacks have a target.
        averager.owner = this;
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        averager.owner = this;
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        averager.owner = this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The transform wraps only the drawee's own drawing and is undone afterwards, so nothing
        // drawn later on the canvas is moved or scaled.
        int saveCount = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger added or lifted restarts the step from the fingers still down. On
                // POINTER_UP the lifting pointer is still in the event, so its index is passed to
                // be skipped; -1 skips none.
                restartTracking(event, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < tracker.pointerCount; i++) {
                    // Pointer indexes shift as fingers come and go, so each tracked pointer is
                    // found by its id. A pointer missing from this event keeps its last position.
                    int index = event.findPointerIndex(tracker.pointerIds[i]);
                    if (index >= 0) {
                        tracker.xPositions[i] = event.getX(index);
                        tracker.yPositions[i] = event.getY(index);
                    }
                }
                if (tracker.active && tracker.listener != null) {
                    tracker.listener.onMove();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.stop();
                tracker.reset();
                break;
            default:
                break;
        }
        // While zoomed in, the parent is told not to intercept, so a sideways drag pans the
        // picture instead of being taken by a scrolling parent. At fitted size the parent may take
        // the drag again.
        getParent().requestDisallowInterceptTouchEvent(scale() > 1f);
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Starts a new gesture step from the current pointers, leaving out the one at skipIndex (a
     * pointer going up), so the picture does not jump when fingers are added or lifted.
     */
    private void restartTracking(MotionEvent event, int skipIndex) {
        tracker.stop();
        tracker.reset();
        int count = 0;
        // Only as many pointers as the tracker has slots are kept. Example: three fingers with the
        // middle one lifting (skipIndex 1) fill slots 0 and 1 with pointers 0 and 2.
        for (int i = 0; i < event.getPointerCount() && count < tracker.pointerIds.length; i++) {
            if (i == skipIndex) continue;
            tracker.pointerIds[count] = event.getPointerId(i);
            // Current and start positions are set equal, so the new step begins with zero shift
            // and the picture does not jump.
            tracker.xPositions[count] = tracker.startX[count] = event.getX(i);
            tracker.yPositions[count] = tracker.startY[count] = event.getY(i);
            count++;
        }
        tracker.pointerCount = count;
        if (count > 0) {
            tracker.start();
        }
    }

    @Override
    public void onTrackingStart(TrackerAverager averager) {
        // Records where this step starts from: the matrix, the focus as the mean start position,
        // and the start span.
        gestureStart.set(transform);
        startFocusX = TrackerAverager.average(tracker.startX, tracker.pointerCount);
        startFocusY = TrackerAverager.average(tracker.startY, tracker.pointerCount);
        startSpan = span(tracker.startX, tracker.startY);
    }

    @Override
    public void onTrackingMove(TrackerAverager averager) {
        float focusX = averager.averageX();
        float focusY = averager.averageY();
        transform.set(gestureStart);
        transform.postTranslate(focusX - startFocusX, focusY - startFocusY);
        if (tracker.pointerCount > 1 && startSpan > 0) {
            float startScale = scaleOf(gestureStart);
            float factor = span(tracker.xPositions, tracker.yPositions) / startSpan;
            // Example: a start scale of 2 with the span growing from 100 to 300 gives 6, which is
            // clamped to 4. The applied factor is then 2, taking the total to exactly 4. Scaling
            // about the current focus keeps the point between the fingers under them.
            float target = Math.max(1f, Math.min(MAX_SCALE, startScale * factor));
            float applied = target / startScale;
            transform.postScale(applied, applied, focusX, focusY);
        }
        keepInside();
        invalidate();
    }

    @Override
    public void onTrackingEnd() {
        // Back at fitted size after the gesture, the matrix is reset to identity so no leftover
        // offset remains.
        if (scale() <= 1f) {
            transform.reset();
            invalidate();
        }
    }

    private float span(float[] xs, float[] ys) {
        // Only the first two pointers count. With fewer than two the span is 0, which
        // onTrackingMove treats as no pinch.
        if (tracker.pointerCount < 2) {
            return 0f;
        }
        float dx = xs[1] - xs[0];
        float dy = ys[1] - ys[0];
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private float scaleOf(Matrix matrix) {
        matrix.getValues(values);
        // Scaling here is always uniform, so the X scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    private float scale() {
        return scaleOf(transform);
    }

    /** Keeps the zoomed picture covering the view: no empty border is panned into sight. */
    private void keepInside() {
        transform.getValues(values);
        float s = values[Matrix.MSCALE_X];
        // At scale s the picture is s times the view, so its offset must stay between width minus
        // width times s, and 0. Example: width 1000 and s 2 allow offsets from -1000 to 0; at s 1
        // both bounds are 0.
        float minX = getWidth() - getWidth() * s;
        float minY = getHeight() - getHeight() * s;
        values[Matrix.MTRANS_X] = Math.min(0f, Math.max(minX, values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.min(0f, Math.max(minY, values[Matrix.MTRANS_Y]));
        transform.setValues(values);
    }
}
