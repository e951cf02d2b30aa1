package com.app.pepperfry.search

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.clip.ClipViewModel
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.search.model.MatchModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Text search: suggestions for the typed text (search/autosuggest), the recent search terms, and
 * the listing URL that a search opens.
 */
class SearchViewModel(private val repo: SearchContracts.SearchRepository, private val scheduler: SchedulerProvider) :
    BaseViewModel() {

    /** Suggestions for the latest text; empty while the text is shorter than two characters. */
    val hints = MutableLiveData<List<MatchModel>>()

    /** The trimmed text the suggestions are for. */
    var query = ""
        private set

    private val queries = PublishSubject.create<String>()

    init {
        // Typing bursts collapse into one request, and a newer text drops the answer to an older one.
        queries.debounce(300, TimeUnit.MILLISECONDS, scheduler.computation())
            .switchMap { term ->
                if (term.length < 2) Observable.just(emptyList())
                else repo.search(term)
                    .subscribeOn(scheduler.io())
                    .handleKnownErrors()
                    .map { it.matches ?: emptyList() }
                    .onErrorReturn { err -> handleError(err); emptyList() }
            }
            .observeOn(scheduler.mainThread())
            .subscribe { hints.value = it }
            .addTo(disposables)
    }

    fun onQueryChanged(text: String) {
        query = text.trim()
        queries.onNext(query)
    }

    /** The terms searched before, newest state of the saved set. */
    fun recentTerms(): List<String> = PrefUtils.getRecentSearchTerms()

    /**
     * Keeps [term] among the recent terms and returns the listing URL that searches for it, in the
     * category of the chosen suggestion when there is one.
     */
    fun searchUrl(term: String, categoryId: String?): String {
        PrefUtils.addRecentSearchTerm(term)
        return UrlBuilder.buildUrl(SEARCH_URL, ClipViewModel.getSearchParams(term, categoryId))
    }

    companion object {
        const val SEARCH_URL = "https://www.shop.example/search"
    }
}
