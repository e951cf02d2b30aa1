/*
 * Returns the app-wide scheduler from NetworkManager when invoked. WishlistServiceLocator wraps
 * INSTANCE in a lazy, so the lookup happens on the first getScheduler call.
 */
package com.app.pepperfry.wishlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.pepperfry.base.NetworkManager;

final class SchedulerProvider extends Lambda<Object> implements Function0<Object> {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    SchedulerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NetworkManager.getScheduler();
    }
}
