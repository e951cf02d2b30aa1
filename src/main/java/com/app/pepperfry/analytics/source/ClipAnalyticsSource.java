/*
 * Describes a clip impression tagged "clip" that carries category name and id, filter, sort, view
 * mode and a variation id for Gson serialization. Callers use the public constructor, which takes
 * a url and derives both filter and sort from it via UrlFilter. It then delegates to the private
 * constructor that assigns every field. Here the view mode is supplied by the caller rather than
 * fixed. All six fields are final, and equals, hashCode and toString use exactly those six.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.analytics.util.UrlFilter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by Clip
 */
public final class ClipAnalyticsSource extends ImpressionEvent {

  // Source
  @SerializedName("category_name")
  private final String categoryName;

  @SerializedName("category_id")
  private final String categoryId;

  @SerializedName("filter_type_filter_option")
  private final String filter;

  @SerializedName("sort_type")
  private final String sortType;

  @SerializedName("view_mode")
  private final String viewMode;

  @SerializedName("variation_id")
  private final String variationId;

  private ClipAnalyticsSource(String categoryName, String categoryId,
      String filter, String sortType,
      String viewMode, String variationId) {
    super("clip");
    this.categoryName = categoryName;
    this.categoryId = categoryId;
    this.filter = filter;
    this.sortType = sortType;
    this.viewMode = viewMode;
    this.variationId = variationId;
  }

  public ClipAnalyticsSource(String categoryName, String categoryId,
      String url, String viewMode, String variationId) {
    // Filter and sort both come from the single url argument, so this constructor cannot set them
    // independently.
    this(categoryName, categoryId, UrlFilter.filterFromUrl(url), UrlFilter.sortFromUrl(url),
        viewMode, variationId);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ClipAnalyticsSource)) {
      return false;
    }
    ClipAnalyticsSource other = (ClipAnalyticsSource) o;
    // Compares all six fields without error on null via Intrinsics.areEqual. Two instances with
    // every field null are equal.
    return Intrinsics.areEqual(categoryName, other.categoryName)
        && Intrinsics.areEqual(categoryId, other.categoryId)
        && Intrinsics.areEqual(filter, other.filter)
        && Intrinsics.areEqual(sortType, other.sortType)
        && Intrinsics.areEqual(viewMode, other.viewMode)
        && Intrinsics.areEqual(variationId, other.variationId);
  }

  @Override
  public final int hashCode() {
    // Each null field adds 0 at its step, so when all six are null the result is 0.
    int result = categoryName != null ? categoryName.hashCode() : 0;
    result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
    result = 31 * result + (filter != null ? filter.hashCode() : 0);
    result = 31 * result + (sortType != null ? sortType.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    result = 31 * result + (variationId != null ? variationId.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CLIPAnalyticsSource(catName=" + categoryName + ", catId=" + categoryId
        + ", filter=" + filter + ", sortType=" + sortType
        + ", viewMode=" + viewMode + ", variationId=" + variationId + ")";
  }
}
