/*
 * Carries a CollectionModel to whoever catches it; because it extends Throwable directly, catch
 * (Exception e) does not catch it.
 */
package com.app.pepperfry.collections.error;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.collections.model.CollectionModel;

public final class CollectionException extends Throwable {
  public final CollectionModel model;

  public CollectionException(final CollectionModel model) {
    super();
    Intrinsics.checkParameterIsNotNull(model, "model");
    this.model = model;
  }
}
