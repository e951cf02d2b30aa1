/*
 * Gives every item in a RecyclerView the same right-side gap and no other offset. The gap is the
 * fixed 8 passed through dpToPx with the parent's context, so unlike HorizontalSpacingDecoration
 * the first item gets no left gap.
 */
package com.app.pepperfry.home.main.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.base.util.ViewExtensionsKt;

public final class RightSpacingDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  private RightSpacingDecoration() {
    spacing = 8;
  }

  // Uses the default spacing; the argument is ignored
  public RightSpacingDecoration(byte marker) {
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
    // Left, top and bottom are set to 0, so the right gap is the only offset.
    rect.set(0, 0, ViewExtensionsKt.dpToPx(spacingDp, context), 0);
  }
}
