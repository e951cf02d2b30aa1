/*
 * Splits a fixed spacing among the columns of a grid so every column keeps the same width. Each
 * item's column comes from its adapter position modulo spanCount. With includeEdge the outer
 * edges, first row and every bottom are also spaced; without it only the gaps between items are.
 */
package com.app.pepperfry.common.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be nonzero, or this modulo throws. The result assumes every item takes
        // exactly one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 12 and 3 spans: columns 0, 1 and 2 get left/right 12/4, 8/8 and 4/12.
            // Each column totals 16, and every gap between neighbours sums to 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount)
                outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // With the same grid: columns 0, 1 and 2 get 0/8, 4/4 and 8/0. Each column totals 8
            // and the outer edges stay at zero.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
