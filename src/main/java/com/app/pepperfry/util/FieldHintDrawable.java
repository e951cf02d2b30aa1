package com.app.pepperfry.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A fixed text (a unit such as "ft") drawn at the end of a field, in the field's own text size and
 * hint colour, for use as a compound drawable; its bounds fit the text.
 */
public class FieldHintDrawable extends Drawable {

    private final String text;
    private final Paint paint;
    private final Rect textBounds = new Rect();

    public FieldHintDrawable(TextView field, String text) {
        this.text = text != null ? text : "";
        this.paint = new Paint(field.getPaint());
        this.paint.setColor(field.getCurrentHintTextColor());
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        setBounds(0, 0, (int) Math.ceil(paint.measureText(this.text)), textBounds.height());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawText(text, bounds.left, bounds.bottom - textBounds.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
