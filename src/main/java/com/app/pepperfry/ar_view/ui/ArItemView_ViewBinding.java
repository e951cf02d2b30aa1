package com.app.pepperfry.ar_view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;

/**
 * Binds ArItemView's fields and click handlers to views in the inflated layout.
 */
public class ArItemView_ViewBinding implements Unbinder {

    private ArItemView target;

    private View arButtonView;

    private View rightArrowView;

    private View leftArrowView;

    private View pagerView;

    public ArItemView_ViewBinding(ArItemView target, View source) {
        this.target = target;
        // The description strings appear in the error raised when a required view is missing.
        View pagerViewSource = c_2.a(source, R.id.arViewPager, "field 'arViewPager' and method 'onClickProduct'");
        target.arViewPager = c_2.c(pagerViewSource,
                R.id.arViewPager, "field 'arViewPager'", ViewPager.class);
        pagerView = pagerViewSource;
        pagerViewSource.setOnClickListener(new a_2() {
            @Override
            public final void a(View p0) {
                target.onClickProduct();
            }
        });

        View rightArrowViewSource = c_2.a(source, R.id.ar_right_arrow, "field 'rightArrow' and method 'onClickRightArrow'");
        target.rightArrow = c_2.c(rightArrowViewSource, R.id.ar_right_arrow, "field 'rightArrow'", ImageView.class);
        rightArrowView = rightArrowViewSource;
        rightArrowViewSource.setOnClickListener(new a_2() {
            @Override
            public final void a(View p0) {
                // Passes the clicked view cast to ImageView, as the handler's parameter expects.
                target.onClickRightArrow(c_2.a(p0, "doClick", "onClickRightArrow", ImageView.class));
            }
        });


        View leftArrowViewSource = c_2.a(source, R.id.ar_left_arrow, "field 'leftArrow' and method 'onClickLeftArrow'");
        target.leftArrow = c_2.c(leftArrowViewSource, R.id.ar_left_arrow, "field 'leftArrow'", ImageView.class);
        leftArrowView = leftArrowViewSource;
        leftArrowViewSource.setOnClickListener(new a_2() {
            @Override
            public final void a(View p0) {
                target.onClickLeftArrow(c_2.a(p0, "doClick", "onClickLeftArrow", ImageView.class));
            }
        });

        // Bound without a click listener, so no reference is kept for unbinding.
        target.pageIndicatorLayout = c_2.b(source, R.id.ar_card_page_indicator, "field 'pageIndicatorLayout'", LinearLayout.class);
        target.progressWheel = c_2.b(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        // The AR button only gets a listener; no field on the target holds it.
        arButtonView = c_2.a(source, R.id.ar_button, "method 'onClickArButton'");
        arButtonView.setOnClickListener(new a_2() {
            @Override
            public final void a(View p0) {
                target.onClickArButton(c_2.a(p0, "doClick", "onClickArButton", ImageView.class));
            }
        });

    }
}
