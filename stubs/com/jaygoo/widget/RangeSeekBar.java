package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the jaygoo RangeSeekBar (the library is only on JitPack, not served here): a track
 * with two thumbs between a minimum and a maximum, kept at least minInterval apart. Dragging a
 * thumb reports the range with isFromUser true; setValue reports it with isFromUser false.
 */
public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar();
    private final SeekBar right = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 10 * getResources().getDisplayMetrics().density;
    private float min = 0;
    private float max = 100;
    private float minInterval;
    private SeekBar dragged;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Attributes go only to View; jaygoo's bar also reads its own rsb_ attributes, such as
        // range and colors, which this stub ignores.
        super(context, attrs);
        right.progress = max;
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = Math.max(min, max);
        this.minInterval = Math.min(Math.max(0, minInterval), this.max - min);
        place(left.progress, right.progress, false);
    }

    public void setValue(float leftValue, float rightValue) {
        place(leftValue, rightValue, false);
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void place(float leftValue, float rightValue, boolean fromUser) {
        left.progress = Math.max(min, Math.min(leftValue, max - minInterval));
        right.progress = Math.min(max, Math.max(rightValue, left.progress + minInterval));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left.progress, right.progress, fromUser);
        }
    }

    private float xOf(float value) {
        float span = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return getPaddingLeft() + radius + (max > min ? (value - min) / (max - min) * span : 0);
    }

    private float valueAt(float x) {
        float span = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return span <= 0 ? min : min + (x - getPaddingLeft() - radius) / span * (max - min);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    /**
     * Draws plain gray lines and circles; jaygoo's bar draws its thumbs and progress from
     * configurable drawables and colors instead.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(isEnabled() ? Color.DKGRAY : Color.GRAY);
        canvas.drawLine(xOf(left.progress), y, xOf(right.progress), y, paint);
        canvas.drawCircle(xOf(left.progress), y, radius, paint);
        canvas.drawCircle(xOf(right.progress), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(value - left.progress) <= Math.abs(value - right.progress) ? left : right;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the touched thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragged == left) {
                    place(Math.min(value, right.progress - minInterval), right.progress, true);
                } else if (dragged == right) {
                    place(left.progress, Math.max(value, left.progress + minInterval), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Unlike jaygoo's bar, no start or stop tracking callback goes to the listener on down
            // or up.
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return true;
        }
    }
}
