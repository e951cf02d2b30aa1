/*
 * Runs inside WishlistServiceLocator's vmFactoryLazy, which builds the factory once, on first
 * access.
 */
package com.app.pepperfry.wishlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.pepperfry.util.AppSession;

/**
 * Assembles the wishlist view-model factory from the repository, the shared scheduler and the
 * AppSession singleton.
 */
final class VmFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public static final VmFactoryProvider INSTANCE = new VmFactoryProvider();

    VmFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Building the repository asks the locator for its WishlistApi, which triggers the service
        // lazy if it has not run yet; the scheduler lookup on the next line does the same for the
        // scheduler lazy.
        WishlistRepository.DataSource wishlistRepositoryImpl = new WishlistRepositoryImpl(WishlistServiceLocator.getService());
        com.app.pepperfry.network.scheduler.SchedulerProvider scheduler = WishlistServiceLocator.getScheduler();
        AppSession pfStore = AppSession.getInstance();
        return new WishlistViewModelFactory(wishlistRepositoryImpl, scheduler, pfStore);
    }
}
