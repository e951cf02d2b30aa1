/*
 * Shows the brands of one chosen sub-category and lets the user switch sub-category from a popup
 * list. A SelectionItemsPresenter is built from the sub-category list in the arguments.
 * selectBrand writes a name into tvSelection and asks the presenter to select that item, while
 * showBrands fills the RecyclerView with BrandDetail rows. Tapping tvSelection opens a
 * ListPopupWindow, built on first use from the presenter's names. Picking a popup row updates the
 * label, the presenter and the popup highlight together. Brand rows and the view-all link navigate
 * by target URL, and the back key first closes an open popup.
 */
package com.app.pepperfry.selection_pages.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.VersionUtils;
import com.app.pepperfry.common.view.decoration.DividerItemDecoration;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.selection_pages.adapters.BrandsAdapter;
import com.app.pepperfry.selection_pages.contract.BrandSelectionListener;
import com.app.pepperfry.selection_pages.model.BrandDetail;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;
import com.app.pepperfry.selection_pages.presenter.SelectionItemsPresenter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrandsDetailFragment extends ToolbarFragment
    implements BaseAdapter.ItemClickListener, PfRecyclerView.ReachTopListener, BrandSelectionListener {

  private static final String TAG = "BrandsDetailFragment";
  /**
   * Each view field is filled by BrandsDetailFragment_ViewBinding, which also clears them on
   * unbind, so they are only usable between binding and unbinding.
   */
  @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tvBrands) TextView tvBrands;
  @BindView(R.id.tvSelection) TextView tvSelection;
  @BindView(R.id.rvBrands) PfRecyclerView rvBrands;
  /**
   * Created once by the first showBrands call and reused after that; it stays null until then.
   */
  private BrandsAdapter brandsAdapter;
  /**
   * Built lazily by setupPopup on the first tap of tvSelection, so it is null until then;
   * handleKey checks for that.
   */
  private ListPopupWindow brandsPopup;
  /**
   * Created together with brandsPopup; onViewAll reads its selectedIndex only when it is not null.
   */
  private BrandSelectionAdapter selectionAdapter;
  private SelectionItemsPresenter presenter;

  /**
   * The list must be an ArrayList at runtime, or the cast throws ClassCastException.
   * currentSelection indexes into it and is also used by onViewAll to pick an adapter item until
   * the popup gives another.
   */
  public static BrandsDetailFragment newInstance(
      String title, List<SelectionSubCategory> brands, int currentSelection) {
    Bundle arguments = new Bundle();
    arguments.putParcelableArrayList("extra_brand_list", (ArrayList) brands);
    arguments.putInt("extra_current_index", currentSelection);
    arguments.putString("extra_title", title);
    BrandsDetailFragment fragment = new BrandsDetailFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setHasOptionsMenu(true);
  }

  /**
   * The presenter has to exist before selectBrand runs, because selectBrand reads the name from it
   * and passes the index to it.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rvBrands.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvBrands.addItemDecoration(new DividerItemDecoration(getActivity()));
    rvBrands.reachTopListener = this;
    List<SelectionSubCategory> items =
        getArguments().getParcelableArrayList("extra_brand_list");
    presenter = new SelectionItemsPresenter(this, items);
    selectBrand(getArguments().getInt("extra_current_index"));
    setupToolbar(toolbar);
    enableHomeButton();
    setMenuItemIds(new int[]{R.id.cart, R.id.menu, R.id.search});
    setToolbarTitle(getArguments().getString("extra_title"));
    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView()
        .setOnKeyListener(
                (v, keyCode, event) -> handleKey(v, keyCode, event)
        );
  }

  /**
   * Only key code 4 (Android's back key) is handled. With an open popup it is dismissed and false
   * is returned, so the event is not consumed here. Otherwise the host activity goes back and true
   * marks the event as consumed. Every other key returns false.
   */
  private boolean handleKey(View view, int keyCode, KeyEvent event) {

    boolean returnValue = false;
    if (keyCode == 4) {
      if (brandsPopup != null && brandsPopup.isShowing()) {
        brandsPopup.dismiss();
        return false;
      }
      getActivity().onBackPressed();
      returnValue = true;
    }
    return returnValue;
  }

  /**
   * Tapping the selection label shows the sub-category popup by way of onCartClicked.
   */
  @OnClick(R.id.tvSelection)
  public void onSelection(View view) {
    onCartClicked(view);
  }

  @OnClick(R.id.tvViewAll)
  public void onViewAll(View view) {
    NavigationRequest.Builder builder = new NavigationRequest.Builder();
    builder.tag = "target_url";
    // The index is the one chosen when the fragment opened, or the popup's selection once the
    // popup has been built, so it follows a sub-category chosen since.
    int index = selectionAdapter != null ? selectionAdapter.selectedIndex : getArguments().getInt("extra_current_index");
    // The chosen index is applied to the brand adapter's items. The item at that index must be a
    // BrandDetail, whose targetUrl becomes the navigation target.
    builder.url = ((BrandDetail) brandsAdapter.getItems().get(index)).targetUrl;
    NavigationRequest request = builder.build();
    Navigator.getInstance().navigateByRequest(request);
  }

  @Override
  public final void showBrands(List<BrandDetail> items) {
    if (brandsAdapter == null) {
      brandsAdapter = new BrandsAdapter(getActivity(), this);
      brandsAdapter.setClickListener(this);
    }
    rvBrands.setAdapter(brandsAdapter);
    brandsAdapter.setItems(items);
  }

  @Override
  public final void onCartClicked(View view) {
    if (brandsPopup == null) {
      setupPopup();
    }
    if (brandsPopup.isShowing()) {
      return;
    }
    brandsPopup.setAnchorView(view);
    brandsPopup.show();
    // The divider is set after show() because a ListPopupWindow only creates its list view when it
    // is shown.
    brandsPopup.getListView().setDivider(getResources().getDrawable(R.drawable.line));
  }

  /**
   * The popup lists the presenter's names. Its highlight starts at the index from the arguments,
   * which is the same index selectBrand used when the view was created. Its width is copied from
   * tvSelection, which has been laid out by the time a tap builds the popup. Older platforms get a
   * framed dialog background and newer ones a plain white one.
   */
  private void setupPopup() {
    brandsPopup = new ListPopupWindow(getActivity());
    brandsPopup.setInputMethodMode(1);
    brandsPopup.setModal(true);
    selectionAdapter =
        new BrandSelectionAdapter(getActivity(), Arrays.asList(presenter.getNames()));
    selectionAdapter.setSelectedIndex(getArguments().getInt("extra_current_index"));
    brandsPopup.setAdapter(selectionAdapter);
    brandsPopup.setOnItemClickListener(new BrandItemClickListener());
    brandsPopup.setWidth(tvSelection.getWidth());
    if (!VersionUtils.isAtLeastLollipop()) {
      brandsPopup.setBackgroundDrawable(
          getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
    } else {
      brandsPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_bg));
    }
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_brands_detail;
  }

  @Override
  public final void onReachTop() {
    appBarLayout.setExpanded(true);
  }

  /**
   * Updates the visible label and the presenter's selection together. The popup highlight is
   * changed separately, by its click listener.
   */
  private void selectBrand(int position) {
    tvSelection.setText(presenter.getName(position));
    presenter.selectItem(position);
  }

  @Override
  public final void onItemClick(Object obj, View v, int version) {
    BrandDetail brand = (BrandDetail) obj;
    NavigationRequest.Builder builder = new NavigationRequest.Builder();
    builder.tag = "target_url";
    builder.url = brand.targetUrl;
    NavigationRequest request = builder.build();
    Navigator.getInstance().navigateByRequest(request);
  }

  /**
   * ArrayAdapter is given resource 0 and no items of its own. Rows and counts come only from
   * names, through the getView and getCount overrides.
   */
  public static final class BrandSelectionAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    private final List<String> names;
    /**
     * Position drawn in the highlight colour. It is also read by the enclosing fragment's
     * onViewAll.
     */
    private int selectedIndex;

    public BrandSelectionAdapter(Context context, List<String> names) {
      super(context, 0);
      inflater = LayoutInflater.from(context);
      this.names = names;
    }

    @Override
    public final View getView(int position, View conterView, ViewGroup parent) {
      if (conterView == null) {
        conterView = inflater.inflate(R.layout.item_brand_selection, null);
      }
      TextView tvBrand = (TextView) conterView;
      tvBrand.setText(names.get(position));
      tvBrand.setTextColor(
          Color.parseColor(selectedIndex == position ? "#4fbae4" : "#444444"));
      return conterView;
    }

    /**
     * notifyDataSetChanged makes the list redraw, so the colour moves to the new row.
     */
    public final void setSelectedIndex(int index) {
      selectedIndex = index;
      notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
      return names.size();
    }
  }

  /**
   * The popup closes first. The chosen position then goes to both the label/presenter path and the
   * adapter highlight, so all three agree on the same sub-category.
   */
  final class BrandItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      BrandsDetailFragment.this.brandsPopup.dismiss();
      BrandsDetailFragment.this.selectBrand(position);
      BrandsDetailFragment.this.selectionAdapter.setSelectedIndex(position);
    }
  }
}
