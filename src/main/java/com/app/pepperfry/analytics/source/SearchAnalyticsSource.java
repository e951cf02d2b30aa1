/*
 * Describes a search-results impression tagged "search", holding the search term, filter, sort and
 * view mode for Gson. Callers pass the term and a url. The public constructor extracts filter and
 * sort from the url with UrlFilter. The next constructor fixes the view mode to "list", and the
 * last one assigns all the fields. equals and hashCode use all four fields.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.analytics.util.UrlFilter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAnalyticsSource extends ImpressionEvent {

  @SerializedName("search_term")
  private final String searchTerm;

  @SerializedName("filter_type_filter_option")
  private String filter;

  @SerializedName("sort_type")
  private String sortType;

  @SerializedName("view_mode")
  private String viewMode;

  private SearchAnalyticsSource(String searchTerm,
      String filter, String sortType) {
    this(searchTerm, filter, sortType, "list");
  }

  private SearchAnalyticsSource(String searchTerm,
      String filter, String sortType, String viewMode) {
    super("search");
    this.searchTerm = searchTerm;
    this.filter = filter;
    this.sortType = sortType;
    this.viewMode = viewMode;
  }

  public SearchAnalyticsSource(String searchTerm, String url) {
    // Filter and sort are read from the same url in two separate UrlFilter calls.
    this(searchTerm, UrlFilter.filterFromUrl(url), UrlFilter.sortFromUrl(url));
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchAnalyticsSource)) {
      return false;
    }
    SearchAnalyticsSource other = (SearchAnalyticsSource) o;
    // Compares the four fields via Intrinsics.areEqual, where two nulls count as equal.
    return Intrinsics.areEqual(searchTerm, other.searchTerm)
        && Intrinsics.areEqual(filter, other.filter)
        && Intrinsics.areEqual(sortType, other.sortType)
        && Intrinsics.areEqual(viewMode, other.viewMode);
  }

  @Override
  public final int hashCode() {
    // Each null field adds 0 at its step. For example, a source whose four fields are all null
    // hashes to 0.
    int result = searchTerm != null ? searchTerm.hashCode() : 0;
    result = 31 * result + (filter != null ? filter.hashCode() : 0);
    result = 31 * result + (sortType != null ? sortType.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SearchAnalyticsSource(searchTerm=" + searchTerm + ", filter=" + filter
        + ", sortType=" + sortType + ", viewMode=" + viewMode + ")";
  }
}
