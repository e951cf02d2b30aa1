/*
 * Edit text that takes up to four compound drawables, a password mask and a typeface from XML
 * attributes, and lets code swap any one drawable later. The four fields remember every side
 * because setCompoundDrawablesWithIntrinsicBounds takes all sides at once, so each setter changes
 * one field and reapplies the whole set.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;

public class PfEditText extends AppCompatEditText {

    private Drawable leftDrawable = null, rightDrawable = null, bottomDrawable = null, topDrawable = null;

    public PfEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // PfEditText drawable indices are 0 bottom, 1 left, 2 right and 3 top; an absent entry
            // leaves its field null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfEditText);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = typedArray.getDrawable(1);
                rightDrawable = typedArray.getDrawable(2);
                bottomDrawable = typedArray.getDrawable(0);
                topDrawable = typedArray.getDrawable(3);
            } else {
                // Below Lollipop the resource ids are loaded through AppCompatResources, which can
                // inflate vector drawables there; -1 marks an attribute that is not set.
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

            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            typedArray.recycle();
        }

        // Read again outside the null check, so a view built in code with null attributes gets the
        // default false. Index 0, read as a boolean, turns on the password mask when true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfEditText);
        boolean enabledPassWordTransform = typedArray.getBoolean(0, false);
        if (enabledPassWordTransform)
            setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Font index at position 0 of PfFontsStyle, -1 when unset, passed to FontCache.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfFontsStyle);
        int fontIndex = typedArray.getInt(0, -1);
        setTypeface(FontCache.getTypeface(context, fontIndex));
    }

    public PfEditText(Context context) {
        this(context, null);
    }

    public PfEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Replaces only the left drawable and reapplies all four, so the other sides keep what was set
     * in XML or by earlier setters.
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
}
