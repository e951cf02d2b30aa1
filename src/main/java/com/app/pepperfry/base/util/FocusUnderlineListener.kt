/*
 * Tints an EditText's background to one of two color resources as its focus changes, so the
 * underline shows whether the field is focused.
 */
package com.app.pepperfry.base.util

import android.graphics.PorterDuff
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.app.pepperfry.R

class FocusUnderlineListener(private val editText: EditText) :
        View.OnFocusChangeListener {
    private val focusedColor = R.color.colorPrimary_end
    private val unfocusedColor = R.color.text_color_secondary

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        @ColorRes val color = if (hasFocus) focusedColor else unfocusedColor
        // SRC_IN replaces the drawable's visible pixels with the color and keeps its shape.
        editText.background.setColorFilter(ContextCompat.getColor(editText.context, color), PorterDuff.Mode.SRC_IN);
    }
}
