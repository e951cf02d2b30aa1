/*
 * Wires the all-events view to onClickAllEvents through a debouncing click listener, after the
 * superclass constructor has bound the shared fields of BaseStudioFragment.
 */
package com.app.pepperfry.studio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.studio.ui.BaseStudioFragment_ViewBinding;

public class StudioListFragment_ViewBinding extends BaseStudioFragment_ViewBinding {
  private StudioListFragment target;

  private View allEventsButton;

  public StudioListFragment_ViewBinding(final StudioListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id, so the fragment's layout must contain it.
    view = Utils.findRequiredView(source, R.id.bAllEvevnts, "method 'onClickAllEvents'");
    allEventsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickAllEvents();
      }
    });
  }
}
