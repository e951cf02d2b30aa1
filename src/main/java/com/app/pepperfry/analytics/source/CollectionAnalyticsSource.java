/*
 * Describes a collection list-view impression tagged "collection". It holds the collection name
 * and id, a sort value and a view mode for Gson to serialize. The public constructor takes no url
 * and no filter. It receives the sort value directly, fixes the view mode to "list" and delegates
 * to the private constructor. equals, hashCode and toString cover all four fields.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by Collection - list view
 */
public final class CollectionAnalyticsSource extends ImpressionEvent {

  @SerializedName("collection_name")
  private final String collectionName;

  @SerializedName("collection_id")
  private final String collectionId;

  /*This will specifically have sort value passed*/
  @SerializedName("sort_type")
  private String sortType;

  @SerializedName("view_mode")
  private String viewMode;

  public CollectionAnalyticsSource(String collectionName, String collectionId,
      String sortType) {
    // The private constructor is the only other way in, so every instance created from outside has
    // view mode "list".
    this(collectionName, collectionId, sortType, "list");
  }

  private CollectionAnalyticsSource(String collectionName, String collectionId,
      String sortType, String viewMode) {
    super("collection");
    this.collectionName = collectionName;
    this.collectionId = collectionId;
    this.sortType = sortType;
    this.viewMode = viewMode;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CollectionAnalyticsSource)) {
      return false;
    }
    CollectionAnalyticsSource other = (CollectionAnalyticsSource) o;
    // Compares field by field, counting a null field as equal only to another null. Only these
    // four fields count.
    return Intrinsics.areEqual(collectionName, other.collectionName)
        && Intrinsics.areEqual(collectionId, other.collectionId)
        && Intrinsics.areEqual(sortType, other.sortType)
        && Intrinsics.areEqual(viewMode, other.viewMode);
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 31 and adds the field's hash, or 0 for null. For example, with only
    // viewMode set, the result is viewMode.hashCode().
    int result = collectionName != null ? collectionName.hashCode() : 0;
    result = 31 * result + (collectionId != null ? collectionId.hashCode() : 0);
    result = 31 * result + (sortType != null ? sortType.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CollectionAnalyticsSource(collectionName=" + collectionName
        + ", collectionId=" + collectionId + ", sortType=" + sortType
        + ", viewMode=" + viewMode + ")";
  }
}
