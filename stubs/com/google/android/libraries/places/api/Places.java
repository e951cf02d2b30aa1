package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Places SDK entry point (the SDK is not served and its service can't be reached
 * here). Its clients answer from the list of places given to setPlaces, without any network: a
 * place matches when its primary or secondary text contains the query, ignoring case.
 */
public final class Places {
    private static final List<AutocompletePrediction> places = new ArrayList<>();
    private static String apiKey;

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    /** The places the clients answer from (the stand-in's own data, set by whoever runs it). */
    public static synchronized void setPlaces(List<AutocompletePrediction> known) {
        places.clear();
        places.addAll(known);
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return request -> {
            String query = request.getQuery() == null ? "" : request.getQuery().toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> found = new ArrayList<>();
            synchronized (Places.class) {
                for (AutocompletePrediction place : places) {
                    if (!query.isEmpty() && (place.getPrimaryText(null).toString().toLowerCase(Locale.ROOT).contains(query)
                            || place.getSecondaryText(null).toString().toLowerCase(Locale.ROOT).contains(query))) {
                        found.add(place);
                    }
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
        };
    }
}
