/*
 * Rx map step that turns a CityListResponse into the list of its cities whose active flag is true,
 * in their original order; loadCities in BookFreeConsultationViewModel passes the shared INSTANCE
 * to map, ahead of EmailsMapper.
 */
package com.app.pepperfry.bookfreeconsultation;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.CityListResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Keeps only the active cities of the response.
final class ActiveItemsMapper<T, R> implements Function<T, R> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final ActiveItemsMapper INSTANCE = new ActiveItemsMapper<>();
    
    @Override
    public final Object apply(Object o) {
        CityListResponse model = (CityListResponse) o;
        Intrinsics.checkParameterIsNotNull(model, "model");
        List<City> cities = model.cities;
        if (cities != null) {
            Collection<City> activeCities = new ArrayList<>();
            for (City city : cities) {
                // Inactive cities are skipped, so a response with no active city yields an empty
                // list.
                if (city.active) {
                    activeCities.add(city);
                }
            }
            return (List<City>) activeCities;
        }
        
        // A null cities list yields null rather than an empty list.
        return null;
    }
}
