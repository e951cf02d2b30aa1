/*
 * Second map step of loadCities: it records the active-city list on the view model, then turns
 * that list into a list of email strings for EmailsObserver.
 */
package com.app.pepperfry.bookfreeconsultation;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Stores the cities on the view model and maps them to their non-null emails.
final class EmailsMapper<T, R> implements Function<T, R> {
    final BookFreeConsultationViewModel viewModel;
    
    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The list is stored before the emails are derived, so items already holds the cities by
        // the time their emails are published.
        BookFreeConsultationViewModel.access$setItems(this.viewModel, list);
        List items = BookFreeConsultationViewModel.access$getItems(this.viewModel);
        if (items != null) {
            Collection<String> emails = new ArrayList<>();
            for (City city : (Iterable<City>) items) {
                String email = city.email;
                // Cities without an email are dropped, so an email's index matches its city's
                // index in items only while every earlier city has an email.
                if (email != null) {
                    emails.add(email);
                }
            }
            return (List<String>) emails;
        }
        
        return null;
    }
    
    EmailsMapper(BookFreeConsultationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
