/*
 * Sets item insets for a RecyclerView from a dimension resource, and the constructor used decides
 * which rule applies. When orientation is 1 (vertical), items are padded left, right and bottom,
 * and only position 0 also gets top padding, unless firstItemTopOnly gives position 0 bottom
 * padding alone. When orientation is 0 (horizontal), items are padded top, right and bottom, and
 * only position 0 also gets left padding.
 */
package com.app.pepperfry.common.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration
{

    private int padding;
    private boolean firstItemTopOnly;
    private int orientation;
    public DividerItemDecoration(Context context)
    {
        orientation = 1;
        padding = context.getResources().getDimensionPixelSize(R.dimen.card_padding);
    }

    // The byte parameter only selects this variant: the first item gets bottom padding alone.
    public DividerItemDecoration(Context context, byte byte0)
    {
        orientation = 1;
        firstItemTopOnly = true;
        padding = context.getResources().getDimensionPixelSize(R.dimen.card_padding);
    }

    // The char parameter only selects this variant: horizontal layout with dp_8 padding.
    public DividerItemDecoration(Context context, char c)
    {
        orientation = 1;
        padding = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // This overwrites the 1 set above, so this variant always takes the horizontal rule in
        // getItemOffsets.
        orientation = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The position comes from the layout manager, so one must already be attached or this call
        // throws.
        int position = parent.getLayoutManager().getPosition(view);
        if (orientation == 1)
            if (firstItemTopOnly && position == 0)
            {
                outRect.set(0, 0, 0, padding);
                return;
            } else
            {
                // With padding 16: position 0 gets (16,16,16,16) and position 3 gets (16,0,16,16).
                // Neighbours are therefore separated by a single padding, taken from the bottom of
                // the item above.
                outRect.set(padding, position != 0 ? 0 : padding, padding, padding);
                return;
            }
        // With padding 8: position 0 gets (8,8,8,8) and later items get (0,8,8,8), so the gap
        // between neighbours is one padding, taken from the previous item's right side.
        outRect.set(position != 0 ? 0 : padding, padding, padding, padding);
    }
}
