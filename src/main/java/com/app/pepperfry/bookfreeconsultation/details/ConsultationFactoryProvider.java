/*
 * ViewModelProvider factory for the details screen: it holds a repository and a scheduler and
 * builds a new BFCDetailsVM from them on each create call.
 */
package com.app.pepperfry.bookfreeconsultation.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.bookfreeconsultation.ConsultationContract;

public final class ConsultationFactoryProvider implements ViewModelProvider.Factory {
    private final ConsultationContract.Repository repository;
    private final SchedulerProvider scheduler;
    
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Whatever class is requested, the result is a BFCDetailsVM under an unchecked cast to T.
        return (T) (new BFCDetailsVM(this.repository, this.scheduler));
    }
    
    public ConsultationFactoryProvider(ConsultationContract.Repository repo, SchedulerProvider scheduler) {
        // Null arguments are rejected when the factory is built, not when create runs.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
    }
}
