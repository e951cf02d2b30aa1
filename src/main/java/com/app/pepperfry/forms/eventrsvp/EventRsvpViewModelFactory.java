/*
 * Keeps the repository and scheduler given at construction and passes them to a new EventRsvpVM on
 * every create call, whatever class is requested.
 */
package com.app.pepperfry.forms.eventrsvp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.bookfreeconsultation.ConsultationContract;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

/** Builds the event RSVP form's view model on the shared consultation repository. */
public final class EventRsvpViewModelFactory implements ViewModelProvider.Factory {
    private final ConsultationContract.Repository repository;
    private final SchedulerProvider scheduler;

    public EventRsvpViewModelFactory(ConsultationContract.Repository repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Unchecked cast: a request for any other class still yields an EventRsvpVM, which fails
        // only where the caller uses it as that class.
        return (T) new EventRsvpVM(repository, scheduler);
    }
}
