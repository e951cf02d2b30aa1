/*
 * Supplies one sort option's URL, label, value and selected flag, all as strings, for openSort to
 * turn into sort rows.
 */
package com.app.pepperfry.sorting_filtering.model;

public interface SortFilterOption {
    String getUrl();

    String getLabel();

    String getValue();

    String getSelected();
}
