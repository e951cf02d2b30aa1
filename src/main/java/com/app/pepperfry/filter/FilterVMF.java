/*
 * View-model factory that builds a FilterViewModel from the repository and scheduler it was
 * constructed with.
 */
package com.app.pepperfry.filter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class FilterVMF implements ViewModelProvider.Factory {
    private final FilterContract.FilterRepository repository;
    private final SchedulerProvider scheduler;

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        // The requested class is not consulted. Each call creates a new FilterViewModel sharing
        // this factory's repository and scheduler, and casts it unchecked to T.
        return (T) new FilterViewModel(this.repository, this.scheduler);
    }

    public FilterVMF(FilterContract.FilterRepository filterRepository, SchedulerProvider schedulerProvider) {
        // Both dependencies must be non-null, or construction throws.
        Intrinsics.checkParameterIsNotNull(filterRepository, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repository = filterRepository;
        this.scheduler = schedulerProvider;
    }
}
