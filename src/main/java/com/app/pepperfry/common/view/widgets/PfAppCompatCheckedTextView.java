/*
 * Checked text view whose typeface comes from FontCache using the font index at position 0 of the
 * PfFontsStyle attributes, or -1 when that attribute is absent, including when the view is created
 * in code with null attributes.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;

public class PfAppCompatCheckedTextView extends AppCompatCheckedTextView {
  public PfAppCompatCheckedTextView(Context context) {
    this(context, null);
  }

  public PfAppCompatCheckedTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PfAppCompatCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfFontsStyle);
    int fontIndex = typedArray.getInt(0, -1);
    setTypeface(FontCache.getTypeface(context, fontIndex));
  }
}
