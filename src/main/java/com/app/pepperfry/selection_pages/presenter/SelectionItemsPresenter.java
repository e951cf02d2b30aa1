/*
 * Serves a list of sub-categories to a brand-selection screen. getNames and getName expose
 * sub-category names by position, and selectItem sends the chosen sub-category's brandDetails to
 * the BrandSelectionListener. The names array is built on the first call and then cached, so later
 * changes to the list do not show up in it.
 */
package com.app.pepperfry.selection_pages.presenter;

import com.app.pepperfry.selection_pages.contract.BrandSelectionListener;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;

import java.util.List;

public final class SelectionItemsPresenter {

    private final List<SelectionSubCategory> items;
    private final BrandSelectionListener listener;

    private String[] names;

    public SelectionItemsPresenter(BrandSelectionListener listener, List<SelectionSubCategory> subCategories) {
        this.listener = listener;
        this.items = subCategories;
    }

    public final void selectItem(int position) {
        // position must be a valid index into the list, because List.get throws when it is out of
        // range.
        listener.showBrands(items.get(position).brandDetails);
    }

    public final String[] getNames() {
        if (names == null) {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).name;
            }
        }
        return names;
    }

    public final String getName(int position) {
        return items.get(position).name;
    }
}
