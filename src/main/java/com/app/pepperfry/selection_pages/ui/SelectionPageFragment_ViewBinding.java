/*
 * Connects SelectionPageFragment to its layout. The constructor finds the list, bottom sheet,
 * toolbar and empty-state stub by id, checks their types and assigns them to the fragment's
 * fields, failing if a required view is missing. unbind may run only once: it nulls its own
 * fragment reference and the four fields, and a second call throws IllegalStateException.
 */
package com.app.pepperfry.selection_pages.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.PfRecyclerView;

public class SelectionPageFragment_ViewBinding implements Unbinder {
  private SelectionPageFragment target;
  public SelectionPageFragment_ViewBinding(SelectionPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PfRecyclerView.class);
    target.bottomSheetView = Utils.findRequiredView(source, R.id.bottomSheetView, "field 'bottomSheetView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.vsNoData, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SelectionPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomSheetView = null;
    target.toolbar = null;
    // The fragment's onDestroyView also sets viewStub to null, so whichever runs second only
    // repeats that step.
    target.viewStub = null;
  }
}
