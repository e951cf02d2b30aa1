/*
 * Button styled by the theme's buttonStyle whose typeface FontCache picks from the font index at
 * position 0 of PfFontsStyle, passing -1 when none is set.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;

public class PfButton extends AppCompatButton {
  public PfButton(Context context) {
    this(context, null);
  }

  public PfButton(Context context, AttributeSet attrs) {
    this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
  }

  public PfButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfFontsStyle);
    int fontIndex = typedArray.getInt(0, -1);
    setTypeface(FontCache.getTypeface(context, fontIndex));
  }
}
