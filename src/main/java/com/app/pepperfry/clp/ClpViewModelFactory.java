/*
 * Android's ViewModelProvider calls create to build view models, and this factory gives every view
 * model it builds the repository and scheduler passed to its constructor.
 */
package com.app.pepperfry.clp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds ClpDetailsVM over one repository and scheduler.
 */
public final class ClpViewModelFactory implements ViewModelProvider.Factory {
    private final ClpRepositoryImpl repository;
    private final SchedulerProvider scheduler;

    public ClpViewModelFactory(ClpRepositoryImpl repository, SchedulerProvider scheduler) {
        // A null argument fails here through Kotlin's parameter check rather than later inside the
        // view model.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Builds a ClpDetailsVM whatever modelClass asks for, so the unchecked cast only matches
        // when the caller requests ClpDetailsVM or a supertype.
        return (T) new ClpDetailsVM(this.repository, this.scheduler);
    }
}
