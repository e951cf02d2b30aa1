/*
 * Mutable holder of title, subtitle and footer texts, their show flags (true by default) and
 * sortOrder.
 */
package com.app.pepperfry.common.intent;

public final class RequestOptions {
  public boolean showTitle = true;
  public boolean showSubtitle = true;
  public boolean showFooter = true;
  public int sortOrder;
  public String title;
  public String subtitle;
  public String footer;
}
