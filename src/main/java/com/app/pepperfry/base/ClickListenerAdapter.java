/*
 * Adapts a Kotlin one-argument function into an Android click listener that hands the function the
 * clicked view.
 */
package com.app.pepperfry.base;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener
{
  private final Function1 listener;

  @Override
  public void onClick(View view)
  {
    // The function's result is discarded, but a null result throws IllegalStateException.
    Intrinsics.checkExpressionValueIsNotNull(listener.invoke(view), "invoke(...)");
  }

  public ClickListenerAdapter(Function1 listener)
  {
    this.listener = listener;
  }
}
