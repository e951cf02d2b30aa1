/*
 * Looks up the single header ImageView of an image row by id and stores it in the holder, then
 * sets that field to null on unbind. The lookup throws if the id is missing or the view is not an
 * ImageView.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class EventDetailImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EventDetailImageAdapter.ViewHolder target;

    public EventDetailImageAdapter$ViewHolder_ViewBinding(EventDetailImageAdapter.ViewHolder target, View source) {
        this.target = target;
        target.ivEventHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_event_header_image, "field 'ivEventHeaderImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        EventDetailImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at the null check above.
        this.target = null;

        target.ivEventHeaderImage = null;
    }
}
