/*
 * Pads every RecyclerView item on its left and right by the "small" dimension and leaves top and
 * bottom at zero. Two neighbours therefore sit twice that value apart.
 */
package com.app.pepperfry.common.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(Context context)
    {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.small);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The position result is discarded, so offsets never depend on it, but the call still
        // needs an attached layout manager.
        parent.getLayoutManager().getPosition(view);
        outRect.set(spacing, 0, spacing, 0);
    }
}
