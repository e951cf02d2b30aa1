/*
 * Supplies the initializer that MainDependencies' lazy factory runs once. It wraps the shared
 * MainApi in a ServiceRepository and pairs it with the shared scheduler provider and
 * NetworkManager's Gson.
 */
package com.app.pepperfry.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.pepperfry.base.NetworkManager;

import com.google.gson.Gson;

final class VmFactoryInit extends Lambda implements Function0 {

  VmFactoryInit() {
    super(0);
  }
  /**
   * The single instance handed to LazyKt.lazy.
   */
  public static final VmFactoryInit instance = new VmFactoryInit();

  @Override
  public final Object invoke() {
    return new MainViewModelFactory((MainRepository.Source)(new ServiceRepository(MainDependencies.getApi())), MainDependencies.getScheduler(), (Gson)NetworkManager.getGson());
  }

}
