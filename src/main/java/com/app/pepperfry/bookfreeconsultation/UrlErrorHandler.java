package com.app.pepperfry.bookfreeconsultation;

import b.e.b.i;

import io.a.d.d_2;

final class UrlErrorHandler<T> implements d_2 {
    final BookFreeConsultationViewModel viewModel;
    
    @Override
    public final void a(Object o) {
        Throwable error = (Throwable) o;
        BookFreeConsultationViewModel viewModel = this.viewModel;
        i.a(error, "");
        BookFreeConsultationViewModel.access$handleError(viewModel, error);
    }
    
    UrlErrorHandler(BookFreeConsultationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
