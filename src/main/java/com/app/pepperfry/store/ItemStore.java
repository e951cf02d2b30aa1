package com.app.pepperfry.store;

import java.util.ArrayList;
import java.util.List;

/**
 * Items kept in memory for the signed-in user while the process lives; emptied on sign-out.
 */
public final class ItemStore {

    private static final ItemStore INSTANCE = new ItemStore();

    public final List<Object> items = new ArrayList<>();

    private ItemStore() {
    }

    public static ItemStore getInstance() {
        return INSTANCE;
    }
}
