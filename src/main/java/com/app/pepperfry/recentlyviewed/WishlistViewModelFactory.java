/*
 * Builds RecentlyViewedViewModel instances for the Android ViewModelProvider, passing every one
 * the same remote source and scheduler provider captured and null-checked at construction. create
 * ignores which class was requested and casts its one product to the caller's type.
 */
package com.app.pepperfry.recentlyviewed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class WishlistViewModelFactory implements ViewModelProvider.Factory {
    private final WishlistRepository.WishlistRemoteSource repo;
    private final SchedulerProvider scheduler;

    public WishlistViewModelFactory(WishlistRepository.WishlistRemoteSource repo, SchedulerProvider scheduler) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Unchecked cast erased at runtime: asking for any class but RecentlyViewedViewModel
        // surfaces as a ClassCastException where the caller assigns the result.
        return (T) new RecentlyViewedViewModel(this.repo, this.scheduler);
    }
}
