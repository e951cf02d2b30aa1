/*
 * Data view contract that also receives clicks on a sub-category together with its list position.
 */
package com.app.pepperfry.selection_pages.contract;

import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;

public interface SelectionListener<T> extends DataView<T> {

  public abstract void onProductClick(SelectionSubCategory subCategory, int position);
}
