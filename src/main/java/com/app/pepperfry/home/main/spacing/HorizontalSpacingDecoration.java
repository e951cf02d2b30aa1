/*
 * Adds horizontal gaps between the items of a RecyclerView. Each item gets a gap on its right, and
 * the item at adapter position 0 also gets the same gap on its left, so the row starts and ends
 * with equal padding and neighbours sit one gap apart. The gap is the fixed 8 passed through
 * dpToPx.
 */
package com.app.pepperfry.home.main.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.base.util.ViewExtensionsKt;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  private HorizontalSpacingDecoration() {
    spacing = 8;
  }

  // Uses the default spacing; the argument is ignored
  public HorizontalSpacingDecoration(byte marker) {
    this();
  }

  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    Intrinsics.checkParameterIsNotNull(rect, "outRect");
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
    Intrinsics.checkParameterIsNotNull(state, "state");
    int spacingDp = this.spacing;
    Context context = recyclerView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
    // The pixel gap is recomputed on every call, using the RecyclerView's own context.
    int dpToPx = ViewExtensionsKt.dpToPx(spacingDp, context);
    // The first item also gets spacing on its left side
    if (recyclerView.getChildAdapterPosition(view) == 0) {
      rect.set(dpToPx, 0, dpToPx, 0);
    } else {
      rect.set(0, 0, dpToPx, 0);
    }
  }
}
