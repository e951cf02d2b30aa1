/*
 * Supplies StudioLocatorViewModel instances to the lifecycle ViewModelProvider. Every ViewModel it
 * creates receives the studio repository and scheduler provider that were given to this factory.
 */
package com.app.pepperfry.studio.locator;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class StudioLocatorViewModelFactory implements ViewModelProvider.Factory {
    private final StudioLocatorContract.StudioLocatorRepo repo;
    private final SchedulerProvider scheduler;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Builds a StudioLocatorViewModel for any modelClass. The cast to T is unchecked, so
        // asking this factory for another ViewModel type fails with a ClassCastException where the
        // result is used.
        return (T) new StudioLocatorViewModel(this.repo, this.scheduler);
    }

    public StudioLocatorViewModelFactory(StudioLocatorContract.StudioLocatorRepo studioLocatorRepo, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(studioLocatorRepo, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repo = studioLocatorRepo;
        this.scheduler = schedulerProvider;
    }
}
