package com.app.pepperfry.bookfreeconsultation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.BaseConsultationViewModel;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.feature.consultation.repository.ConsultationRepository;

import java.util.List;

public final class BookFreeConsultationViewModel extends BaseConsultationViewModel {

    List<City> items;

    Integer selectedPosition;

    final ConsultationRepository repository;

    final SchedulerProvider scheduler;

    private final String tag;

    final MutableLiveData<List<String>> emails;

    // Accessors used by the Rx callbacks of this screen.
    public static final List access$getItems(BookFreeConsultationViewModel viewModel) {
        return viewModel.items;
    }

    public static final void access$handleError(BookFreeConsultationViewModel viewModel, Throwable e) {
        viewModel.handleError(e);
    }

    public static final void access$setItems(BookFreeConsultationViewModel viewModel, List items) {
        viewModel.items = items;
    }

    public static final MutableLiveData access$getEmails(BookFreeConsultationViewModel viewModel) {
        return viewModel.emails;
    }

    public static final MutableLiveData access$getStateLiveData(BookFreeConsultationViewModel viewModel) {
        return viewModel.getStateLiveData();
    }

    public BookFreeConsultationViewModel(ConsultationRepository repo, SchedulerProvider scheduler) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
        this.tag = "BookFreeConsultationVM";
        this.emails = new MutableLiveData<>();
    }

    // A city is valid when it is not blank.
    public static boolean isCityValid(String city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        return !StringsKt.isBlank((CharSequence) city);
    }
}
