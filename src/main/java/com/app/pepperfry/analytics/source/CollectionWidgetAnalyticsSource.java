/*
 * Describes a collection shown as a widget, tagged "collection_widget". It records the collection
 * name and id, a product id serialized as "vip_pid", and a view mode. The public constructor fixes
 * the view mode to "grid" and delegates to the private one, so callers supply only the three
 * identifiers. equals and hashCode use all four fields and handle null fields without error.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collection as a widget
 */
public final class CollectionWidgetAnalyticsSource extends ImpressionEvent {

  @SerializedName("collection_name")
  private final String collectionName;

  @SerializedName("collection_id")
  private final String collectionId;

  /**
   * Written under the JSON key "vip_pid", which differs from the field name.
   */
  @SerializedName("vip_pid")
  private final String vipProductId;

  @SerializedName("view_mode")
  private String viewMode;

  public CollectionWidgetAnalyticsSource(String collectionName,
      String collectionId, String vipProductId) {
    this(collectionName, collectionId, vipProductId, "grid"); // view mode in widgets is always grid
  }

  private CollectionWidgetAnalyticsSource(String collectionName,
      String collectionId, String vipProductId, String viewMode) {
    super("collection_widget");
    this.collectionName = collectionName;
    this.collectionId = collectionId;
    this.vipProductId = vipProductId;
    this.viewMode = viewMode;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CollectionWidgetAnalyticsSource)) {
      return false;
    }
    CollectionWidgetAnalyticsSource other = (CollectionWidgetAnalyticsSource) o;
    // Intrinsics.areEqual counts two nulls as equal, so widgets missing the same identifiers still
    // compare equal.
    return Intrinsics.areEqual(collectionName, other.collectionName)
        && Intrinsics.areEqual(collectionId, other.collectionId)
        && Intrinsics.areEqual(vipProductId, other.vipProductId)
        && Intrinsics.areEqual(viewMode, other.viewMode);
  }

  @Override
  public final int hashCode() {
    // If all three identifiers are null, each 31 * 0 step stays 0 and the result reduces to
    // viewMode's hash.
    int result = collectionName != null ? collectionName.hashCode() : 0;
    result = 31 * result + (collectionId != null ? collectionId.hashCode() : 0);
    result = 31 * result + (vipProductId != null ? vipProductId.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CollectionWidgetAnalyticsSource(collectionName=" + collectionName
        + ", collectionId=" + collectionId + ", vipProductId=" + vipProductId
        + ", viewMode=" + viewMode + ")";
  }
}
