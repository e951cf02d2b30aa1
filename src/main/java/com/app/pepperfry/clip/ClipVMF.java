package com.app.pepperfry.clip;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;

/**
 * Builds ClipViewModel instances that all share the repository, scheduler provider,
 * product-actions view model and AppSession given to the constructor. create ignores the requested
 * class and always returns a new ClipViewModel behind an unchecked cast. Asking it for any other
 * ViewModel type therefore fails with a ClassCastException where the caller uses the result. Each
 * call yields a fresh view model, while the four dependencies stay shared among them.
 */
public final class ClipVMF implements ViewModelProvider.Factory {
    private final ClipContract.ClipRepository repo;
    private final SchedulerProvider scheduler;
    private final ProductActionsViewModel productActions;
    private final AppSession pfStore;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        return (T) new ClipViewModel(this.repo, this.scheduler, this.productActions, this.pfStore);
    }

    public ClipVMF(ClipContract.ClipRepository clipRepository, SchedulerProvider schedulerProvider,
                   ProductActionsViewModel productActionsViewModel, AppSession pfStore) {
        Intrinsics.checkParameterIsNotNull(clipRepository, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        Intrinsics.checkParameterIsNotNull(productActionsViewModel, "productActionsVM");
        Intrinsics.checkParameterIsNotNull(pfStore, "pfStore");
        this.repo = clipRepository;
        this.scheduler = schedulerProvider;
        this.productActions = productActionsViewModel;
        this.pfStore = pfStore;
    }
}
