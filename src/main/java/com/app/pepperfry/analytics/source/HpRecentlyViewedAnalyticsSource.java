/*
 * Records an impression tagged "hp_recently_viewed" whose only field is a view mode.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class HpRecentlyViewedAnalyticsSource extends ImpressionEvent {

  // Source

  @SerializedName("view_mode")
  private final String viewMode;

  /**
   * Always sets the view mode to "grid"; the private constructor is its only target.
   */
  public HpRecentlyViewedAnalyticsSource() {
    this("grid");
  }

  private HpRecentlyViewedAnalyticsSource(String viewMode) {
    super("hp_recently_viewed");
    this.viewMode = viewMode;
  }
}
