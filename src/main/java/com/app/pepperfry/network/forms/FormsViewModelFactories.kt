package com.app.pepperfry.network.forms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.bookappointment.ui.BookAppointmentVM
import com.app.pepperfry.feature.consultation.repository.ConsultationRepository
import com.app.pepperfry.forms.eventrsvp.EventRsvpVM
import com.app.pepperfry.forms.getlocation.GetLocationVM
import com.app.pepperfry.network.scheduler.SchedulerProvider

/** Builds the studio visit form's view model on the shared consultation repository. */
class BookAppointmentViewModelFactory(private val repo: ConsultationRepository,
                                      private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BookAppointmentVM(repo, scheduler) as T
}

/** Builds the event RSVP form's view model on the shared consultation repository. */
class EventRsvpViewModelFactory(private val repo: ConsultationRepository,
                                private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EventRsvpVM(repo, scheduler) as T
}

/** Builds the studio location form's view model on the shared consultation repository. */
class GetLocationViewModelFactory(private val repo: ConsultationRepository,
                                  private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GetLocationVM(repo, scheduler) as T
}
