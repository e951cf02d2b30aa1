/*
 * Creates the WishlistApi implementation from NetworkManager's shared Retrofit instance when
 * invoked. serviceLazy in WishlistServiceLocator runs it once.
 */
package com.app.pepperfry.wishlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.pepperfry.base.NetworkManager;

final class WishlistServiceProvider extends Lambda<Object> implements Function0<Object> {
    public static final WishlistServiceProvider INSTANCE = new WishlistServiceProvider();

    WishlistServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (WishlistApi) NetworkManager.getRetrofit().create(WishlistApi.class);
    }
}
