/*
 * Creates MainViewModel instances from a repository, a scheduler provider and a Gson instance, all
 * supplied once at construction. All three are checked for null up front, and create passes the
 * same three to each new view model.
 */
package com.app.pepperfry.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

import com.google.gson.Gson;

public final class MainViewModelFactory implements ViewModelProvider.Factory {
    private final MainRepository.Source repository;
    private final SchedulerProvider scheduler;
    private final Gson gson;

    /**
     * modelClass is only checked for null; the result is always a new MainViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        return (T) new MainViewModel(this.repository, this.scheduler, this.gson);
    }

    public MainViewModelFactory(MainRepository.Source repo, SchedulerProvider scheduler, Gson gson) {
        // Each check throws if its argument is null, naming the parameter in the message.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        Intrinsics.checkParameterIsNotNull(gson, "gson");

        this.repository = repo;
        this.scheduler = scheduler;
        this.gson = gson;

    }


}
