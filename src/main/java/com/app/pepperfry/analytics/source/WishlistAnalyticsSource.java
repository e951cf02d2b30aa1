/*
 * Records an impression tagged "wishlist" whose only field is a view mode.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class WishlistAnalyticsSource extends ImpressionEvent {

  @SerializedName("view_mode")
  private String viewMode;

  /**
   * Always sets the view mode to "list".
   */
  public WishlistAnalyticsSource() {
    this("list");
  }

  private WishlistAnalyticsSource(String viewMode) {
    super("wishlist");
    this.viewMode = viewMode;
  }
}
