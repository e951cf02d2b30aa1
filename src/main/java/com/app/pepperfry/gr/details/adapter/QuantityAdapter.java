/*
 * Feeds a spinner with quantities and draws each row itself, greying the rows under the minimum.
 * setMinQuantity and setSelectedPosition only store their values, so refresh must be called before
 * the list redraws.
 */
package com.app.pepperfry.gr.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;

/**
 * Quantities 1 to MAX_QUANTITY for a spinner; position p is quantity p + 1. Quantities below the
 * minimum can't be chosen.
 */
public class QuantityAdapter extends BaseAdapter {
    private static final int MAX_QUANTITY = 10;
    private final Context context;
    private int minQuantity = 1;
    private int selectedPosition;

    public QuantityAdapter(Context context) {
        this.context = context;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // At least ten rows, more when the selected quantity lies beyond them: selectedPosition 14
        // gives 15 rows, so quantity 15 still shows.
        return Math.max(MAX_QUANTITY, selectedPosition + 1);
    }

    @Override
    public Object getItem(int position) {
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // With minQuantity 3, positions 0 and 1 (quantities 1 and 2) are disabled; a minimum of 1
        // or less enables every row.
        return position + 1 >= minQuantity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, and the cast assumes it is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_gr_spinner_dropdown, parent, false));
        view.setText(String.valueOf(position + 1));
        view.setEnabled(isEnabled(position));
        return view;
    }
}
