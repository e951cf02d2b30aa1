/*
 * Connects ModularSolutionFragment to its layout: each required id in the source view is looked
 * up, type-checked and assigned to the matching field. The two explore views are wired to
 * exploreKitchenClicked and exploreWardrobeClicked through debouncing listeners and kept here.
 * unbind nulls the fragment's fields and then detaches those two listeners, and it throws
 * IllegalStateException if called a second time.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;

public class ModularSolutionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private ModularSolutionFragment target;

    /**
     * Both clickable views are held only so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View viewExploreKitchen;
    private View viewExploreWardrobe;

    /**
     * Any missing id or wrong view type throws IllegalStateException with the quoted field
     * description. Ids follow the layout and field names follow the fragment, so
     * tvExploreWardrobeKitchen binds to tvExploreModularWardrobe.
     */
    public ModularSolutionFragment_ViewBinding(final ModularSolutionFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imvModularKitchen = Utils.findRequiredViewAsType(source, R.id.imvModularKitchen, "field 'imvModularKitchen'", ImageView.class);
        target.tvModularKitchenTitle = Utils.findRequiredViewAsType(source, R.id.tvModularKitchenTitle, "field 'tvModularKitchenTitle'", TextView.class);
        target.tvModularKitchenDescription = Utils.findRequiredViewAsType(source, R.id.tvModularKitchenDescription, "field 'tvModularKitchenDescription'", TextView.class);
        // The kitchen explore view is fetched once and used both for its field and for the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tvExploreModularKitchen, "field 'tvExploreModularKitchen' and method 'exploreKitchenClicked'");
        target.tvExploreModularKitchen = Utils.castView(view, R.id.tvExploreModularKitchen, "field 'tvExploreModularKitchen'", TextView.class);
        viewExploreKitchen = view;
        // The listener captures the fragment, so taps reach exploreKitchenClicked until unbind
        // removes it; repeat taps before the previous one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.exploreKitchenClicked(clickedView);
            }
        });
        target.imvModularWardrobe = Utils.findRequiredViewAsType(source, R.id.imvModularWardrobe, "field 'imvModularWardrobe'", ImageView.class);
        target.tvModularWardrobeTitle = Utils.findRequiredViewAsType(source, R.id.tvModularWardrobeTitle, "field 'tvModularWardrobeTitle'", TextView.class);
        target.tvModularWardrobeDescription = Utils.findRequiredViewAsType(source, R.id.tvModularWardrobeDescription, "field 'tvModularWardrobeDescription'", TextView.class);
        // The same pattern as the kitchen view, with the description text naming the fragment's
        // field and handler.
        View view2 = Utils.findRequiredView(source, R.id.tvExploreModularWardrobe, "field 'tvExploreWardrobeKitchen' and method 'exploreWardrobeClicked'");
        target.tvExploreWardrobeKitchen = Utils.castView(view2, R.id.tvExploreModularWardrobe, "field 'tvExploreWardrobeKitchen'", TextView.class);
        viewExploreWardrobe = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.exploreWardrobeClicked(clickedView);
            }
        });
        target.tvThinkModularTitle = Utils.findRequiredViewAsType(source, R.id.tvThinkModularTitle, "field 'tvThinkModularTitle'", TextView.class);
        target.tvThinkModularDescription = Utils.findRequiredViewAsType(source, R.id.tvThinkModularDescription, "field 'tvThinkModularDescription'", TextView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        // root is cast to LinearLayout, so the layout's root view and the fragment's field type
        // must both stay LinearLayout.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.linUspConatiner = Utils.findRequiredViewAsType(source, R.id.linUspContainer, "field 'linUspConatiner'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModularSolutionFragment target = this.target;
        // A second unbind throws, so teardown must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imvModularKitchen = null;
        target.tvModularKitchenTitle = null;
        target.tvModularKitchenDescription = null;
        target.tvExploreModularKitchen = null;
        target.imvModularWardrobe = null;
        target.tvModularWardrobeTitle = null;
        target.tvModularWardrobeDescription = null;
        target.tvExploreWardrobeKitchen = null;
        target.tvThinkModularTitle = null;
        target.tvThinkModularDescription = null;
        target.progressWheel = null;
        target.root = null;
        target.linUspConatiner = null;

        // The listeners are removed before the views are released, because each one holds the
        // fragment through its captured target.
        viewExploreKitchen.setOnClickListener(null);
        viewExploreKitchen = null;
        viewExploreWardrobe.setOnClickListener(null);
        viewExploreWardrobe = null;
    }
}
