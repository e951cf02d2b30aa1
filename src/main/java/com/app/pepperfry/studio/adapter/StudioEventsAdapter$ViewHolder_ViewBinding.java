/*
 * Looks up an event row's icon, its name, address, day and time labels, and its clickable
 * container by id, and sets all six holder fields to null on unbind. Each typed lookup checks the
 * view's class, so a view of another type under one of these ids throws when the row is created. A
 * second unbind throws because the target is cleared first.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class StudioEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudioEventsAdapter.ViewHolder target;

    public StudioEventsAdapter$ViewHolder_ViewBinding(StudioEventsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
        target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
        target.tvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'tvEventAddress'", TextView.class);
        target.tvEventDay = Utils.findRequiredViewAsType(source, R.id.tv_event_day, "field 'tvEventDay'", TextView.class);
        target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
        // Looked up as a plain View, so any view class can carry this id.
        target.viewEvents = Utils.findRequiredView(source, R.id.view_events, "field 'viewEvents'");
    }

    @Override
    public void unbind() {
        StudioEventsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEventIcon = null;
        target.tvEventName = null;
        target.tvEventAddress = null;
        target.tvEventDay = null;
        target.tvEventTime = null;
        target.viewEvents = null;
    }
}
