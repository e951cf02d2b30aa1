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

    /** True for a youtube.com or youtu.be link. */
    public static boolean isYouTubeLink(String link)
    {
        return link != null && Pattern.compile("^(https?://)?(www\\.|m\\.)?(youtube\\.com|youtu\\.be)/").matcher(link).find();
    }

    /** True when the last path segment of a file path or URI has a dot, e.g. "file:///a/b.jpg". */
    public static boolean hasExtension(String path)
    {
        return path != null && path.substring(path.lastIndexOf('/') + 1).indexOf('.') > 0;
    }

    /** The video id of a YouTube link (watch?v=ID, youtu.be/ID, embed/ID); the link itself if none is found. */
    public static String parseYouTubeLink(String link)
    {
        java.util.regex.Matcher m = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/v/)([\\w-]{6,})").matcher(link);
        return m.find() ? m.group(1) : link;
    }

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

    public static boolean isNotBlank(String string)
    {
        return string != null && !string.trim().isEmpty();
    }

    /**
     * Groups the digits of an amount given as text, e.g. "1299" gives "1,299"; text that is not a
     * number comes back as it is.
     */
    public static String formatPrice(final String price)
    {
        try
        {
            return formatFloat(Float.parseFloat(price));
        }
        catch (NumberFormatException | NullPointerException e)
        {
            return price;
        }
    }

    public static String formatAmount(float amount)
    {
        return formatFloat(amount);
    }

    public static String formatAmount(String amount)
    {
        return formatPrice(amount);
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
