/*
 * Draws an indeterminate spinner without an animator. onDraw works out the arc's angle from the
 * time elapsed since startTime and, while the view is shown, posts the next frame, so each frame
 * schedules the one after it. onSizeChanged fits a square arcBounds inside the padding.
 * onVisibilityChanged resets the clock and restarts the frame loop when the view becomes visible
 * again.
 */
package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate loading spinner: an arc in the theme's accent colour that turns while the view is
 * shown. Screens show and hide it with setVisibility.
 */
public class ProgressWheel extends View {

    /** Degrees turned per second. */
    private static final float SPEED = 270f;
    /** Arc length in degrees. */
    private static final float SWEEP = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long startTime = SystemClock.uptimeMillis();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 3dp stroke is converted to pixels; at density 2 it is 6px.
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // If the theme defines no accent colour, the arc falls back to opaque black.
        arcPaint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 40dp. resolveSize keeps it unless the parent's spec is EXACTLY, or
        // AT_MOST with a smaller limit, in which case the spec's size wins.
        int preferred = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on the bounds' edge, so the bounds are inset by half its width to
        // keep the arc from being clipped; a 6px stroke gives a 3px inset.
        float inset = arcPaint.getStrokeWidth() / 2;
        // The smaller content side sets the square, which is then centred along the other side.
        // For 100x60 content the square is 60, with a 20px left offset and no top offset.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After 2000 ms, 2000 * 270 / 1000 = 540, and 540 % 360 gives 180 degrees. Subtracting 90
        // makes angle 0 start at the top, since drawArc measures from three o'clock.
        float angle = ((SystemClock.uptimeMillis() - startTime) * SPEED / 1000f) % 360f;
        canvas.drawArc(arcBounds, angle - 90f, SWEEP, false, arcPaint);
        // The frame loop stops once the view is hidden. onVisibilityChanged starts it again.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
