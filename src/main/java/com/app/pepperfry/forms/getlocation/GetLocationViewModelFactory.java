/*
 * Keeps the repository and scheduler from its constructor and builds a new GetLocationVM from them
 * on each create call, whatever class is requested.
 */
package com.app.pepperfry.forms.getlocation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.bookfreeconsultation.ConsultationContract;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

/** Builds the send-location form's view model on the shared consultation repository. */
public final class GetLocationViewModelFactory implements ViewModelProvider.Factory {
    private final ConsultationContract.Repository repository;
    private final SchedulerProvider scheduler;

    public GetLocationViewModelFactory(ConsultationContract.Repository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Unchecked cast: any requested class gets a GetLocationVM.
        return (T) new GetLocationVM(repository, scheduler);
    }
}
