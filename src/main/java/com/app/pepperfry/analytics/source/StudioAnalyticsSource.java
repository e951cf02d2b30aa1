/*
 * Describes an impression tagged "studio" holding only a studio name and id, which Gson writes as
 * "studio_name" and "studio_id". equals and hashCode use both fields and handle nulls without
 * error.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StudioAnalyticsSource extends ImpressionEvent {

  @SerializedName("studio_name")
  private final String studioName;

  @SerializedName("studio_id")
  private final String studioId;

  public StudioAnalyticsSource(String studioName, String studioId) {
    super("studio");
    this.studioName = studioName;
    this.studioId = studioId;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StudioAnalyticsSource)) {
      return false;
    }
    StudioAnalyticsSource other = (StudioAnalyticsSource) o;
    // Intrinsics.areEqual treats two nulls as equal, so two sources with null ids but equal names
    // are equal.
    return Intrinsics.areEqual(studioName, other.studioName)
        && Intrinsics.areEqual(studioId, other.studioId);
  }

  @Override
  public final int hashCode() {
    // Example: with the name null and the id "7", the result is 31 * 0 + "7".hashCode(), which is
    // 55.
    int result = studioName != null ? studioName.hashCode() : 0;
    result = 31 * result + (studioId != null ? studioId.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "StudioAnalyticsSource(studioName=" + studioName + ", studioId=" + studioId + ")";
  }
}
