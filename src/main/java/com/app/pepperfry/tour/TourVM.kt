/*
 * Fetches the tour's slides into one LiveData and answers each pager position with its header,
 * text and button label.
 */
package com.app.pepperfry.tour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.gr.tour.TourContracts
import com.app.pepperfry.network.scheduler.SchedulerProvider
import io.reactivex.rxkotlin.addTo

/** The tour's slides, loaded once; each slide's texts and its action (next, or got it on the last). */
class TourVM(private val source: TourContracts.TourDataSource, private val scheduler: SchedulerProvider) : BaseViewModel() {

    private val slides = MutableLiveData<List<TourSlide>>()

    fun loadTourData(): LiveData<List<TourSlide>> {
        // Once slides hold a list, later calls return it without another request.
        if (slides.value == null) {
            source.getTour()
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.mainThread())
                    .handleKnownErrors()
                    .subscribe({ slides.value = it }, { handleError(it) })
                    .addTo(disposables)
        }
        return slides
    }

    /**
     * Returns null before the slides arrive or for a position outside the list. With three slides,
     * positions 0 and 1 get next and position 2 gets got it. Missing texts become empty strings.
     */
    fun getTourText(position: Int): Triple<String, String, Int>? {
        val list = slides.value ?: return null
        val slide = list.getOrNull(position) ?: return null
        return Triple(slide.header.orEmpty(), slide.description.orEmpty(),
                if (position == list.size - 1) R.string.got_it else R.string.next)
    }
}
