package com.app.pepperfry.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting with SimpleDateFormat patterns.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The date in the given pattern, or "" when there is no date.
     */
    public static String getDate(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Re-writes a date from one pattern to another, e.g. "2020-03-15" from "yyyy-MM-dd" to
     * "dd-MM-yyyy" gives "15-03-2020". A value that does not parse is returned as it is.
     */
    public static String convertDateFormat(String fromPattern, String toPattern, String value) {
        if (value == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value);
            return date != null ? new SimpleDateFormat(toPattern, Locale.getDefault()).format(date) : value;
        } catch (ParseException e) {
            return value;
        }
    }
}
