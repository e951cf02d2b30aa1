/*
 * Returns a new WishListAddToGRAdapter each time it is invoked. AddToGRDialog passes the shared
 * INSTANCE to a Kotlin lazy, so each dialog builds its adapter on first use.
 */
package com.app.pepperfry.wishlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterInitializer extends Lambda<Object> implements Function0<Object> {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    AdapterInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new WishListAddToGRAdapter();
    }
}
