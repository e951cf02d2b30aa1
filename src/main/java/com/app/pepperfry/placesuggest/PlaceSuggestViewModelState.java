/*
 * Shares which selection the place suggestion flow is in through a LiveData of PlaceSuggestState.
 * The state is a closed set: a chosen city by ID, a chosen place by ID, or the Idle singleton.
 * Writers set values through mutableState, and observers read state, which is the same object
 * typed as read-only.
 */
package com.app.pepperfry.placesuggest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestViewModelState extends ViewModel {
  public final MutableLiveData<PlaceSuggestState> mutableState = new MutableLiveData<>();
  public final LiveData<PlaceSuggestState> state = (LiveData<PlaceSuggestState>) mutableState;

  public abstract static class PlaceSuggestState {
    /**
     * The private constructor limits subclasses to the nested ones, so an instanceof chain over
     * City, Place and Idle covers every state.
     */
    private PlaceSuggestState() { }

    public static final class City extends PlaceSuggestState {
      public final String cityId;

      public City(String cityId) {
        super();
        this.cityId = cityId;
      }

      @Override
      public boolean equals(Object other) {
        // Equal to another City with the same ID, null IDs included; City(null) equals City(null)
        // and hashes to 0.
        if (this != other) return (other instanceof City) && Intrinsics.areEqual((Object) cityId, (Object) ((City) other).cityId);
        return true;
      }

      @Override
      public int hashCode() {
        String id = cityId;
        return id != null ? id.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "City(cityId=" + cityId + ")";
      }
    }

    public static final class Place extends PlaceSuggestState {
      public final String placeId;

      public Place(String placeId) {
        super();
        this.placeId = placeId;
      }

      @Override
      public boolean equals(Object other) {
        // Same rule as City, so a Place and a City with the same ID string are never equal.
        if (this != other) return (other instanceof Place) && Intrinsics.areEqual((Object) placeId, (Object) ((Place) other).placeId);
        return true;
      }

      @Override
      public int hashCode() {
        String id = placeId;
        return id != null ? id.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "Place(placeId=" + placeId + ")";
      }
    }

    /**
     * Has no equals override, so it compares by identity, and INSTANCE is the only instance.
     */
    public static final class Idle extends PlaceSuggestState {
      public static final Idle INSTANCE;

      private Idle() { }

      static {
        INSTANCE = new Idle();
      }
    }
  }
}
