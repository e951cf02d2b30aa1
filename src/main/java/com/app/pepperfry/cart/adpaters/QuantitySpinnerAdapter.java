/*
 * Backs a cart quantity spinner without any item list: position p stands for quantity p + 1.
 * getCount caps the rows at the smaller of maxQuantity and the stored "skuMaxCart" preference.
 * getItem, getPosition and toPosition convert between positions and quantity strings. The closed
 * view shows the quantity through a label string, and the dropdown highlights selectedPosition,
 * which callers set.
 */
package com.app.pepperfry.cart.adpaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class QuantitySpinnerAdapter extends ArrayAdapter {
    private int itemLayoutRes = R.layout.item_cart_quantity;
    private int labelResId = R.string.cart_qty;
    /**
     * Starts at 0, so the spinner has no rows until setMaxQuantity is called.
     */
    public int maxQuantity;
    public int selectedPosition;

    @Override
    public final int getPosition(Object item) {
        // Example: "4" maps to position 3; a string that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt((String) item) - 1;
    }

    public QuantitySpinnerAdapter(Context context) {
        super(context, R.layout.item_cart_quantity);
    }

    // Capped by the configured maximum cart quantity
    @Override
    public final int getCount() {
        // Example: maxQuantity 3 with skuMaxCart 10 gives 3 rows, and maxQuantity 12 gives 10.
        if (this.maxQuantity < PrefUtils.getInt("skuMaxCart")) {
            return this.maxQuantity;
        }
        return PrefUtils.getInt("skuMaxCart");
    }

    /**
     * Static form of the same quantity-to-position mapping, for callers that have no adapter
     * instance.
     */
    public static int toPosition(String quantity) {
        return Integer.parseInt(quantity) - 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its text and style are rewritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(this.itemLayoutRes, parent, false);
        }
        PfTextView itemText = (PfTextView) convertView.findViewById(R.id.spinnerItem);
        itemText.setCustomTypeface(1);
        itemText.setTextSize(2, 12.0f);
        // Position 0 fills the label string with "1".
        itemText.setText(itemText.getContext().getString(this.labelResId, new Object[]{String.valueOf(position + 1)}));
        return convertView;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setMaxQuantity(int max) {
        this.maxQuantity = max;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_spinner_dropdown, parent, false);
            ButterKnife.bind(this, convertView);
        }
        PfTextView itemText = (PfTextView) convertView.findViewById(R.id.dropdownItem);
        // Both branches set the typeface and the background, because a recycled row may have been
        // highlighted before.
        if (this.selectedPosition == position) {
            itemText.setTypeface(FontCache.getTypeface(parent.getContext(), 1));
            itemText.setBackgroundColor(parent.getContext().getResources().getColor(R.color.background_color_secondary));
        } else {
            itemText.setTypeface(FontCache.getTypeface(parent.getContext(), 5));
            itemText.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        }
        itemText.setText(String.valueOf(position + 1));
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the quantity as a string, which getPosition parses back into the position.
        return String.valueOf(position + 1);
    }
}
