/*
 * Connects the city row's check icon and name label to the view holder's fields, and clears both
 * on unbind. A missing or wrongly typed view throws while binding, and a second unbind throws
 * IllegalStateException.
 */
package com.app.pepperfry.studio.city_search;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class StudioCitySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudioCitySearchAdapter.ViewHolder target;


    /**
     * No listeners are attached here; the row's click handling is set each time the holder's bind
     * runs.
     */
    public StudioCitySearchAdapter$ViewHolder_ViewBinding(StudioCitySearchAdapter.ViewHolder target,
                                                          View source) {
        this.target = target;

        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", PfTextView.class);
    }


    /**
     * After the fields are cleared the holder no longer refers to the row's views.
     */
    public void unbind() {
        StudioCitySearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheck = null;
        target.tvCity = null;


    }
}
