/*
 * Contract for a view that receives brand lists to display and handles clicks on the cart view.
 */
package com.app.pepperfry.selection_pages.contract;

import android.view.View;

import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.selection_pages.model.BrandDetail;

import java.util.List;

public interface BrandSelectionListener extends BaseView {

  void showBrands(List<BrandDetail> brands);

  void onCartClicked(View view);
}
