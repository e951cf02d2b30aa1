/*
 * Reserves a bottom gap under each row but the last in getItemOffsets, and onDraw paints the
 * listDivider drawable into that gap. Both use height() for the gap's size. Without a themed
 * divider, the gap is 0 and nothing is drawn.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider under every row of a vertical list but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int height() {
        // A drawable that reports no intrinsic height, such as -1 or 0, is drawn 1 pixel tall.
        return divider != null ? Math.max(divider.getIntrinsicHeight(), 1) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter every row counts as last, so no gap is reserved.
        boolean last = parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || parent.getAdapter() == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int lastPosition = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == lastPosition) {
                continue;
            }
            // Adding translationY makes the divider follow a row while it is animated.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + height());
            divider.draw(canvas);
        }
    }
}
