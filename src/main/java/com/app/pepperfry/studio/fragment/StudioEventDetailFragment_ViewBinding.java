/*
 * Wires StudioEventDetailFragment to its layout. The constructor finds each required view by id
 * and stores it in the matching fragment field. The interest button also gets a debounced click
 * listener that calls onClickIamInterested. unbind nulls every field the constructor set and
 * removes that listener, so the fragment stops referencing the destroyed view tree. A layout
 * missing any of these ids fails during binding, with the field name in the exception message.
 */
package com.app.pepperfry.studio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class StudioEventDetailFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind checks it, so a second call changes nothing.
     */
    private StudioEventDetailFragment target;
    /**
     * The same view as btnIamInterested, kept separately so unbind can detach the listener after
     * the fragment field is cleared.
     */
    private View interestedButton;

    public StudioEventDetailFragment_ViewBinding(StudioEventDetailFragment fragment, View view) {
        this.target = fragment;
        fragment.scrollViewDetails = Utils.findRequiredViewAsType(view, R.id.scroll_view_details, "field 'scrollViewDetails'", ScrollView.class);
        fragment.viewDetails = Utils.findRequiredViewAsType(view, R.id.view_details, "field 'viewDetails'", LinearLayout.class);
        fragment.ivEventImage = Utils.findRequiredViewAsType(view, R.id.iv_event_img, "field 'ivEventImage'", ImageView.class);
        fragment.tvHeader = Utils.findRequiredViewAsType(view, R.id.tv_header, "field 'tvHeader'", TextView.class);
        fragment.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_event_desc, "field 'tvDescription'", TextView.class);
        fragment.labelWhen = Utils.findRequiredViewAsType(view, R.id.label_when, "field 'labelWhen'", TextView.class);
        fragment.tvWhen = Utils.findRequiredViewAsType(view, R.id.tv_when, "field 'tvWhen'", TextView.class);
        fragment.labelWhere = Utils.findRequiredViewAsType(view, R.id.label_where, "field 'labelWhere'", TextView.class);
        fragment.tvWhere = Utils.findRequiredViewAsType(view, R.id.tv_where, "field 'tvWhere'", TextView.class);
        fragment.labelEntryFee = Utils.findRequiredViewAsType(view, R.id.label_entry_fee, "field 'labelEntryFee'", TextView.class);
        fragment.tvEntryFee = Utils.findRequiredViewAsType(view, R.id.tv_entry_fee, "field 'tvEntryFee'", TextView.class);

        // The button is looked up once as a plain View for the listener and then cast to TextView
        // for the field. The description names both uses in case the lookup fails.
        interestedButton = Utils.findRequiredView(view, R.id.btn_interested, "field 'btnIamInterested' and method 'onClickIamInterested'");
        fragment.btnIamInterested = Utils.castView(interestedButton, R.id.btn_interested, "field 'btnIamInterested'", TextView.class);
        // This button is the only view here that gets a click handler; every other bound view only
        // displays data.
        interestedButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClickIamInterested();
            }
        });

        // Each lookup depends only on the root view, so the toolbar and image list can be bound
        // after the button.
        fragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.rvImages = Utils.findRequiredViewAsType(view, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    }

    public void unbind() {
        StudioEventDetailFragment unbindStudioEventDetailFragment = this.target;
        if (unbindStudioEventDetailFragment != null) {
            // The target is cleared first, so any repeated unbind skips the field resets and the
            // listener removal.
            this.target = null;
            unbindStudioEventDetailFragment.scrollViewDetails = null;
            unbindStudioEventDetailFragment.viewDetails = null;
            unbindStudioEventDetailFragment.ivEventImage = null;
            unbindStudioEventDetailFragment.tvHeader = null;
            unbindStudioEventDetailFragment.tvDescription = null;
            unbindStudioEventDetailFragment.labelWhen = null;
            unbindStudioEventDetailFragment.tvWhen = null;
            unbindStudioEventDetailFragment.labelWhere = null;
            unbindStudioEventDetailFragment.tvWhere = null;
            unbindStudioEventDetailFragment.labelEntryFee = null;
            unbindStudioEventDetailFragment.tvEntryFee = null;
            unbindStudioEventDetailFragment.btnIamInterested = null;
            unbindStudioEventDetailFragment.toolbar = null;
            unbindStudioEventDetailFragment.rvImages = null;

            // interestedButton still holds the view at this point, so the listener can be removed
            // after the fragment's own reference is gone.
            this.interestedButton.setOnClickListener(null);
            this.interestedButton = null;
        }
    }
}
