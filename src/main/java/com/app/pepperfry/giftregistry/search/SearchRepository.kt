/*
 * Hands each registry search straight to the service and returns its reply unchanged.
 */
package com.app.pepperfry.giftregistry.search

import com.app.pepperfry.viewmodel.GRService

class SearchRepository(private val service: GRService) : GRSearchContract.SearchDataSource {
    override fun searchRegistries(url: String) = service.searchRegistries(url)
}
