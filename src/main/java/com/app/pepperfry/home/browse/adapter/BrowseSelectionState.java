/*
 * Records the position of the last group expanded or collapsed; both events store it the same way.
 */
package com.app.pepperfry.home.browse.adapter;

import com.app.pepperfry.common.view.expandablelist.adapter.BaseRecyclerAdapter;

public final class BrowseSelectionState implements BaseRecyclerAdapter.SelectionListener {
  private int selectedPosition = -1;

  @Override
  public final void onItemExpanded(int position) {
    selectedPosition = position;
  }

  @Override
  public final void onItemCollapsed(int position) {
    selectedPosition = position;
  }
}
