/*
 * Insets every RecyclerView item by the dp_8 dimension on all four sides, whatever its position,
 * so adjacent items end up two paddings apart.
 */
package com.app.pepperfry.common.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;

public final class UniformPaddingDecoration extends RecyclerView.ItemDecoration {
    private int padding;

    public UniformPaddingDecoration(Context context)
    {
        padding = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The position result is discarded, so offsets never depend on it, but the call still
        // needs an attached layout manager.
        parent.getLayoutManager().getPosition(view);
        outRect.set(padding, padding, padding, padding);
    }
}
