/*
 * Holds process-wide lazy singletons for the wishlist API service, the network scheduler and the
 * view-model factory. Each is created by its provider on first access. The factory's provider
 * pulls in the other two through the getters here.
 */
package com.app.pepperfry.wishlist;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class WishlistServiceLocator {
    private static final Lazy schedulerLazy;
    private static final Lazy serviceLazy;
    static final Lazy vmFactoryLazy;
    public static final WishlistServiceLocator INSTANCE = new WishlistServiceLocator();

    static {
        serviceLazy = LazyKt.lazy(WishlistServiceProvider.INSTANCE);
        schedulerLazy = LazyKt.lazy(SchedulerProvider.INSTANCE);
        vmFactoryLazy = LazyKt.lazy(VmFactoryProvider.INSTANCE);
    }

    private WishlistServiceLocator() {
    }

    public static WishlistApi getService() {
        return (WishlistApi) serviceLazy.getValue();
    }

    public static com.app.pepperfry.network.scheduler.SchedulerProvider getScheduler() {
        return (com.app.pepperfry.network.scheduler.SchedulerProvider) schedulerLazy.getValue();
    }
}
