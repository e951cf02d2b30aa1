/*
 * Serves the tour by handing its request straight to the service.
 */
package com.app.pepperfry.tour

import com.app.pepperfry.gr.tour.TourContracts
import com.app.pepperfry.viewmodel.GRService

class TourRepository(private val service: GRService) : TourContracts.TourDataSource {
    override fun getTour() = service.fetchTour()
}
