/*
 * Retrofit declaration of the autosuggest endpoint: search sends a GET to search/autosuggest with
 * the query as the term parameter and emits the parsed response.
 */
package com.app.pepperfry.search;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.search.model.SearchHintModel;

public interface SearchService {

    @GET("search/autosuggest")
    Observable<RemoteResponse<SearchHintModel>> search(@Query("term") String query);

}
