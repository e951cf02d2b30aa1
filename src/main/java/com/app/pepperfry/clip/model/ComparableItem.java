/*
 * Identity and content keys that CompositeAdapter's differ compares to match and refresh rows.
 */
package com.app.pepperfry.clip.model;

public interface ComparableItem {
    public int getId();
    public int getHash();
}
