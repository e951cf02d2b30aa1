/*
 * Text view that draws a horizontal line through its middle after the text, and takes its typeface
 * from FontCache using index 0 of PfFontsStyle.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;

public class PfStrikeTextView extends AppCompatTextView {

    public PfStrikeTextView(Context context) {
        this(context, null);
    }

    public PfStrikeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ResourceType")
    public PfStrikeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfFontsStyle);
        int fontIndex = typedArray.getInt(0, -1);
        setTypeface(FontCache.getTypeface(context, fontIndex));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Paint linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.text_color_primary));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrikeThruText(true);
        linePaint.setStrokeWidth(1.5f);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        super.onDraw(canvas);
        getWidth();
        final float midHeight = getHeight() / 2.0f;
        canvas.drawLine(0, midHeight, getMeasuredWidth(), midHeight, linePaint);
    }
}
