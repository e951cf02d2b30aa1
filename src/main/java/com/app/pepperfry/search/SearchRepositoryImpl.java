/*
 * Implements the search repository by passing the term straight to the Retrofit SearchService,
 * with no caching or transformation. Both the service and the term are null-checked, so misuse
 * fails at the call instead of inside the request.
 */
package com.app.pepperfry.search;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.search.model.SearchHintModel;

import io.reactivex.Observable;

public final class SearchRepositoryImpl implements SearchContracts.SearchRepository {

    private final SearchService service;

    public SearchRepositoryImpl(SearchService service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    @Override
    public final Observable<RemoteResponse<SearchHintModel>> search(String term) {
        Intrinsics.checkParameterIsNotNull(term, "term");
        return service.search(term);
    }
}
