/*
 * Lets the Android ViewModelProvider build a SearchViewModel wired to the repository and scheduler
 * provider this factory keeps from construction.
 */
package com.app.pepperfry.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {

    private final SearchContracts.SearchRepository repository;
    private final SchedulerProvider scheduler;

    public SearchViewModelFactory(SearchContracts.SearchRepository repo, SchedulerProvider scheduler) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> viewModelClass) {
        Intrinsics.checkParameterIsNotNull(viewModelClass, "modelClass");
        // The requested class is never checked: a SearchViewModel is always returned under an
        // unchecked cast, so asking for any other type fails with ClassCastException where the
        // caller uses the result.
        return (T) new SearchViewModel(this.repository, this.scheduler);
    }
}
