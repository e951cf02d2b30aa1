package com.app.pepperfry.repository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

/**
 * Factory to help create [RegistryViewModel]
 * @property repository is the repository instance passed to the view model
 * @property scheduler is the scheduler provider passed to the view model
 */
public final class RegistryViewModelFactory implements ViewModelProvider.Factory {
    private final RepositoryContracts.RegistryRepository repository;
    private final SchedulerProvider scheduler;

    /**
     * Any requested class yields a RegistryViewModel; the unchecked cast fails at the caller if
     * modelClass is some other type.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");

        // Each call builds a new view model that shares this factory's repository and scheduler.
        return (T) new RegistryViewModel(this.repository, this.scheduler);
    }

    public RegistryViewModelFactory(RepositoryContracts.RegistryRepository repo, SchedulerProvider scheduler) {
        // Both dependencies are checked here, so create never passes a null into the view model.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
    }
}
