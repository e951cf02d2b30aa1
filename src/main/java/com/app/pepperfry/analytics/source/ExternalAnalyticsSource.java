/*
 * Marks an impression with the tag "external" and adds no fields of its own.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;

public final class ExternalAnalyticsSource extends ImpressionEvent {
  public ExternalAnalyticsSource() {
    super("external");
  }
}
