/*
 * Declares the repository contract the search screen depends on: a query string in, a stream of
 * remote autosuggest responses out.
 */
package com.app.pepperfry.search;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.search.model.SearchHintModel;

import io.reactivex.Observable;

public interface SearchContracts {

    interface SearchRepository {
        Observable<RemoteResponse<SearchHintModel>> search(String query);
    }

}
