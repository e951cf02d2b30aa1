/*
 * Sends a Places autocomplete request for a typed query, restricted to country code IN, and wires
 * the caller's success and failure listeners to the resulting Task. One request builder is created
 * per fetcher and reused: each call sets its query and builds a fresh request from it.
 */
package com.app.pepperfry.placesuggest;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesPredictionFetcher implements PlaceSuggestContract.PredictionFetcher {
  /**
   * Shared across calls. The country stays fixed while the query is overwritten on each fetch, so
   * each request carries the query set just before build.
   */
  private final FindAutocompletePredictionsRequest.Builder requestBuilder;

  public PlacesPredictionFetcher() {
    FindAutocompletePredictionsRequest.Builder requestBuilder =
        FindAutocompletePredictionsRequest.builder().setCountry("IN");
    Intrinsics.checkExpressionValueIsNotNull(requestBuilder, "FindAutocompletePredicti…)\n      .setCountry(\"IN\")");
    this.requestBuilder = requestBuilder;
  }

  @Override
  public void fetchPredictions(
      String query, PlacesClient placesClient,
      OnSuccessListener<FindAutocompletePredictionsResponse> successListener,
      OnFailureListener failureListener) {
    Intrinsics.checkParameterIsNotNull(query, "query");
    Intrinsics.checkParameterIsNotNull(placesClient, "placesClient");
    Intrinsics.checkParameterIsNotNull(successListener, "successListener");
    Intrinsics.checkParameterIsNotNull(failureListener, "failureListener");
    requestBuilder.setQuery(query);
    FindAutocompletePredictionsRequest request = requestBuilder.build();
    Task<FindAutocompletePredictionsResponse> task =
        placesClient.findAutocompletePredictions(request);
    // Returns at once; the listeners fire later, when the Task completes.
    task.addOnSuccessListener(successListener)
        .addOnFailureListener(failureListener);
  }
}
