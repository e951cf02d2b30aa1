/*
 * Holds the brands module's shared dependencies as statics. The Retrofit-created service and the
 * scheduler are taken from NetworkManager when the class initializes. The view model factory is
 * built by VmFactoryInitializer on the first getViewModelFactory call, and that builder reads
 * getService and getScheduler. Those statics are already set by then, because static initializers
 * finish before any static method runs.
 */
package com.app.pepperfry.brands;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Singleton holding the dependencies of the brands module.
 */

public final class BrandsComponents {
    public static final BrandsComponents instance = new BrandsComponents();

    private static final BrandsService service = NetworkManager.instance.getRetrofit().create(BrandsService.class);

    private static final SchedulerProvider scheduler = NetworkManager.instance.getScheduler();
    /**
     * Kotlin property metadata for the lazily delegated vmFactory property.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrandsComponents.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/brands/BrandsVMF;"))};
    /**
     * Kotlin's lazy defaults to synchronized mode, so a single factory is created and then shared
     * by every caller.
     */
    private static final Lazy viewModelFactoryLazy = LazyKt.lazy(VmFactoryInitializer.instance);

    private BrandsComponents() {
    }

    public static final BrandsService getService() {
        return service;
    }

    public static SchedulerProvider getScheduler() {
        return scheduler;
    }

    public static BrandsViewModelFactory getViewModelFactory() {
        Lazy viewModelFactoryLazy = BrandsComponents.viewModelFactoryLazy;
        return (BrandsViewModelFactory) viewModelFactoryLazy.getValue();
    }
}
