/*
 * Text view with a FontCache typeface from index 0 of PfFontsStyle that keeps marquee scrolling
 * running whichever view actually holds focus.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;

/**
 * Always reports itself as focused so that marquee text keeps scrolling.
 */

public class ScrollingTextView extends AppCompatTextView {

  public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PfFontsStyle);
    int fontIndex = typedArray.getInt(0, -1);
    setTypeface(FontCache.getTypeface(context, fontIndex));
  }

  public ScrollingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollingTextView(Context context) {
    this(context, null);
  }


  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    // Only focus gains reach TextView; losses are dropped, so TextView never reacts to this view
    // losing focus.
    if (focused)
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
  }

  @Override
  public void onWindowFocusChanged(boolean focused) {
    if (focused)
      super.onWindowFocusChanged(focused);
  }

  @Override
  public boolean isFocused() {
    return true;
  }
}
