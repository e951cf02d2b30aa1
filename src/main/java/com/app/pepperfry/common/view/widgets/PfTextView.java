/*
 * Text view configured from XML with up to four compound drawables, a typeface, and optional
 * strike-through and underline. Setters change any single drawable or the typeface from code. The
 * four drawable fields hold every side so each setter can reapply the full set, and the style
 * flags are ORed into the paint flags so they add to the ones already set.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;

public class PfTextView extends AppCompatTextView {

    private Drawable leftDrawable = null, rightDrawable = null, bottomDrawable = null, topDrawable = null;
    /**
     * Read from XML only; they stay false when the view is built in code with null attributes.
     */
    private boolean strikeThroughEnabled, underlineEnabled;

    public PfTextView(Context context) {
        this(context, null);
    }

    public PfTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ResourceType")
    public PfTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // PfTextView indices are 0 bottom, 1 left, 2 right, 3 top, 4 font index, 5
            // strike-through and 6 underline.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfTextView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = typedArray.getDrawable(1);
                rightDrawable = typedArray.getDrawable(2);
                bottomDrawable = typedArray.getDrawable(0);
                topDrawable = typedArray.getDrawable(3);
            } else {
                // Below Lollipop the ids go through AppCompatResources so vector drawables can
                // load; -1 means unset.
                int leftDrawableId = typedArray.getResourceId(1, -1);
                int rightDrawableId = typedArray.getResourceId(2, -1);
                int bottomDrawableId = typedArray.getResourceId(0, -1);
                int topDrawableId = typedArray.getResourceId(3, -1);
                if (leftDrawableId != -1)
                    leftDrawable = AppCompatResources.getDrawable(context, leftDrawableId);
                if (rightDrawableId != -1)
                    rightDrawable = AppCompatResources.getDrawable(context, rightDrawableId);
                if (bottomDrawableId != -1)
                    bottomDrawable = AppCompatResources.getDrawable(context, bottomDrawableId);
                if (topDrawableId != -1)
                    topDrawable = AppCompatResources.getDrawable(context, topDrawableId);
            }

            strikeThroughEnabled = typedArray.getBoolean(5, false);
            underlineEnabled = typedArray.getBoolean(6, false);
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);

            // The font is applied only inside this branch, so a view created with null attributes
            // keeps the inherited typeface.
            int fontIndex = typedArray.getInt(4, -1);
            setTypeface(FontCache.getTypeface(context, fontIndex));
            typedArray.recycle();
        }

        if (strikeThroughEnabled)
            applyStrikeThrough();

        if (underlineEnabled)
            applyUnderline();
    }

    /**
     * fontFlag is the same kind of index as attribute 4 and goes to FontCache in the same way.
     */
    public void setCustomTypeface(int fontFlag) {
        setTypeface(FontCache.getTypeface(getContext(), fontFlag));
    }

    /**
     * Changes the left side only; the other three fields are reapplied unchanged.
     */
    public void setDrawableLeft(int drawableId) {
        leftDrawable = AppCompatResources.getDrawable(getContext(), drawableId);
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public void setDrawableRight(int drawableId) {
        rightDrawable = AppCompatResources.getDrawable(getContext(), drawableId);
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public void setDrawableBottom(int drawableId) {
        bottomDrawable = AppCompatResources.getDrawable(getContext(), drawableId);
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public void setDrawableTop(int drawableId) {
        topDrawable = AppCompatResources.getDrawable(getContext(), drawableId);
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * ORs the flag in, so underline and any other paint flags already set stay. The method is
     * final, so a subclass cannot change what the constructor calls.
     */
    public final void applyStrikeThrough() {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public final void applyUnderline() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

}
