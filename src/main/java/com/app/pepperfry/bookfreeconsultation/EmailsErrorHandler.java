/*
 * Rx error consumer for the city load: it casts the failure to Throwable and routes it to the view
 * model's handleError through the access$ bridge.
 */
package com.app.pepperfry.bookfreeconsultation;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class EmailsErrorHandler<T> implements Consumer {
    final BookFreeConsultationViewModel viewModel;
    
    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        BookFreeConsultationViewModel viewModel = this.viewModel;
        Intrinsics.checkExpressionValueIsNotNull(error, "");
        BookFreeConsultationViewModel.access$handleError(viewModel, error);
    }
    
    EmailsErrorHandler(BookFreeConsultationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
