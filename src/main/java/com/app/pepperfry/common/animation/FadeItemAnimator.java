package com.app.pepperfry.common.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class FadeItemAnimator extends DefaultItemAnimator {
    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder itemHolder) {
        View itemView = itemHolder.itemView;
        // Cancels any running animation on this view before starting the next, so two animations
        // never compete for it.
        ViewCompat.animate(itemView).cancel();
        ViewCompat.animate(itemView).alpha(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(getRemoveDuration()).withLayer()
                .withEndAction(() -> {
                    // The view is recycled after this, so it gets its full alpha back.
                    itemView.setAlpha(1);
                    dispatchRemoveFinished(itemHolder);
                }).start();
        return true;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop,
            int toLeft, int toTop) {
        View itemView = newHolder.itemView;
        ViewCompat.animate(itemView).cancel();
        // The old holder is let go at once; only the new holder is animated, and it reuses the
        // remove duration rather than a change duration.
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
        }
        ViewCompat.animate(itemView).setInterpolator(new LinearInterpolator()).setDuration(getRemoveDuration()).withLayer()
                .withEndAction(() -> dispatchChangeFinished(newHolder, false)).start();
        return true;
    }
}
