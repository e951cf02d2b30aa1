package com.app.pepperfry.common.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.google.android.material.appbar.AppBarLayout;

public class FooterBarBehavior extends CoordinatorLayout.Behavior {

    public FooterBarBehavior() {

    }

    public FooterBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean a(View parent, View child) {
        return child instanceof AppBarLayout;
    }

    @Override
    public final boolean a(CoordinatorLayout parent, View child, View dependency) {

        BottomNavigator _bottomNavigator = (BottomNavigator) child;
        _bottomNavigator.setTranslationY(-dependency.getTop());
        return true;
    }
}
