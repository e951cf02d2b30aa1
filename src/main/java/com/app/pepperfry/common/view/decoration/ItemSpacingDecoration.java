/*
 * Gives each row but the last a bottom offset equal to the small dimension, judged from the row's
 * adapter position against the item count.
 */
package com.app.pepperfry.common.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;

/**
 * Leaves the small spacing between consecutive rows of a vertical list, none after the last.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // A view with NO_POSITION gets no gap; with 5 items, rows 0 to 3 get the gap and row 4
        // gets none.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < count - 1 ? spacing : 0);
    }
}
