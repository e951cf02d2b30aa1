/*
 * Builds ClipModule's lazy view-model factory. It wraps ClipModule's ClipService in a
 * ClipRepositoryImpl and pairs it with the shared scheduler provider, the ProductActions instance
 * and the AppSession instance, all in a new ClipVMF. It is used as a Kotlin Function0 singleton,
 * and each invoke builds a new factory. ClipModule's Lazy calls it only once.
 */
package com.app.pepperfry.clip;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActions;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;

final class ClipVmFactoryInit extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ClipVmFactoryInit INSTANCE = new ClipVmFactoryInit();

    @Override
    public final Object invoke() {
        ClipService service = ClipModule.getService();
        ClipContract.ClipRepository clipRepository = (ClipContract.ClipRepository) new ClipRepositoryImpl(service);
        SchedulerProvider scheduler = ClipModule.getScheduler();
        ProductActionsViewModel productActionsVM = ProductActions.getInstance();
        AppSession session = AppSession.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(session, "AppSession.getInstance()");
        return new ClipVMF(clipRepository, scheduler, productActionsVM, session);
    }

    ClipVmFactoryInit() {
        super(0);
    }
}
