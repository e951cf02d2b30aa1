/*
 * Binds StudioListHeader's three view fields from a source view and clears them on unbind. The
 * constructor throws if any ID is missing, or if the list or the title view has the wrong type.
 */
package com.app.pepperfry.studio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class StudioListHeader_ViewBinding implements Unbinder {
    private StudioListHeader target;

    public StudioListHeader_ViewBinding(StudioListHeader target, View source) {
        this.target = target;

        target.rvStudioList = Utils.findRequiredViewAsType(source, R.id.rvStudios, "field 'rvStudioList'", RecyclerView.class);
        target.tvListingHeader = Utils.findRequiredViewAsType(source, R.id.tv_listing_header, "field 'tvListingHeader'", TextView.class);
        // The container is held as a plain View, so no type check applies to it.
        target.viewListContainer = Utils.findRequiredView(source, R.id.list_container, "field 'viewListContainer'");
    }

    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes repeated unbind calls no-ops.
        StudioListHeader target = this.target;
        if (target != null) {
            this.target = null;
            target.rvStudioList = null;
            target.tvListingHeader = null;
            target.viewListContainer = null;
        }
    }
}
