/*
 * Spinner adapter over a list of FormField that shows each field's value text. The closed spinner
 * uses item_spinner. Dropdown rows use item_spinner_dropdown, and the row at selectedPosition gets
 * typeface 1 and the secondary background, while the other rows get typeface 5 on white. Nothing
 * in this class writes selectedPosition, so the caller sets it to move the highlight. Both methods
 * inflate a new view on each call.
 */
package com.app.pepperfry.your_orders.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.your_orders.returns.FormField;

import java.util.ArrayList;

public final class OrderSpinnerAdapter extends ArrayAdapter<FormField> {

    private ArrayList<FormField> items;
    private int layoutId;
    /**
     * Public and written only from outside this class; when unset it is 0, which the dropdown
     * never highlights.
     */
    public int selectedPosition;

    public OrderSpinnerAdapter(Context ctx, ArrayList<FormField> items) {
        super(ctx, R.layout.item_spinner, items);
        this.items = items;
        // Kept so that getView inflates the same layout that was passed to the superclass.
        this.layoutId = R.layout.item_spinner;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View cell = inflater.inflate(this.layoutId, parent, false);
        TextView item = cell.findViewById(R.id.spinnerItem);
        item.setText(items.get(position).value);

        return cell;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View view = li.inflate(R.layout.item_spinner_dropdown, parent, false);

        PfTextView item = view.findViewById(R.id.dropdownItem);
        // Position 0 is always drawn unhighlighted, even when it is the selected one. For example,
        // with selectedPosition 2, rows 0, 1 and 3 are white and only row 2 is highlighted. With
        // selectedPosition 0, no row is highlighted.
        if(position == 0 || selectedPosition != position) {
            item.setTypeface(FontCache.getTypeface(parent.getContext(), 5));
            item.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        } else {
            item.setTypeface(FontCache.getTypeface(parent.getContext(), 1));
            item.setBackgroundColor(parent.getContext().getResources().getColor(R.color.background_color_secondary));
        }

        // The text is set after styling, so each row shows the value of the FormField at its own
        // position.
        item.setText(items.get(position).value);
        return view;
    }
}
