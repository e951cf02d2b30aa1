/*
 * ViewModelProvider factory that builds a BookFreeConsultationViewModel from the repository and
 * scheduler it was given, so the view model can take constructor arguments.
 */
package com.app.pepperfry.bookfreeconsultation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class BookFreeConsultationViewModelFactory implements ViewModelProvider.Factory {
    private final ConsultationContract.Repository repository;
    private final SchedulerProvider scheduler;
    
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Each call builds a new view model that shares this factory's repository and scheduler;
        // the cast to T is unchecked.
        return (T) (new BookFreeConsultationViewModel(this.repository, this.scheduler));
    }
    
    public BookFreeConsultationViewModelFactory(ConsultationContract.Repository repo, SchedulerProvider scheduler) {
        // Null arguments fail here, when the factory is built, rather than later inside create.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
    }
}
