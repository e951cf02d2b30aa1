/*
 * Spinner adapter over an array of OrderAttribute that shows each entry's value text, using
 * spinner_row for the closed spinner and item_spinner_dropdown for each open row. The dropdown row
 * whose position equals selectedIndex gets the selected-item colour and every other row is white.
 * The header row of OrdersAdapter writes selectedIndex from its spinner selection callback. Both
 * view methods inflate a new view on every call and do not reuse convertView.
 */
package com.app.pepperfry.your_orders.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.data.model.OrderAttribute;

public final class OrderFilterAdapter extends ArrayAdapter<OrderAttribute> {

    /**
     * The same array handed to the ArrayAdapter superclass; both view methods read labels from it
     * by position.
     */
    private OrderAttribute[] items;
    private TextView label;
    /**
     * Starts at 0, so the first row is highlighted until a selection callback sets it.
     */
    int selectedIndex;
    private LayoutInflater inflater;

    public OrderFilterAdapter(Context context, OrderAttribute[] items) {
        super(context, R.layout.spinner_row, items);
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);

        label = view.findViewById(R.id.dropdownItem);
        // The comparison runs on every dropdown inflation, so an open dropdown shows the index
        // recorded at the moment it was drawn.
        if (position == selectedIndex)
            label.setBackgroundColor(parent.getContext().getResources().getColor(R.color.order_filter_item_selected_color));
        else
            label.setBackgroundColor(Color.WHITE);

        label.setTextSize(13f);

        label.setText(items[position].value);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spinner_row, parent, false);
        label = view.findViewById(R.id.item);
        label.setText(items[position].value);

        return view;

    }
}
