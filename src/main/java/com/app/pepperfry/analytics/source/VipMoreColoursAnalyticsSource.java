/*
 * Describes an impression tagged "vip_more_colours" for one product id, serialized as "vip_pid".
 * The public constructor always sets the view mode to "grid". equals and hashCode compare the
 * product id and view mode.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VipMoreColoursAnalyticsSource extends ImpressionEvent {

  @SerializedName("vip_pid")
  private final String vipProductId;

  @SerializedName("view_mode")
  private String viewMode;

  public VipMoreColoursAnalyticsSource(String vipProductId) {
    this(vipProductId, "grid"); // view_mode in pdp is always grid
  }

  private VipMoreColoursAnalyticsSource(String vipProductId,
      String viewMode) {
    super("vip_more_colours");
    this.vipProductId = vipProductId;
    this.viewMode = viewMode;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VipMoreColoursAnalyticsSource)) {
      return false;
    }
    VipMoreColoursAnalyticsSource other = (VipMoreColoursAnalyticsSource) o;
    // Both fields must match, and a null field matches only another null.
    return Intrinsics.areEqual(vipProductId, other.vipProductId)
        && Intrinsics.areEqual(viewMode, other.viewMode);
  }

  @Override
  public final int hashCode() {
    // For an instance from the public constructor, the result is 31 times the product id's hash,
    // or 0 if it is null, plus "grid".hashCode().
    int result = vipProductId != null ? vipProductId.hashCode() : 0;
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "VIPMoreColorsAnalyticsSource(vipProductId=" + vipProductId
        + ", viewMode=" + viewMode + ")";
  }
}
