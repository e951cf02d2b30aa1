/*
 * Success consumer for loadCities that publishes each email list with setValue, which needs the
 * main thread; the observeOn in loadCities provides it.
 */
package com.app.pepperfry.bookfreeconsultation;

import io.reactivex.functions.Consumer;

import java.util.List;

final class EmailsObserver<T> implements Consumer {
    final BookFreeConsultationViewModel viewModel;
    
    @Override
    public final void accept(Object o) {
        List list = (List) o;
        BookFreeConsultationViewModel.access$getEmails(this.viewModel).setValue(list);
    }
    
    EmailsObserver(BookFreeConsultationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
