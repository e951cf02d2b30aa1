/*
 * Factory for ViewModelProvider that builds BookAppointmentVM from the repository and scheduler
 * given at construction.
 */
package com.app.pepperfry.bookappointment.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.bookfreeconsultation.ConsultationContract;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

/** Builds the studio appointment form's view model on the shared consultation repository. */
public final class BookAppointmentViewModelFactory implements ViewModelProvider.Factory {
    private final ConsultationContract.Repository repository;
    private final SchedulerProvider scheduler;

    public BookAppointmentViewModelFactory(ConsultationContract.Repository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked and the cast is unchecked, so this factory must only be asked
        // for BookAppointmentVM.
        return (T) new BookAppointmentVM(repository, scheduler);
    }
}
