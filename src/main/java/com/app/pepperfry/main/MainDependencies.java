/*
 * Holds process-wide singletons for the main screen: a Retrofit-built MainApi, a scheduler
 * provider, and a lazily built view model factory and view model. The first getVm3 call creates
 * the view model, building the factory through getVmFactory3 if it does not yet exist. Both
 * objects therefore share the same api and scheduler.
 */
package com.app.pepperfry.main;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class MainDependencies {
  // Property metadata for the lazily created view model factory and view model.
  static final KProperty[] delegates = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainDependencies.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/main/MainVMF;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainDependencies.class), "vm", "getVm()Lcom/app/pepperfry/main/MainVM;"))};
  public static final MainDependencies INSTANCE = new MainDependencies();
  /**
   * Built during class initialisation, so NetworkManager must already return its Retrofit instance
   * when this class is first used.
   */
  private static final MainApi api = NetworkManager.getRetrofit()
          .create(MainApi.class);
  private static final SchedulerProvider scheduler = NetworkManager.getScheduler();
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still produce a single
   * factory.
   */
  private static final Lazy vmFactoryLazy = LazyKt.lazy(VmFactoryInit.instance);
  private static final Lazy vmLazy = LazyKt.lazy(VmLazyInit.instance);

  private MainDependencies() {
  }

  public static MainApi getApi() {
    return api;
  }

  public static SchedulerProvider getScheduler() {
    return scheduler;
  }

  public static final MainViewModelFactory getVmFactory3() {
    return (MainViewModelFactory) vmFactoryLazy.getValue();
  }

  /**
   * Returns one shared instance on every call, created directly through the factory rather than
   * through a ViewModelProvider.
   */
  public static final MainViewModel getVm3() {
    return (MainViewModel) vmLazy.getValue();
  }
}
