/*
 * Data view contract that also receives clicks on a product's brand, each passed as a
 * ProductDetail.
 */
package com.app.pepperfry.selection_pages.contract;

import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.selection_pages.model.ProductDetail;

public interface ProductClickListener<T> extends DataView<T> {
  public void onBrandClick(ProductDetail productDetail);
}
