package com.app.pepperfry.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Country names for the address forms and the two-letter codes sent for them, from the ISO
 * country list of the platform, named in English.
 */
public final class CountryCodes {

    private CountryCodes() {
    }

    /**
     * Every country name, sorted.
     */
    public static List<String> getCountryNames() {
        List<String> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            names.add(new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        Collections.sort(names);
        return names;
    }

    /**
     * The ISO code of the named country (case ignored), or null for a name not on the list.
     */
    public static String getCountryCode(String countryName) {
        if (countryName == null) {
            return null;
        }
        String name = countryName.trim();
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(name)) {
                return code;
            }
        }
        return null;
    }
}
