package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The spinner over a translucent scrim that fills the view, so the screen behind shows through
 * dimmed while a request runs.
 */
public class TransparentProgressWheel extends ProgressWheel {

    private static final int SCRIM = 0x66000000;

    public TransparentProgressWheel(Context context) {
        this(context, null);
    }

    public TransparentProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(SCRIM);
        super.onDraw(canvas);
    }
}
