/*
 * Connects ArItemView's annotated fields and click handlers to views found in an inflated layout
 * tree, and clears those fields again on unbind. The constructor looks up each required view by id
 * and casts it to the field's type. For clickable views it installs a debouncing listener that
 * forwards to the matching ArItemView method. The looked-up views are kept in fields next to the
 * target.
 */
package com.app.pepperfry.ar_view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;

public class ArItemView_ViewBinding implements Unbinder {

    private ArItemView target;

    private View arButtonView;

    private View rightArrowView;

    private View leftArrowView;

    private View pagerView;

    public ArItemView_ViewBinding(ArItemView target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent and puts the quoted description in its
        // message. A layout without this view therefore fails at bind time rather than on first
        // use.
        View pagerViewSource = Utils.findRequiredView(source, R.id.arViewPager, "field 'arViewPager' and method 'onClickProduct'");
        target.arViewPager = Utils.castView(pagerViewSource,
                R.id.arViewPager, "field 'arViewPager'", ViewPager.class);
        pagerView = pagerViewSource;
        pagerViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickProduct();
            }
        });

        View rightArrowViewSource = Utils.findRequiredView(source, R.id.ar_right_arrow, "field 'rightArrow' and method 'onClickRightArrow'");
        target.rightArrow = Utils.castView(rightArrowViewSource, R.id.ar_right_arrow, "field 'rightArrow'", ImageView.class);
        rightArrowView = rightArrowViewSource;
        rightArrowViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // The clicked view is cast to ImageView because onClickRightArrow takes an
                // ImageView parameter.
                target.onClickRightArrow(Utils.castParam(p0, "doClick", 0, "onClickRightArrow", 0, ImageView.class));
            }
        });


        View leftArrowViewSource = Utils.findRequiredView(source, R.id.ar_left_arrow, "field 'leftArrow' and method 'onClickLeftArrow'");
        target.leftArrow = Utils.castView(leftArrowViewSource, R.id.ar_left_arrow, "field 'leftArrow'", ImageView.class);
        leftArrowView = leftArrowViewSource;
        leftArrowViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickLeftArrow(Utils.castParam(p0, "doClick", 0, "onClickLeftArrow", 0, ImageView.class));
            }
        });

        target.pageIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.ar_card_page_indicator, "field 'pageIndicatorLayout'", LinearLayout.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        // ar_button has a click handler but no field, so it is looked up untyped. castParam then
        // requires it to be an ImageView when it is clicked.
        arButtonView = Utils.findRequiredView(source, R.id.ar_button, "method 'onClickArButton'");
        arButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickArButton(Utils.castParam(p0, "doClick", 0, "onClickArButton", 0, ImageView.class));
            }
        });

    }

    @Override
    public void unbind() {
        ArItemView target = this.target;
        // target is set to null at once, so a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, ArItemView's arrow handlers, onPageSelected, onStart2 and onFinish
        // must not run, because they dereference these fields.
        target.arViewPager = null;
        target.rightArrow = null;
        target.leftArrow = null;
        target.pageIndicatorLayout = null;
        target.progressWheel = null;
    }
}
