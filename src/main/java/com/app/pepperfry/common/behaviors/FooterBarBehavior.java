/*
 * Keeps a BottomNavigator footer moving in step with an AppBarLayout inside a CoordinatorLayout.
 * As the app bar slides up, the footer slides down by the same distance.
 */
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
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // The child must be a BottomNavigator, or this cast throws.
        BottomNavigator _bottomNavigator = (BottomNavigator) child;
        // An app bar top of -120 px gives a translation of +120 px, pushing the footer that far
        // down.
        _bottomNavigator.setTranslationY(-dependency.getTop());
        return true;
    }
}
