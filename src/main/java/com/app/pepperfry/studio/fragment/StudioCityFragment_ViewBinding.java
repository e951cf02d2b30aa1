/*
 * Connects StudioCityFragment to its inflated layout. The constructor looks up the list, toolbar
 * and header views by id and writes them into the fragment's fields, and unbind clears those
 * fields again. Every lookup is required, so a layout missing any of the three ids fails at bind
 * time with an exception that names the field.
 */
package com.app.pepperfry.studio.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class StudioCityFragment_ViewBinding implements Unbinder {
    /**
     * Set while bound and null after unbind, which makes a second unbind call do nothing.
     */
    private StudioCityFragment target;

    public StudioCityFragment_ViewBinding(StudioCityFragment studioCityFragment, View view) {
        this.target = studioCityFragment;
        studioCityFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.cityRV, "field 'recyclerView'", RecyclerView.class);
        studioCityFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        studioCityFragment.txtCityHeader = Utils.findRequiredViewAsType(view, R.id.txtCitiesHeader, "field 'txtCityHeader'", PfTextView.class);

    }

    public void unbind() {
        StudioCityFragment studioCityFragment = this.target;
        if (studioCityFragment != null) {
            // The target is cleared first, so any repeated unbind skips the field resets.
            this.target = null;
            // Nulling the view fields stops the fragment from holding on to the old view hierarchy
            // after its view is gone.
            studioCityFragment.recyclerView = null;
            studioCityFragment.toolbar = null;
            studioCityFragment.txtCityHeader = null;

        }
    }
}
