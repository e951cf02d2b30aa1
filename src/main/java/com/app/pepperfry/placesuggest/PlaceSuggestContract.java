/*
 * Declares the one operation the view model depends on: start an autocomplete lookup for a query
 * on a given PlacesClient and report the outcome through the two callbacks.
 */
package com.app.pepperfry.placesuggest;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

public interface PlaceSuggestContract {
  interface PredictionFetcher {
    void fetchPredictions(String query, PlacesClient placesClient,
        OnSuccessListener<FindAutocompletePredictionsResponse> successListener,
        OnFailureListener failureListener);
  }
}
