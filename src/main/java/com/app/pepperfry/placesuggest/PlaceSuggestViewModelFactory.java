/*
 * Builds PlaceSuggestViewModel instances for ViewModelProvider and injects the fetcher given at
 * construction.
 */
package com.app.pepperfry.placesuggest;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestViewModelFactory implements ViewModelProvider.Factory {
  private final PlaceSuggestContract.PredictionFetcher repo;

  public PlaceSuggestViewModelFactory(PlaceSuggestContract.PredictionFetcher repo) {
    super();
    Intrinsics.checkParameterIsNotNull(repo, "repo");
    this.repo = repo;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
    // modelClass is only null-checked. Every request yields a PlaceSuggestViewModel over the same
    // fetcher, cast unchecked to T.
    return (T) new PlaceSuggestViewModel(this.repo);
  }
}
