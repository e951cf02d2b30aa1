/*
 * Records an impression tagged "myorders" whose only field is a view mode, which is always "list"
 * here.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class MyOrdersAnalyticsSource extends ImpressionEvent {

  @SerializedName("view_mode")
  private String viewMode;

  /**
   * Reached only through the byte constructor, and fixes the view mode to "list".
   */
  private MyOrdersAnalyticsSource() {
    this("list");
  }

  private MyOrdersAnalyticsSource(String viewMode) {
    super("myorders");
    this.viewMode = viewMode;
  }

  // Same as the default constructor; the argument is not used
  public MyOrdersAnalyticsSource(byte ignored) {
    this();
  }
}
