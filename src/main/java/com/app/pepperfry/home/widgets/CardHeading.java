/*
 * Builds a vertical two-line heading in code: an upper-case heading above a sub-heading, both
 * taken from CardHeading styleable attributes. The constructor creates both text views and reads
 * their text and sizes from the typed array. It then applies padding, typefaces and ids, and adds
 * the views at fixed indexes 0 and 1.
 */
package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CardHeading extends LinearLayout {

  public CardHeading(Context context) {
    this(context, null);
  }

  public CardHeading(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardHeading(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardHeading);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    );

    PfTextView tvHeading = new PfTextView(context);
    tvHeading.setLayoutParams(layoutParams);
    PfTextView tvSubHeading = new PfTextView(context);
    tvSubHeading.setLayoutParams(layoutParams);
    tvHeading.setTextColor(getResources().getColor(R.color.text_color_primary));
    tvSubHeading.setTextColor(getResources().getColor(R.color.text_color_secondary));

    if (typedArray != null) {
      // Attribute indexes are 0 for heading text, 1 for heading size, 2 for sub-heading text and 3
      // for sub-heading size. The sizes default to the sp_13 and sp_11 dimensions, converted to
      // pixels.
      float headTvSize = typedArray.getDimension(1,
          getResources().getDimension(R.dimen.sp_13));
      float subHeadTvSize = typedArray.getDimension(3,
          getResources().getDimension(R.dimen.sp_11));
      // getString returns null when the attribute is absent, in which case the text is left empty.
      String heading = typedArray.getString(0);
      String subHeading = typedArray.getString(2);
      tvHeading.setText(heading != null ? heading.toUpperCase() : "");
      tvSubHeading.setText(subHeading != null ? subHeading.toUpperCase() : "");
      // getDimension returns pixels, but the one-argument setTextSize takes sp, so each size is
      // converted back to sp first.
      tvHeading.setTextSize(ScreenUtils.pxToSp(headTvSize, getContext()));
      tvSubHeading.setTextSize(ScreenUtils.pxToSp(subHeadTvSize, getContext()));
    }

    setOrientation(VERTICAL);
    // The text_size_small dimension, in pixels, is used as equal padding on all four sides.
    int padding = (int) ScreenUtils.getPixelSize(getContext(), R.dimen.text_size_small);
    setPadding(padding, padding, padding, padding);
    tvHeading.setCustomTypeface(1);
    tvSubHeading.setCustomTypeface(5);
    // setAllCaps keeps the heading in upper case even if setText is called again later; the
    // sub-heading is upper-cased only once, at creation.
    tvHeading.setAllCaps(true);
    tvHeading.setEllipsize(TextUtils.TruncateAt.END);
    tvHeading.setMaxLines(1);
    // Fixed ids let other code find these views with findViewById using R.id.tvHeading and
    // R.id.tvSubHeading.
    tvHeading.setId(R.id.tvHeading);
    tvSubHeading.setId(R.id.tvSubHeading);
    addView(tvHeading, 0);
    addView(tvSubHeading, 1);
    typedArray.recycle();
  }

}
