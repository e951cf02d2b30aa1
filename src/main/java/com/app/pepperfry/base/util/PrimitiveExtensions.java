/*
 * Static helpers for Kotlin-style receivers: null-or-empty checks for strings and lists, UK-locale
 * number formatting with a "Rs. " prefix, digit extraction, a ten-digit phone check, and parsing
 * of query parameters from a path. The price helpers build on the formatting helpers, and
 * digitsOnly feeds each regex match through FirstSegmentMapper. parseQueryParams reports its
 * failures to Crashlytics instead of throwing.
 */
package com.app.pepperfry.base.util;

import android.text.TextUtils;

import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import com.app.pepperfry.base.AppLogger;
import com.crashlytics.android.Crashlytics;

import java.net.URI;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class PrimitiveExtensions
{
  // Returns true when the string is neither null nor empty.
  public static final boolean isNotNullOrEmpty(String $this$isNotNullOrEmpty)
  {
    CharSequence sequence = (CharSequence)$this$isNotNullOrEmpty;
    return sequence != null && sequence.length() != 0;
  }

  /**
   * Locale.UK groups thousands with commas, so 1234567 becomes "1,234,567".
   */
  public static final String formatIntWithCommas(int $this$formatWithCommas)
  {
    String formatted = NumberFormat.getNumberInstance(Locale.UK).format(Integer.valueOf($this$formatWithCommas));
    return formatted;
  }

  /**
   * The float is widened to a double and shown with at most three decimals: 1234.5f gives
   * "1,234.5".
   */
  public static final String formatFloatWithCommas(float $this$formatWithCommas)
  {
    String formatted = NumberFormat.getNumberInstance(Locale.UK).format(Float.valueOf($this$formatWithCommas));
    return formatted;
  }

  /**
   * Example: 2500 gives "Rs. 2,500".
   */
  public static final String priceFormatInt(int $this$priceFormatInt)
  {
    String formatted = formatIntWithCommas($this$priceFormatInt);
    return formatted != null?addRupeePrefix(formatted):null;
  }

  /**
   * Uses the same formatting as formatFloatWithCommas; 1499.5f gives "Rs. 1,499.5".
   */
  public static final String priceFormatFloat(float $this$priceFormatFloat)
  {
    String formatted = NumberFormat.getNumberInstance(Locale.UK).format(Float.valueOf($this$priceFormatFloat));
    Intrinsics.checkExpressionValueIsNotNull(formatted, "NumberFormat.getNumberIn\u2026UK)\n        .format(this)");
    String price = addRupeePrefix(formatted);
    return price;
  }

  public static final String addRupeePrefix(String $this$priceFormatPrefix)
  {
    Intrinsics.checkParameterIsNotNull($this$priceFormatPrefix, "$this$priceFormatPrefix");
    return "Rs. " + $this$priceFormatPrefix;
  }

  // Returns true when the list is neither null nor empty.
  public static final boolean isNotEmptyList(List<?> $this$isNotEmptyList)
  {
    Collection collection = (Collection)$this$isNotEmptyList;
    return collection != null && !collection.isEmpty();
  }

  /**
   * Joins every ASCII digit in order, so "+91 98-76" gives "919876". Text without digits gives an
   * empty string, while null or empty input gives null.
   */
  public static final String digitsOnly(String $this$digitsOnly)
  {
    String digits;
    if(isNotNullOrEmpty($this$digitsOnly)) {
      digits = SequencesKt.joinToString(SequencesKt.map(new Regex("[0-9]").findAll((CharSequence)$this$digitsOnly, 0),
              (Function1)FirstSegmentMapper.INSTANCE), (CharSequence)"", "", "", -1, "...", null);
    } else {
      digits = null;
    }

    return digits;
  }

  /**
   * True only for exactly ten ASCII digits starting with 5 to 9: "9876543210" passes, while
   * "4876543210" and "+919876543210" fail. The regex also rules out the non-ASCII digits that
   * TextUtils.isDigitsOnly accepts.
   */
  public static final boolean isValidPhoneNumber(String $this$isValidPhoneNumber)
  {
    Intrinsics.checkParameterIsNotNull($this$isValidPhoneNumber, "$this$isValidPhoneNumber");
    CharSequence charSequence = (CharSequence)$this$isValidPhoneNumber;
    return charSequence.length() > 0 && $this$isValidPhoneNumber.length() == 10
            && TextUtils.isDigitsOnly(charSequence) && (new Regex("^[5-9][0-9]{9}$")).matches(charSequence);
  }

  /**
   * The input is appended to a fixed base URL, so it is read as a path with a query:
   * "/search?q=sofa&page=2" gives {q=sofa, page=2}. getQuery decodes percent escapes before
   * splitting, so an encoded & or = splits too. Null, empty or query-less input, and input the URI
   * parser rejects, give an empty map; rejections are logged to Crashlytics.
   */
  public static final Map<String, String> parseQueryParams(String $this$parseQueryParams)
  {
    HashMap params = new HashMap();
    CharSequence input = (CharSequence)$this$parseQueryParams;
    if(input == null || input.length() == 0) {
      return (Map)params;
    }

    try {
      URI parsedUrl = new URI("https://appapi.shop.example/v2"
              + $this$parseQueryParams);
      CharSequence query = (CharSequence)parsedUrl.getQuery();
      if(query == null || StringsKt.isBlank(query)) {
        return (Map)params;
      }

      String rawQuery = parsedUrl.getQuery();
      Intrinsics.checkExpressionValueIsNotNull(rawQuery, "parsedUrl.query");
      Iterable pairs = (Iterable)StringsKt.split((CharSequence)rawQuery, new String[]{"&"}, false, 0);
      Collection splitPairs = (Collection)new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
      for(String pair : (Iterable<String>)pairs) {
        splitPairs.add(StringsKt.split((CharSequence)pair, new String[]{"="}, false, 0));
      }

      Collection keyValuePairs = (Collection)new ArrayList();
      for(Object item : (Iterable)splitPairs) {
        // Pieces like "flag" or "a=b=c" do not split into exactly two parts and are dropped, while
        // "a=" is kept with an empty value.
        if(((List)item).size() == 2) {
          keyValuePairs.add(item);
        }
      }

      for(List keyValue : (List<List>)keyValuePairs) {
        // A repeated key keeps its last value.
        params.put(keyValue.get(0), keyValue.get(1));
      }
    } catch (Throwable error) {
      AppLogger logger = AppLogger.instance;
      AppLogger.logTag("PrimitiveExtensions");
      Crashlytics.log("Query: " + $this$parseQueryParams);
      Crashlytics.logException(error);
    }

    return (Map)params;
  }

  /**
   * Maps a regex match to its whole matched text, which for [0-9] is a single digit.
   */
  static final class FirstSegmentMapper extends Lambda implements Function1 {
    public static final FirstSegmentMapper INSTANCE = new FirstSegmentMapper();

    @Override
    public final Object invoke(Object o) {
      MatchResult matchResult = (MatchResult)o;
      Intrinsics.checkParameterIsNotNull(matchResult, "it");
      return (String)matchResult.getGroupValues().get(0);
    }

    FirstSegmentMapper() {
      super(1);
    }
  }
}
