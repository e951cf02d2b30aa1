/*
 * Creates BrandsViewModel instances for ViewModelProvider from the four dependencies given to its
 * constructor. modelClass is only null-checked, and every call returns a new BrandsViewModel cast
 * to the requested type.
 */
package com.app.pepperfry.brands;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;

import kotlin.jvm.internal.Intrinsics;

public final class BrandsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Shared by every view model this factory creates; it is never replaced.
     */
    private final BrandsContract.BrandsRepository repository;
    private final SchedulerProvider scheduler;
    private final ProductActionsViewModel productActionsVM;
    private final AppSession pfStore;

    public BrandsViewModelFactory(BrandsContract.BrandsRepository repo, SchedulerProvider scheduler, ProductActionsViewModel productActionsVM, AppSession pfStore) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        Intrinsics.checkParameterIsNotNull(productActionsVM, "productActionsVM");
        Intrinsics.checkParameterIsNotNull(pfStore, "pfStore");
        this.repository = repo;
        this.scheduler = scheduler;
        this.productActionsVM = productActionsVM;
        this.pfStore = pfStore;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        return (T) new BrandsViewModel(this.repository, this.scheduler, this.productActionsVM, this.pfStore);
    }
}
