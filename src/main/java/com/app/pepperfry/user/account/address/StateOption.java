package com.app.pepperfry.user.account.address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the states list; the pickers show its name.
 */
public final class StateOption {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;

    /** The names of the given states, in order; null gives an empty list. */
    public static List<String> toNames(List<StateOption> states) {
        List<String> names = new ArrayList<>();
        if (states != null) {
            for (StateOption state : states) names.add(state.name);
        }
        return names;
    }

    public static List<String> fromList(List<StateOption> states) {
        return toNames(states);
    }
}
