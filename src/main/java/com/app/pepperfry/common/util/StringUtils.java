package com.app.pepperfry.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;

import com.crashlytics.android.Crashlytics;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class StringUtils
{
    /**
     * Matches the forms Double.valueOf accepts: optional surrounding whitespace or control
     * characters, an optional sign, NaN, Infinity, decimal or hex-float digits, and an optional
     * f/F/d/D suffix.
     */
    private static final Pattern numericPattern = Pattern.compile(
            "[\\x00-\\x20]*[+-]?" +
                    "(NaN|Infinity|" +
                    "((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
                    "([eE][+-]?(\\p{Digit}+))?)|(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?)|" +
                    "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*");

    public static String formatNumber(final String numberString)
    {
        try
        {
            // Null, empty or non-numeric input returns "".
            if (isNonEmptyString(numberString))
            {
                DecimalFormat format = new DecimalFormat("##,##,##,###.##");
                // Commas are stripped and the value is rounded to a whole number, so no decimals
                // are shown. Example: "1,299.6" formats 1300. Float parsing keeps about 7
                // significant digits.
                return format.format(Math.round(Float.parseFloat(numberString.replace(",", ""))));
            }
        }
        catch (NumberFormatException e)
        {
            Crashlytics.logException(e);
        }
        return "";
    }

    public static String decorateRupee(String source)
    {
        // source must be non-null.
        String newString = source;
        if (source.contains("Rs"))
        {
            newString = newString.replace("Rs", Html.fromHtml("Rs"));
        }
        return newString;
    }

    public static String formatFloat(float floatValue)
    {
        final DecimalFormat format = new DecimalFormat("##,##,##,###.##");
        // Math.round drops the fraction; 2.5 becomes 3.
        return format.format(Math.round(floatValue));
    }

    public static String formatPrice(final int price)
    {
        // Example: 1299 gives "Rs. 1,299".
        return String.format("Rs. %s", formatFloat(price));
    }

    public static boolean isNonEmptyString(String string)
    {
        return string != null && !string.isEmpty();
    }

    private static HashMap<String, Integer> htmlEntities = new HashMap<>();


    /**
     * encodedString must be non-null. Decimal numeric entities are decoded, so "&#65;" becomes
     * "A". Hex forms such as "&#x41;" fail to parse, and unknown names are kept as written.
     */
    public static String decodeHtmlEntities(String encodedString)
    {
        StringBuilder decodedString = new StringBuilder(encodedString.length());
        int amper = encodedString.indexOf("&");
        int lastAmper = 0;
        int nextAmper;
        for (; amper >= 0; amper = nextAmper)
        {
            nextAmper = encodedString.indexOf("&", amper + 1);
            int semi = encodedString.indexOf(";", amper + 1);
            int value = -1;
            // only an '&' closed by a ';' before the next '&' starts an entity
            if (semi != -1 && (nextAmper == -1 || semi < nextAmper))
            {
                String entity = encodedString.substring(amper + 1, semi);
                try
                {
                    if (entity.startsWith("#"))
                    {
                        value = Integer.parseInt(entity.substring(1), 10);
                    }
                    else if (htmlEntities.containsKey(entity))
                    {
                        value = htmlEntities.get(entity);
                    }
                }
                catch (NumberFormatException e)
                {
                    // a malformed numeric entity is kept as written
                }
                decodedString.append(encodedString.substring(lastAmper, amper));
                // Negative values and values above 0xFFFF, such as "&#128512;", are kept as
                // literal text because they do not fit in one char.
                if (value < 0 || value > '\uffff')
                {
                    decodedString.append("&").append(entity).append(";");
                }
                else
                {
                    decodedString.append((char) value);
                }
                // Copying resumes after the ';'. An '&' with no closing ';' before the next '&' is
                // copied as plain text.
                lastAmper = semi + 1;
            }
        }
        return decodedString.append(encodedString.substring(lastAmper)).toString();
    }

    /**
     * context must be non-null.
     */
    public static void copyToClipboard(Context context, String label, String text)
    {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
