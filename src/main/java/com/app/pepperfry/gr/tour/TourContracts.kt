package com.app.pepperfry.gr.tour

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.tour.TourSlide
import io.reactivex.Observable

interface TourContracts {
    /** The slides of the gift registry tour. */
    interface TourDataSource {
        fun getTour(): Observable<RemoteResponse<List<TourSlide>>>
    }
}
