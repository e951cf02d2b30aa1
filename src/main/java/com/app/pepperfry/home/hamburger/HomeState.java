/*
 * A Gson-mapped drawer block whose equality and hash depend only on its heading and its entry
 * list, so two parsed copies of the same block compare equal. Either field is null when the JSON
 * omits it.
 */
package com.app.pepperfry.home.hamburger;

import com.app.pepperfry.home.main.model.DynamicMenu;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The drawer ("hamburger") block of the config: its heading and its menu entries.
 */
public class HomeState {

    @SerializedName("header")
    public String header;

    @SerializedName("list")
    public List<DynamicMenu> list;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeState)) return false;
        HomeState other = (HomeState) o;
        return (header == null ? other.header == null : header.equals(other.header))
                && (list == null ? other.list == null : list.equals(other.list));
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so a block with both fields null hashes to 0. Equal blocks always
        // give equal hashes because both methods read the same two fields.
        return 31 * (header != null ? header.hashCode() : 0) + (list != null ? list.hashCode() : 0);
    }
}
