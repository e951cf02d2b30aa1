package com.app.pepperfry.bookfreeconsultation;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.BookingResponse;

import io.a.d.d_2;

final class UrlObserver<T> implements d_2 {
    final BookFreeConsultationViewModel viewModel;
    final MutableLiveData liveData;
    
    @Override
    public final void a(Object o) {
        BookingResponse response = (BookingResponse) o;
        RemoteResponseExtensions.hideLoading(BookFreeConsultationViewModel.access$getStateLiveData(this.viewModel));
        this.liveData.setValue(response.message);
    }
    
    UrlObserver(BookFreeConsultationViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }
}
