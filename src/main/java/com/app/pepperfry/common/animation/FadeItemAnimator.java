package com.app.pepperfry.common.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.h.r;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g;

public final class FadeItemAnimator extends g {
    @Override
    public final boolean animateRemove(RecyclerView.x itemHolder) {
        View itemView = itemHolder.itemView;
        // Cancels any running animation on this view before starting the next, so two animations
        // never compete for it.
        r.n(itemView).c();
        r.n(itemView).a(new AccelerateDecelerateInterpolator()).a(getRemoveDuration()).b().d();
        return true;
    }

    @Override
    public final boolean animateChange(RecyclerView.x oldHolder, RecyclerView.x newHolder, int fromLeft, int fromTop,
            int toLeft, int toTop) {
        View itemView = newHolder.itemView;
        r.n(itemView).c();
        // Only the new holder is animated, and it reuses the remove duration rather than a change
        // duration.
        r.n(itemView).a(new LinearInterpolator()).a(getRemoveDuration()).b().d();
        return true;
    }
}
