package com.app.pepperfry.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets a field hold only a decimal number: digits with at most one decimal point. An edit that
 * would give anything else is refused.
 */
public class NumberInputFilter implements InputFilter {

    private static final Pattern NUMBER = Pattern.compile("\\d*\\.?\\d*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return NUMBER.matcher(result).matches() ? null : "";
    }
}
