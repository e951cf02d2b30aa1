/*
 * Wires a StudioDetailHeader to the views under a source view. Each required child is looked up by
 * ID and stored in a field of the header, and six of them also get click listeners that forward to
 * the header's onClick methods. The constructor must run before any of those header fields are
 * read. unbind reverses it by nulling the header's fields and detaching the six listeners,
 * reaching them through the private View fields kept here, because the header's own fields are
 * already null by then.
 */
package com.app.pepperfry.studio.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class StudioDetailHeader_ViewBinding implements Unbinder {
    /**
     * Header being bound. unbind sets it to null, which turns any later unbind call into a no-op.
     */
    private StudioDetailHeader target;
    /**
     * These clickable views, one for each forwarding listener, are kept only so that unbind can
     * remove their listeners.
     */
    private View directionView;
    private View callView;
    private View shareView;
    private View virtualTourView;
    private View otherStudiosHeadingView;
    private View viewAllButtonView;

    /**
     * Each lookup throws an exception naming the field when the ID is absent from source, or, for
     * the typed lookups, when the view is not of the expected class. The layout must therefore
     * contain all 23 IDs bound here.
     */
    public StudioDetailHeader_ViewBinding(StudioDetailHeader target, View source) {
        this.target = target;

        // view is reused as a scratch slot for each clickable lookup, so the header field, the
        // retained field and the listener must all be set before it is reassigned.
        View view;
        target.labelStudioPepperfry = Utils.findRequiredViewAsType(source, R.id.label_studio_pepperfry, "field 'labelStudioPepperfry'", TextView.class);
        target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_subheading, "field 'tvSubHeading'", TextView.class);
        target.vpStudioImages = Utils.findRequiredViewAsType(source, R.id.vp_studio_images, "field 'vpStudioImages'", ViewPager.class);
        target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerDots'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_directions, "field 'viewDirection' and method 'onClickDirection'");
        target.viewDirection = view;
        directionView = view;
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, so a quick double tap reaches onClickDirection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // The anonymous listener captures the constructor's target parameter, not
                // this.target. It keeps calling into the header even after unbind clears the
                // field, and only removing the listener in unbind stops that.
                target.onClickDirection();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_call, "field 'viewCall' and method 'onClickCall'");
        target.viewCall = view;
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare' and method 'onClickShare'");
        target.viewShare = view;
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_virtual_tour, "field 'viewVirtualTour' and method 'onClickVirtualTour'");
        target.viewVirtualTour = view;
        virtualTourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickVirtualTour();
            }
        });
        target.labelAddress = Utils.findRequiredViewAsType(source, R.id.label_address, "field 'labelAddress'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.labelManager = Utils.findRequiredViewAsType(source, R.id.label_manager, "field 'labelManager'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.labelContact = Utils.findRequiredViewAsType(source, R.id.label_contact, "field 'labelContact'", TextView.class);
        target.tvcontact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvcontact'", TextView.class);
        target.labelTiming = Utils.findRequiredViewAsType(source, R.id.label_timing, "field 'labelTiming'", TextView.class);
        target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvTiming'", TextView.class);
        target.viewOtherStudios = Utils.findRequiredViewAsType(source, R.id.view_other_studios, "field 'viewOtherStudios'", CardView.class);
        // The heading is fetched untyped first because the same View is both the listener host and
        // the retained field. It is then cast to TextView for the header's field, and a view of
        // another class fails in castView.
        view = Utils.findRequiredView(source, R.id.tv_other_studios_heading, "field 'tvOSHeading' and method 'onClickOnOtherStudio'");
        target.tvOSHeading = Utils.castView(view, R.id.tv_other_studios_heading, "field 'tvOSHeading'", TextView.class);
        otherStudiosHeadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickOnOtherStudio();
            }
        });
        target.rvOtherStudios = Utils.findRequiredViewAsType(source, R.id.rv_other_studios, "field 'rvOtherStudios'", RecyclerView.class);
        target.viewStudioItems = Utils.findRequiredViewAsType(source, R.id.view_studio_items, "field 'viewStudioItems'", CardView.class);
        target.tvDropInExp = Utils.findRequiredViewAsType(source, R.id.tv_drop_in_exp, "field 'tvDropInExp'", TextView.class);
        target.rvDropInExp = Utils.findRequiredViewAsType(source, R.id.rv_drop_in_exp, "field 'rvDropInExp'", RecyclerView.class);
        // Same untyped-then-cast pattern as the heading: the button is held on the header as a
        // TextView.
        view = Utils.findRequiredView(source, R.id.btn_view_all, "field 'btnViewAll' and method 'onClickViewAllButton'");
        target.btnViewAll = Utils.castView(view, R.id.btn_view_all, "field 'btnViewAll'", TextView.class);
        viewAllButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickViewAllButton();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes the method idempotent. On a second
        // call target is null and nothing runs, which matters because the retained views below
        // would already be null and setOnClickListener would throw.
        StudioDetailHeader target = this.target;
        if (target != null) {
            this.target = null;
            target.labelStudioPepperfry = null;
            target.tvSubHeading = null;
            target.vpStudioImages = null;
            target.viewPagerDots = null;
            target.viewDirection = null;
            target.viewCall = null;
            target.viewShare = null;
            target.viewVirtualTour = null;
            target.labelAddress = null;
            target.tvAddress = null;
            target.labelManager = null;
            target.tvManager = null;
            target.labelContact = null;
            target.tvcontact = null;
            target.labelTiming = null;
            target.tvTiming = null;
            target.viewOtherStudios = null;
            target.tvOSHeading = null;
            target.rvOtherStudios = null;
            target.viewStudioItems = null;
            target.tvDropInExp = null;
            target.rvDropInExp = null;
            target.btnViewAll = null;
            // Listeners are removed through the retained views, since the header's fields were
            // nulled just above. Passing null detaches the forwarding listener, so the view no
            // longer reaches the header.
            directionView.setOnClickListener(null);
            this.directionView = null;
            callView.setOnClickListener(null);
            this.callView = null;
            shareView.setOnClickListener(null);
            this.shareView = null;
            virtualTourView.setOnClickListener(null);
            this.virtualTourView = null;
            otherStudiosHeadingView.setOnClickListener(null);
            this.otherStudiosHeadingView = null;
            viewAllButtonView.setOnClickListener(null);
            this.viewAllButtonView = null;
        }
    }
}
