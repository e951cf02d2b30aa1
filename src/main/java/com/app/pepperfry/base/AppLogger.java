/*
 * Logging entry points that only reject null arguments through Kotlin's parameter checks and
 * otherwise do nothing with them.
 */
package com.app.pepperfry.base;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogger
{
  public static final void logTag(String tag)
  {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
  }

  public static final void logMessage(String tag, String log)
  {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    Intrinsics.checkParameterIsNotNull(log, "log");
  }

  /**
   * Shared instance; the private constructor stops any other instance being made.
   */
  public static final AppLogger instance = new AppLogger();

  private AppLogger()
  {
  }
}
