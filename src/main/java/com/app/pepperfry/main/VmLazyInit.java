/*
 * Supplies the initializer for MainDependencies' lazy view model, which asks the lazily built
 * factory for a MainViewModel, so running it builds the factory first if needed.
 */
package com.app.pepperfry.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VmLazyInit extends Lambda implements Function0 {
  /**
   * Shared instance; super(0) in the constructor declares that it takes no arguments.
   */
  public static final VmLazyInit instance = new VmLazyInit();

  @Override
  public final Object invoke() {
    return ((MainViewModelFactory)MainDependencies.getVmFactory3()).create(MainViewModel.class);
  }

  VmLazyInit() {
    super(0);
  }
}
