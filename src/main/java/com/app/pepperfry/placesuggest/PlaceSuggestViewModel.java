/*
 * Holds autocomplete results and error state for place suggestions. It owns a success callback and
 * a failure callback that are meant to be passed to the fetcher's fetchPredictions. On either
 * outcome the callback logs, clears the loading state inherited from BaseViewModel, and then
 * publishes either the prediction list to results or a FailureException to the inherited error
 * LiveData. Nothing here starts a fetch itself, so whoever calls repo must supply these two
 * listeners.
 */
package com.app.pepperfry.placesuggest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.AppLogger;
import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.network.error.FailureException;
import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestViewModel extends BaseViewModel {
  /**
   * Only the listeners write here; observers get the read-only results view of the same object.
   */
  private final MutableLiveData<List<AutocompletePrediction>> mutableResults;
  final PlaceSuggestContract.PredictionFetcher repo;
  final LiveData<List<AutocompletePrediction>> results;
  final OnSuccessListener<FindAutocompletePredictionsResponse> successListener;
  final OnFailureListener failureListener;
  final String tag;

  public PlaceSuggestViewModel(PlaceSuggestContract.PredictionFetcher repo) {
    super();
    Intrinsics.checkParameterIsNotNull(repo, "repo");
    this.repo = repo;
    this.tag = "PlaceSuggestVM";
    this.mutableResults = new MutableLiveData<>();
    // This is the same instance upcast, so observers of results see every setValue made on
    // mutableResults.
    this.results = (LiveData<List<AutocompletePrediction>>) mutableResults;
    // Task listeners registered without an executor run on the main thread, which setValue
    // requires.
    this.successListener = (new OnSuccessListener<FindAutocompletePredictionsResponse>() {
      @Override
      public final void onSuccess(FindAutocompletePredictionsResponse response) {
        AppLogger logger = AppLogger.instance;
        String logTag = PlaceSuggestViewModel.this.tag;
        Intrinsics.checkExpressionValueIsNotNull(response, "response");
        StringBuilder sb1 = new StringBuilder();
        String message = sb1.append("autocompletePlace data: ")
            .append(response.getAutocompletePredictions().toString())
            .toString();
        logger.logMessage(logTag, message);
        // Loading is cleared before results are set, and an empty prediction list is still
        // published as a success.
        RemoteResponseExtensions.hideLoading(PlaceSuggestViewModel.this.getLoadingMutable());
        PlaceSuggestViewModel.this.mutableResults
            .setValue(response.getAutocompletePredictions());
      }
    });
    this.failureListener = (new OnFailureListener() {
      @Override
      public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        AppLogger logger = AppLogger.instance;
        String logTag = PlaceSuggestViewModel.this.tag;
        StringBuilder sb1 = new StringBuilder();
        String message = sb1.append("failed:  ")
            .append(it.getLocalizedMessage())
            .toString();
        logger.logMessage(logTag, message);
        RemoteResponseExtensions.hideLoading(PlaceSuggestViewModel.this.getLoadingMutable());
        // The error shown to observers carries a fixed message; the exception's own text goes only
        // to the log.
        PlaceSuggestViewModel.this.getErrorMutable()
            .setValue(new FailureException("Could not load results"));
      }
    });

  }
}
