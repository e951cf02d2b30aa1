/*
 * Records an impression tagged "recently_viewed" whose only field is a view mode.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class RecentlyViewedAnalyticsSource extends ImpressionEvent {

  // Source

  @SerializedName("view_mode")
  private final String viewMode;

  /**
   * Always sets the view mode to "list", whereas the hp_recently_viewed source uses "grid".
   */
  public RecentlyViewedAnalyticsSource() {
    this("list");
  }

  private RecentlyViewedAnalyticsSource(String viewMode) {
    super("recently_viewed");
    this.viewMode = viewMode;
  }
}
