package com.app.pepperfry.search;

import d.c.f;
import d.c.t;

import io.a.l;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.search.model.SearchHintModel;

public interface SearchService {

    /**
     * GET on search/autosuggest, with the query sent as the "term" query parameter.
     */
    @f(a = "search/autosuggest")
    l<RemoteResponse<SearchHintModel>> search(@t(a = "term") String query);

}
