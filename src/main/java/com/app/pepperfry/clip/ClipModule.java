/*
 * Holds the clip feature's shared wiring as static state. The Retrofit ClipService and the
 * scheduler provider come from NetworkManager and are built when the class loads. The view-model
 * factory is built lazily by ClipVmFactoryInit on the first read of vmFactory, and that
 * initializer reads getService and getScheduler.
 */
package com.app.pepperfry.clip;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class ClipModule {

    /**
     * Kotlin property-reference table describing the vmFactory delegate as getVmFactory returning
     * ClipVMF.
     */
    static final kotlin.reflect.KProperty[] delegates = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClipModule.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/clip/ClipVMF;"))};

    public static final ClipModule INSTANCE = new ClipModule();

    private static final ClipService service = NetworkManager.getRetrofit().create(ClipService.class);

    public static final ClipService getService() {
        return service;
    }

    private static final SchedulerProvider scheduler = NetworkManager.getScheduler();

    public static SchedulerProvider getScheduler() {
        return scheduler;
    }

    /**
     * Default Kotlin lazy is synchronized, so ClipVmFactoryInit runs once and every reader shares
     * one ClipVMF.
     */
    public static final Lazy vmFactory = LazyKt.lazy((kotlin.jvm.functions.Function0) ClipVmFactoryInit.INSTANCE);

    private ClipModule() {
    }
}
