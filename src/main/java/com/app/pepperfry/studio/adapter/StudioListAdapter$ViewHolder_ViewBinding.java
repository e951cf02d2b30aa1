/*
 * Looks up a studio row's clickable container, image, and location, status and time labels by id,
 * and sets all five holder fields to null on unbind. A missing id or a view of the wrong class
 * throws when the row is created. A second unbind throws because the target is cleared first.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class StudioListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudioListAdapter.ViewHolder target;

    public StudioListAdapter$ViewHolder_ViewBinding(StudioListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Looked up as a plain View, so any view class can carry this id and receive the row
        // click.
        target.viewStudioItem = Utils.findRequiredView(source, R.id.view_studio_item, "field 'viewStudioItem'");
        target.imgStudio = Utils.findRequiredViewAsType(source, R.id.imgStudio, "field 'imgStudio'", ImageView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    }

    @Override
    public void unbind() {
        StudioListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStudioItem = null;
        target.imgStudio = null;
        target.txtLocation = null;
        target.txtStatus = null;
        target.txtTime = null;
    }
}
