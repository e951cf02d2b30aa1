/*
 * Supplies the product-page Retrofit service, the shared scheduler and a lazily built view-model
 * factory as process-wide singletons. The static initializer creates the ProductApi and fetches
 * the scheduler from NetworkManager when the class first loads, so NetworkManager must be usable
 * by then. ViewModelHolder wraps the service in ViewItemServiceWrapper. It builds ViewItemPageVMF
 * only on the first getViewModel call.
 */
package com.app.pepperfry.vip;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.cart.CartModule;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.vip.vm.ViewItemPageVMF;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Module providing service and viewmodel
 */
public final class ViewItemModule {

    // Singleton Module
    public static final ViewItemModule INSTANCE = new ViewItemModule();

    private static final ProductApi service;
    private static final SchedulerProvider store;

    public static ProductApi getService() {
        return service;
    }

    public static SchedulerProvider getStore() {
        return store;
    }

    static {
        // Runs once at class load. If it throws, class initialization fails and every later use of
        // ViewItemModule fails too.
        service = (ProductApi) NetworkManager.getRetrofit().create(ProductApi.class);
        store = NetworkManager.getScheduler();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ViewItemModule() {
    }

    /**
     * View Model provider
     */
    public static final class ViewModelHolder {
        public static final ViewModelHolder INSTANCE = new ViewModelHolder();

        /**
         * Kotlin reflective reference to a vmFactory property of ViewModelHolder typed as
         * ViewItemPageVMF.
         */
        static final KProperty[] delegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewModelHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/vip/vm/ViewItemPageVMF;"))};
        // Builds the factory on first access
        private static final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewItemPageVMF(
                new ViewItemServiceWrapper(ViewItemModule.getService()),
                ViewItemModule.getStore(),
                AppSession.getInstance(),
                CartModule.getRepository()));

        /**
         * Every call returns the same factory, built on the first call from the shared service,
         * scheduler, AppSession and cart repository.
         */
        public static ViewItemPageVMF getViewModel() {
            // kotlin.lazy defaults to synchronized mode, so concurrent first calls still build a
            // single factory.
            return (ViewItemPageVMF) viewModelLazy.getValue();
        }

        private ViewModelHolder() {
        }
    }
}
