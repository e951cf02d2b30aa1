/*
 * Shows a list of menu entries as text rows in an AdapterView. Titles come from the DynamicMenu
 * list rather than from ArrayAdapter's own storage.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.home.main.model.DynamicMenu;

import java.util.List;

public final class BrandSelectionAdapter extends ArrayAdapter<String> {
    private final List<DynamicMenu> brands;
    private final LayoutInflater inflater;

    public BrandSelectionAdapter(Context context, List<DynamicMenu> list) {
        // ArrayAdapter gets resource 0 and no items, so getCount and getView here decide what is
        // shown.
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        this.brands = list;
    }

    @Override
    public final int getCount() {
        return this.brands.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused. The layout's root must be a TextView for the cast below.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_brand_selection, null);
        }
        ((TextView) view).setText(this.brands.get(i).title);
        return view;
    }
}
