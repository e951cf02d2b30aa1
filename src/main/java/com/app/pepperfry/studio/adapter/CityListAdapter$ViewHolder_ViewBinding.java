/*
 * Looks up the image, name label and clickable container of a city row by id and stores them in
 * the holder's fields, then sets those fields back to null on unbind. A missing id, or a view of
 * the wrong class for a typed field, throws when the row is created.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CityListAdapter.ViewHolder target;

    public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imgCity = Utils.findRequiredViewAsType(source, R.id.imgCity, "field 'imgCity'", ImageView.class);
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", TextView.class);
        target.llCityItem = Utils.findRequiredView(source, R.id.llCityItem, "field 'llCityItem'");
    }

    @Override
    public void unbind() {
        CityListAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCity = null;
        target.txtCity = null;
        target.llCityItem = null;
    }
}
