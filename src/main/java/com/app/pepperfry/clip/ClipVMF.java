package com.app.pepperfry.clip;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b.e.b.i;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.util.AppSession;

/**
 * Ignores modelClass and always builds a ClipViewModel, so it is only valid for that class.
 */
public final class ClipVMF implements ViewModelProvider.Factory {
    private final ClipContract.ClipRepository repo;
    private final SchedulerProvider scheduler;
    private final ProductActionsViewModel productActions;
    private final AppSession pfStore;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        i.b(modelClass, "modelClass");
        return (T) new ClipViewModel(this.repo, this.scheduler, this.productActions, this.pfStore);
    }

    public ClipVMF(ClipContract.ClipRepository clipRepository, SchedulerProvider schedulerProvider,
                   ProductActionsViewModel productActionsViewModel, AppSession pfStore) {
        // All four dependencies are required and checked here, before any view model is created.
        i.b(clipRepository, "repo");
        i.b(schedulerProvider, "scheduler");
        i.b(productActionsViewModel, "productActionsVM");
        i.b(pfStore, "pfStore");
        this.repo = clipRepository;
        this.scheduler = schedulerProvider;
        this.productActions = productActionsViewModel;
        this.pfStore = pfStore;
    }
}
