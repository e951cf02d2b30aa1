/*
 * Records an impression tagged "similar_oos" for one product id, serialized as "vip_pid". The
 * public constructor fixes the view mode to "grid". It defines no equals or hashCode of its own.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class SimilarOosAnalyticsSource extends ImpressionEvent {

  @SerializedName("vip_pid")
  private final String vipProductId;

  @SerializedName("view_mode")
  private final String viewMode;

  public SimilarOosAnalyticsSource(String vipProductId) {
    this(vipProductId, "grid");
  }

  private SimilarOosAnalyticsSource(String vipProductId, String viewMode) {
    super("similar_oos");
    this.vipProductId = vipProductId;
    this.viewMode = viewMode;
  }
}
