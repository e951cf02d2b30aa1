/*
 * Kotlin zero-argument function singleton that BrandsComponents hands to lazy. Its invoke wraps
 * the shared service in a repository and builds a new view model factory together with the
 * scheduler and the ProductActions and AppSession instances.
 */
package com.app.pepperfry.brands;

import com.app.pepperfry.productactions.ProductActions;
import com.app.pepperfry.util.AppSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the brands view model factory when it is first requested.
 */
final class VmFactoryInitializer extends Lambda implements Function0 {
    public static final VmFactoryInitializer instance = new VmFactoryInitializer();

    VmFactoryInitializer() {
        // Declares the lambda's arity as 0, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BrandsViewModelFactory(new BrandsRepositoryImpl(BrandsComponents.getService()), BrandsComponents.getScheduler(), ProductActions.getInstance(), AppSession.getInstance());
    }
}
