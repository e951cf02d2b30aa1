/*
 * Describes a brand list-view impression for analytics as an ImpressionEvent tagged "brand", whose
 * fields Gson writes under the snake_case keys given by @SerializedName. Callers use the one
 * public constructor. It takes the category and brand identifiers plus a url, and derives the
 * filter and sort values from that url through UrlFilter. It then chains through the private
 * constructors, which fix the view mode to "list" and assign every field. equals, hashCode and
 * toString all cover the same seven fields, so sources built from equal inputs compare equal and
 * hash alike.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.analytics.util.UrlFilter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by Brand - list view
 */
public final class BrandAnalyticsSource extends ImpressionEvent {

  // Source
  @SerializedName("category_name")
  private final String categoryName;

  @SerializedName("category_id")
  private final String categoryId;

  @SerializedName("brand_name")
  private final String brandName;

  @SerializedName("brand_id")
  private final String brandId;

  /**
   * Filled from the url rather than passed in directly. No code here changes it after
   * construction.
   */
  @SerializedName("filter_type_filter_option")
  private String filter;

  @SerializedName("sort_type")
  private String sortType;

  @SerializedName("view_mode")
  private String viewMode;

  /**
   * Supplies the "list" view mode, so every instance built through the public constructor reports
   * a list view.
   */
  private BrandAnalyticsSource(String categoryName, String categoryId,
      String brandName, String brandId,
      String filter, String sortType) {
    this(categoryName, categoryId, brandName, brandId, filter, sortType, "list");
  }

  private BrandAnalyticsSource(String categoryName, String categoryId,
      String brandName, String brandId,
      String filter, String sortType,
      String viewMode) {
    super("brand");
    this.categoryName = categoryName;
    this.categoryId = categoryId;
    this.brandName = brandName;
    this.brandId = brandId;
    this.filter = filter;
    this.sortType = sortType;
    this.viewMode = viewMode;
  }

  public BrandAnalyticsSource(String categoryName, String categoryId,
      String brandName, String brandId,
      String url) {
    // Both UrlFilter calls read the same url argument, and whatever they return is stored as is.
    this(categoryName, categoryId, brandName, brandId, UrlFilter.filterFromUrl(url),
        UrlFilter.sortFromUrl(url));
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BrandAnalyticsSource)) {
      return false;
    }
    BrandAnalyticsSource other = (BrandAnalyticsSource) o;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
    // compare without error. Only the fields declared here take part; nothing held by
    // ImpressionEvent is compared.
    return Intrinsics.areEqual(categoryName, other.categoryName)
        && Intrinsics.areEqual(categoryId, other.categoryId)
        && Intrinsics.areEqual(brandName, other.brandName)
        && Intrinsics.areEqual(brandId, other.brandId)
        && Intrinsics.areEqual(filter, other.filter)
        && Intrinsics.areEqual(sortType, other.sortType)
        && Intrinsics.areEqual(viewMode, other.viewMode);
  }

  @Override
  public final int hashCode() {
    // Folds the same seven fields that equals uses, multiplying by 31 at each step and counting
    // null as 0. For example, if only viewMode is non-null, every earlier step yields 0 and the
    // result is just viewMode.hashCode().
    int result = categoryName != null ? categoryName.hashCode() : 0;
    result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (brandId != null ? brandId.hashCode() : 0);
    result = 31 * result + (filter != null ? filter.hashCode() : 0);
    result = 31 * result + (sortType != null ? sortType.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BrandAnalyticsSource(catName=" + categoryName + ", catId=" + categoryId
        + ", brandName=" + brandName + ", brandId=" + brandId
        + ", filter=" + filter + ", sortType=" + sortType + ", viewMode=" + viewMode + ")";
  }
}
