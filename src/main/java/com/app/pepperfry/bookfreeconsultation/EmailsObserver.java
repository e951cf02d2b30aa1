package com.app.pepperfry.bookfreeconsultation;

import io.a.d.d_2;

import java.util.List;

final class EmailsObserver<T> implements d_2 {
    final BookFreeConsultationViewModel viewModel;
    
    @Override
    public final void a(Object o) {
        List list = (List) o;
        BookFreeConsultationViewModel.access$getEmails(this.viewModel).setValue(list);
    }
    
    EmailsObserver(BookFreeConsultationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
