package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class WtfAnalyticsSource extends ImpressionEvent {

  // Source

  @SerializedName("view_mode")
  private final String viewMode;

  public WtfAnalyticsSource() {
    // The view mode is always "grid", and the source name is "wtf".
    this("grid");
  }

  private WtfAnalyticsSource(String viewMode) {
    super("wtf");
    this.viewMode = viewMode;
  }

  // Same as the default constructor; the argument is not used
  public WtfAnalyticsSource(byte ignored) {
    this();
  }
}
