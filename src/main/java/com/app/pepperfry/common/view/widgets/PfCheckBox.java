/*
 * Check box with a fixed look: clickable and focusable, text vertically centered and a custom
 * state drawable as its box. Its typeface comes from FontCache using index 0 of the PfCheckBox
 * attributes, or -1 if unset.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.util.ScreenUtils;

public class PfCheckBox extends AppCompatCheckBox {
  public PfCheckBox(Context context) {
    this(context, null);
  }

  public PfCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.checkboxStyle);
  }

  public PfCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setClickable(true);
    setFocusable(true);
    // Sets a 6 dp left padding converted to pixels and zero on the other sides, replacing any
    // padding given in XML.
    setPadding((int) ScreenUtils.dpToPx(6.0F), 0, 0, 0);
    setGravity(Gravity.CENTER_VERTICAL);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfCheckBox);
    int fontIndex = typedArray.getInt(0, -1);
    setTypeface(FontCache.getTypeface(context, fontIndex));
    typedArray.recycle();
    setButtonDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pfcheckbox_state));
  }
}
