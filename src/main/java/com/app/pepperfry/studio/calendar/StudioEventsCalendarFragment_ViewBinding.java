/*
 * Connects the calendar fragment's fields to the views in its layout and sends clicks on the two
 * arrows and on the Cancel and Apply buttons to onViewClicked. The constructor looks up each view
 * in the given root and throws if an id is missing or a view has the wrong type. It keeps its own
 * reference to each clickable view. unbind undoes this once: it clears the fragment's fields and
 * removes the click listeners, and a second call throws.
 */
package com.app.pepperfry.studio.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class StudioEventsCalendarFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a repeated unbind is detected.
     */
    private StudioEventsCalendarFragment target;

    /**
     * Kept apart from the fragment's field so that unbind can still remove the listener after it
     * has set that field to null.
     */
    private View viewApivPrevious;

    private View viewApivNext;

    private View viewBtnFilterCancel;

    private View viewBtnFilterApply;

    public StudioEventsCalendarFragment_ViewBinding(final StudioEventsCalendarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when source lacks the id or the view is not a Toolbar, so
        // a layout mismatch fails here at bind time and not later as a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCalHeader = Utils.findRequiredViewAsType(source, R.id.tvCalHeader, "field 'tvCalHeader'", PfTextView.class);
        // A view that also has a click handler is looked up first and then cast, so any failure
        // message names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.apivPrevious, "field 'apivPrevious' and method 'onViewClicked'");
        target.apivPrevious = Utils.castView(view, R.id.apivPrevious, "field 'apivPrevious'", AppCompatImageView.class);
        viewApivPrevious = view;
        // The debouncing listener ignores a click that comes in right after another handled click,
        // so a quick double tap runs onViewClicked once. The tapped view is passed on so that the
        // switch can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCalMonth = Utils.findRequiredViewAsType(source, R.id.tvCalMonth, "field 'tvCalMonth'", PfTextView.class);
        view = Utils.findRequiredView(source, R.id.apivNext, "field 'apivNext' and method 'onViewClicked'");
        target.apivNext = Utils.castView(view, R.id.apivNext, "field 'apivNext'", AppCompatImageView.class);
        viewApivNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.calEvents = Utils.findRequiredViewAsType(source, R.id.calEvents, "field 'calEvents'", CompactCalendarView.class);
        view = Utils.findRequiredView(source, R.id.btnFilterCancel, "field 'btnFilterCancel' and method 'onViewClicked'");
        target.btnFilterCancel = Utils.castView(view, R.id.btnFilterCancel, "field 'btnFilterCancel'", PfTextView.class);
        viewBtnFilterCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFilterApply, "field 'btnFilterApply' and method 'onViewClicked'");
        target.btnFilterApply = Utils.castView(view, R.id.btnFilterApply, "field 'btnFilterApply'", PfTextView.class);
        viewBtnFilterApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    public void unbind() {
        StudioEventsCalendarFragment target = this.target;
        // Reading target and then clearing it makes unbind work only once; a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCalHeader = null;
        target.apivPrevious = null;
        target.tvCalMonth = null;
        target.apivNext = null;
        target.calEvents = null;
        target.btnFilterCancel = null;
        target.btnFilterApply = null;

        // Removing the listeners drops the reference each anonymous listener holds to the
        // fragment.
        viewApivPrevious.setOnClickListener(null);
        viewApivPrevious = null;
        viewApivNext.setOnClickListener(null);
        viewApivNext = null;
        viewBtnFilterCancel.setOnClickListener(null);
        viewBtnFilterCancel = null;
        viewBtnFilterApply.setOnClickListener(null);
        viewBtnFilterApply = null;
    }


}
