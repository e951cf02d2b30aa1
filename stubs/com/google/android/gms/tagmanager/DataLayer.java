package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tag Manager's DataLayer (play-services-tagmanager is not served here): pushes are
 * merged into an in-memory model and logged; no tags fire.
 */
public class DataLayer {
    private final Map<String, Object> model = new HashMap<>();

    DataLayer() {
    }

    /** Pairs the arguments up as key, value, key, value, ... */
    public static Map<String, Object> mapOf(Object... objects) {
        if (objects.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
            if (!(objects[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + objects[i]);
            }
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }

    public synchronized void push(Map<String, Object> update) {
        model.putAll(update);
        Log.i("DataLayer", "push " + update);
    }

    public void push(Object key, Object value) {
        push(mapOf(key, value));
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> event = new HashMap<>(update);
        event.put("event", eventName);
        push(event);
    }
}
