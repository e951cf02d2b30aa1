/*
 * Success consumer for a booking: it hides the loading state that bookFreeConsultation showed,
 * then posts the BookingResponse message into the LiveData that was created for that call.
 */
package com.app.pepperfry.bookfreeconsultation;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookingResponse;

import io.reactivex.functions.Consumer;

final class UrlObserver<T> implements Consumer {
    final BookFreeConsultationViewModel viewModel;
    final MutableLiveData liveData;
    
    @Override
    public final void accept(Object o) {
        BookingResponse response = (BookingResponse) o;
        // Loading is turned off before the message is set, so observers that react to the message
        // already find loading hidden.
        RemoteResponseExtensions.hideLoading(BookFreeConsultationViewModel.access$getStateLiveData(this.viewModel));
        this.liveData.setValue(response.message);
    }
    
    UrlObserver(BookFreeConsultationViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }
}
