/*
 * Wraps a DisplayItem with a loaded flag that starts false and an index, and forwards item
 * requests to that provider.
 */
package com.app.pepperfry.common.view.expandablelist.model;

import java.util.List;

public final class ItemModel
{
    public boolean loaded;
    public int index;
    public DisplayItem provider;


    public ItemModel(DisplayItem displayitem)
    {
        provider = displayitem;
        loaded = false;
    }


    public final List<?> getItems()
    {
        // Items are fetched from the provider on every call and never cached here. A null provider
        // makes this throw.
        return provider.getItems();
    }
}
