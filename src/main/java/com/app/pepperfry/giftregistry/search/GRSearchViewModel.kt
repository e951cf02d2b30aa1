/*
 * Runs a paged gift registry search and publishes each result through registries. newSearch resets
 * the page counter and the stored pagination links, then fetchPage builds the first-page url from
 * the query; later pages reuse a link saved from the previous response. requestRegistries loads on
 * the io scheduler, and for paged loads it puts the list already shown in front of the new page,
 * so registries holds everything loaded so far. The caller advances page before asking for the
 * next page.
 */
package com.app.pepperfry.giftregistry.search

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.giftregistry.landing.models.PaginationModel
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel
import com.app.pepperfry.giftregistry.search.GRSearchContract.SearchDataSource
import io.reactivex.rxkotlin.addTo

/**
 * Searches gift registries page by page for the query typed in the search field.
 */
class GRSearchViewModel(
    private val repo: SearchDataSource,
    private val scheduler: SchedulerProvider
) : BaseViewModel() {

    /**
     * Current page number; newSearch resets it to 1 and the caller increments it before each
     * fetchPage call for a later page.
     */
    var page = 1

    val registries = MutableLiveData<RegistriesModel>()
    /**
     * Pagination links from the latest response; fetchPage reads them by index for pages after the
     * first, and each response that has pagination replaces them.
     */
    val items: MutableList<PaginationModel> = mutableListOf()

    fun newSearch(searchQuery: String) {
        page = 1
        items.clear()
        fetchPage(searchQuery,page, false)
    }

    /**Builds the search url with query and page number for the first page, else takes the pagination link*/
    fun fetchPage(searchQuery: String, pageNumber: Int, isPaging: Boolean) {
        val paginatedUrl: String
        val searchPath = "gift-registry/search"
        if (pageNumber == 1) {
            // An empty query omits q, so the first page is requested with no search term; for
            // example, query sofa gives gift-registry/search?q=sofa&p=1.
            paginatedUrl = if(isNotNullOrEmpty(searchQuery))
                "$searchPath?q=$searchQuery&p=$pageNumber"
                else{ "$searchPath?p=$pageNumber"}
        } else {
            // page n uses the pagination link at index n - 2 of the last response
            paginatedUrl = if (items.size > pageNumber - 2) items[pageNumber - 2].link else ""
        }
             // A page index with no stored link falls back to an empty string; for example, page 3
             // needs items[1], so at least two links must be stored.
             requestRegistries(normalizeUrl(paginatedUrl), isPaging)
     }

    private fun requestRegistries(url: String, paging: Boolean) {
        // An empty url is dropped before the loading indicator is shown, so no request is made.
        if (url.isEmpty()) return
        showLoading(loadingMutable)
        repo.searchRegistries(url)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.mainThread())
            .handleKnownErrors()
            .map {
                // Only paged loads merge lists; a new search replaces the shown list with the
                // response as it is.
                if (paging) {
                    // The page is copied first because the response list is cleared below, and
                    // clearing it would otherwise also empty the new page.
                    it.list?.let { list ->
                        val newItems = mutableListOf(*list.toTypedArray())
                        // When nothing was shown before, with registries.value or its list null,
                        // the response keeps only the new page.
                        if (newItems.isNotEmpty()) {
                            // previously loaded items come first, then the new page
                            registries.value?.list?.let { previous ->
                                list.clear()
                                list.addAll(previous + newItems)
                            }
                        }
                    }
                }
                // These links are what let fetchPage reach later pages; a response without
                // pagination keeps the previous links.
                it.pagination?.apply {
                    items.clear()
                    items.addAll(this)
                }
                it
            }.subscribe({
                hideLoading(loadingMutable)
                // Assigning value needs the main thread, which observeOn above provides.
                registries.value = it
            }, { handleError(it) })
            .addTo(disposables)
    }
}
