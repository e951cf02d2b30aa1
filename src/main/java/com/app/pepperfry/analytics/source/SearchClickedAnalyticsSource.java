/*
 * Captures a search click with the entered keyword, a search type, the search term and a position,
 * which Gson writes under the keys shown. It passes no source tag to ImpressionEvent. equals,
 * hashCode and toString cover all four fields.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickedAnalyticsSource extends ImpressionEvent {

  // Source
  @SerializedName("entered_keyword")
  private final String enteredKeyword;

  @SerializedName("search_type")
  private final String searchType;

  @SerializedName("search_term")
  private final String searchTerm;

  /**
   * A boxed Integer, so the position can be null. Gson skips null fields under its default
   * settings, and equals and hashCode handle null here.
   */
  @SerializedName("search_pos")
  private final Integer searchPosition;

  public SearchClickedAnalyticsSource(String enteredKeyword,
      String searchType, String searchTerm,
      Integer searchPosition) {
    super(null);
    this.enteredKeyword = enteredKeyword;
    this.searchType = searchType;
    this.searchTerm = searchTerm;
    this.searchPosition = searchPosition;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchClickedAnalyticsSource)) {
      return false;
    }
    SearchClickedAnalyticsSource other = (SearchClickedAnalyticsSource) o;
    // For searchPosition, Intrinsics.areEqual compares the boxed values with equals, so two
    // separate Integer objects holding 3 are equal.
    return Intrinsics.areEqual(enteredKeyword, other.enteredKeyword)
        && Intrinsics.areEqual(searchType, other.searchType)
        && Intrinsics.areEqual(searchTerm, other.searchTerm)
        && Intrinsics.areEqual(searchPosition, other.searchPosition);
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the int value itself. For example, with only searchPosition set to
    // 2, the three earlier steps give 0 and the result is 2.
    int result = enteredKeyword != null ? enteredKeyword.hashCode() : 0;
    result = 31 * result + (searchType != null ? searchType.hashCode() : 0);
    result = 31 * result + (searchTerm != null ? searchTerm.hashCode() : 0);
    result = 31 * result + (searchPosition != null ? searchPosition.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SearchClickedAnalyticsSource(enteredKeyword=" + enteredKeyword
        + ", searchType=" + searchType + ", searchTerm=" + searchTerm
        + ", searchPosition=" + searchPosition + ")";
  }
}
