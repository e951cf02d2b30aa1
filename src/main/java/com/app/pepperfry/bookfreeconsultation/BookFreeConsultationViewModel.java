/*
 * View model for the free-consultation form: it fetches cities and publishes the emails of the
 * active ones, and it posts a booking request and hands the response message back through a
 * LiveData. Both calls subscribe on the io scheduler, deliver on the main thread, pass through
 * RemoteResponseExtensions.handleKnownErrors and add their subscription to the inherited
 * disposables. Results reach the view model through the separate consumer and mapper classes,
 * which read and write its fields through the static access$ methods; errors from either call go
 * to the inherited handleError.
 */
package com.app.pepperfry.bookfreeconsultation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OCFormsBaseVM;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookFreeConsultationRequest;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

public final class BookFreeConsultationViewModel extends OCFormsBaseVM {

    /**
     * Set by EmailsMapper to the latest list of active cities; it stays null until loadCities
     * first emits.
     */
    List<City> items;

    /**
     * Passed unchanged into each BookFreeConsultationRequest; this class never assigns it.
     */
    Integer selectedPosition;

    final ConsultationContract.Repository repository;

    final SchedulerProvider scheduler;

    private final String tag;

    /**
     * Shared across calls: each successful loadCities emission replaces its value, so every caller
     * observes the newest list.
     */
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

    /**
     * Lets UrlObserver hide the inherited loading state once a booking succeeds.
     */
    public static final MutableLiveData access$getStateLiveData(BookFreeConsultationViewModel viewModel) {
        return viewModel.getLoadingMutable();
    }

    public BookFreeConsultationViewModel(ConsultationContract.Repository repo, SchedulerProvider scheduler) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.repository = repo;
        this.scheduler = scheduler;
        this.tag = "BookFreeConsultationVM";
        this.emails = new MutableLiveData<>();
    }

    // Loads the active cities once asked; the field lists what EmailsMapper takes from each.
    public final LiveData<List<String>> loadCities() {
        // Both maps follow observeOn, so they run on the main thread; ActiveItemsMapper filters
        // first, and EmailsMapper then stores the cities and emits their emails to EmailsObserver.
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(repository.getCities()
                .subscribeOn(scheduler.io()).observeOn(scheduler.mainThread()))
                .map(ActiveItemsMapper.INSTANCE).map(new EmailsMapper(this))
                .subscribe(new EmailsObserver(this), new EmailsErrorHandler(this));
        // Adding the subscription to the inherited disposables lets it be disposed together with
        // the view model's other work.
        DisposableKt.addTo(disposable, disposables);
        // Every call returns the same LiveData; the list arrives later, asynchronously.
        return emails;
    }

    // Books the consultation; the answer's message is the requirement id the details form opens.
    public final LiveData<String> bookFreeConsultation(String name, String email, String mobile, String city, String sourceUrl) {
        // A new LiveData per call, so each booking's result reaches only the caller of that call.
        MutableLiveData<String> requirementId = new MutableLiveData<>();
        // Loading is shown before subscribing; UrlObserver hides it on success.
        RemoteResponseExtensions.showLoading(getLoadingMutable());
        Disposable disposable = RemoteResponseExtensions.handleKnownErrors(repository.bookConsultation(
                new BookFreeConsultationRequest(name, email, mobile, city, selectedPosition, sourceUrl))
                .subscribeOn(scheduler.io()).observeOn(scheduler.mainThread()))
                .subscribe(new UrlObserver(this, requirementId), new UrlErrorHandler(this));
        DisposableKt.addTo(disposable, disposables);
        return requirementId;
    }

    // A city is valid when it is not blank.
    public boolean isCityValid(String city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        // Whitespace-only input such as "   " counts as blank and fails; "Pune" passes.
        return !StringsKt.isBlank((CharSequence) city);
    }
}
