package com.app.pepperfry.clip;

import b.e.b.m;
import b.e.b.o;
import b.f_2;
import b.g_2;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class ClipModule {

    /**
     * Property metadata for the lazy vmFactory delegate below.
     */
    static final b.h.e[] delegates = {(b.h.e) o.a(new m(o.a(ClipModule.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/clip/ClipVMF;"))};

    public static final ClipModule INSTANCE = new ClipModule();

    /**
     * Created once, when the class loads, from the shared Retrofit instance.
     */
    private static final ClipService service = NetworkManager.getRetrofit().a(ClipService.class);

    public static final ClipService getService() {
        return service;
    }

    private static final SchedulerProvider scheduler = NetworkManager.getScheduler();

    public static SchedulerProvider getScheduler() {
        return scheduler;
    }

    /**
     * Lazy holder whose first access builds ClipVMF through ClipVmFactoryInit.
     */
    public static final f_2 vmFactory = g_2.a((b.e.a.a_2) ClipVmFactoryInit.INSTANCE);

    private ClipModule() {
    }
}
