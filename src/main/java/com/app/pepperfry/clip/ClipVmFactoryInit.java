package com.app.pepperfry.clip;

import b.e.b.i;
import b.e.b.j;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActions;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;

final class ClipVmFactoryInit extends j implements b.e.a.a_2 {
    public static final ClipVmFactoryInit INSTANCE = new ClipVmFactoryInit();

    /**
     * Wires a new repository around the shared service, plus the scheduler, product actions and
     * store singletons, into one factory.
     */
    @Override
    public final Object d_() {
        ClipService service = ClipModule.getService();
        ClipContract.ClipRepository clipRepository = (ClipContract.ClipRepository) new ClipRepositoryImpl(service);
        SchedulerProvider scheduler = ClipModule.getScheduler();
        ProductActionsViewModel productActionsVM = ProductActions.getInstance();
        AppSession session = AppSession.getInstance();
        // Fails fast if the store singleton is null, because ClipVMF rejects null arguments.
        i.a(session, "AppSession.getInstance()");
        return new ClipVMF(clipRepository, scheduler, productActionsVM, session);
    }

    ClipVmFactoryInit() {
        super(0);
    }
}
