/*
 * Loads a selection page from the target URL in its arguments and shows its sub-categories and AR
 * cards in a RecyclerView. onViewCreated sends a GET request whose callback is the fragment's
 * SelectionPagePresenter, and the fragment's onSuccess and onError then receive the outcome.
 * onSuccess keeps the first response in pageData, shows an empty-state layout when there is
 * nothing to list, and builds the adapter. Later clicks read pageData: by-brand pages open
 * BrandsDetailFragment, and other pages navigate by the item's target URL. After a successful load
 * a rating prompt may also be raised.
 */
package com.app.pepperfry.selection_pages.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.base.ui.BaseActivity;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.BackendHost;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ListUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.view.decoration.DividerItemDecoration;
import com.app.pepperfry.common.view.widgets.DividerDecoration;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.rating.model.RatingResponse;
import com.app.pepperfry.selection_pages.adapters.SelectionAdapter;
import com.app.pepperfry.selection_pages.contract.ProductClickListener;
import com.app.pepperfry.selection_pages.contract.SelectionListener;
import com.app.pepperfry.selection_pages.model.ProductDetail;
import com.app.pepperfry.selection_pages.model.SelectionModel;
import com.app.pepperfry.selection_pages.model.SelectionSubCategory;
import com.app.pepperfry.selection_pages.presenter.SelectionPagePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectionPageFragment extends ToolbarFragment
    implements PfRecyclerView.ReachTopListener, ProductClickListener, SelectionListener {
  private static final String TAG = "SelectionPageFragment";
  @BindView(R.id.recyclerView) PfRecyclerView recyclerView;
  @BindView(R.id.bottomSheetView) View bottomSheetView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.vsNoData) ViewStub viewStub;
  protected LinearLayout emptyView;
  protected TextView emptyTitle, emptyMessage;
  protected ImageView emptyLogo;
  protected TextView emptyButton;
  /**
   * Read from preferences when the fragment is constructed. onSuccess may overwrite it before
   * passing it to the rating prompt.
   */
  public String screenName = PrefUtils.getString("screen_name");
  /**
   * Created along with the fragment and holding this fragment as its view. onDestroy clears that
   * link.
   */
  private final SelectionPagePresenter presenter = new SelectionPagePresenter(this);
  /**
   * Set by the first successful response only. Later responses change the title, but the data
   * shown and used for clicks still comes from this first response.
   */
  private SelectionModel pageData;

  public static SelectionPageFragment newInstance(String targetUrl) {
    Bundle b = new Bundle();
    b.putString("extra_target_url", targetUrl);
    SelectionPageFragment fragment = new SelectionPageFragment();
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // newInstance always sets arguments, so this only fails for a fragment created some other way.
    if (getArguments() == null) {
      throw new AssertionError("Tag<Furniture or non furniture> and target url is required");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The target URL is passed to ListUtils.checkNotNull here, before onViewCreated calls contains
    // on it.
    ListUtils.checkNotNull(getArguments().getString("extra_target_url"));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbarWithTitle(toolbar, "", new int[]{R.id.search, R.id.cart});
    enableHomeButton();
    recyclerView.reachTopListener = this;
    SelectionPagePresenter pagePresenter = presenter;
    String targetUrl = getArguments().getString("extra_target_url");
    // The fragment is reached through the presenter's view field, which at this point is the
    // fragment itself.
    pagePresenter.view.onFinish();
    RequestExecutor executor = NetworkClient.getInstance();
    // A value containing "://" counts as a full URL and goes through BackendHost.of first; any
    // other value, such as "/sofas", goes to UrlBuilder unchanged.
    ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(targetUrl.contains("://") ? BackendHost.of(targetUrl) : targetUrl, null), "GET");
    try {
      request.tag = ApiEndpoint.selection_page.getTag();
      // The response cache is turned off, so each time the view is created the page is fetched
      // again.
      request.useCache = false;
      executor.execute(request, pagePresenter);
    } catch (AppException e) {
      e.printStackTrace();
      pagePresenter.onError(e);
    }
    BottomNavController.getInstance().hideSearchButton();
  }

  @Override
  public final void onError(String message) {
    onTitleChanged(message);
  }

  @Override
  public final void onEmpty() {
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_selection_page;
  }

  /**
   * Despite its name, this goes back in the host activity. The empty-state button uses it, and it
   * does nothing while the fragment is detached.
   */
  private void onCartClicked(View view) {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @Override
  public final void onReachTop() {
  }

  @Override
  public final void onSuccess(Object obj) {
    SelectionModel response = (SelectionModel) obj;
    new StringBuilder("bindData() --> ").append(response.toString());
    setToolbarTitle(response.categoryName);
    // The title follows every response, but pageData is only set when nothing has been stored yet.
    if (pageData == null) {
      pageData = response;
    }
    if (pageData.subCategoryData.isEmpty() && pageData.arView.isEmpty()) {
      // The stub can be inflated only once. After inflation it has no parent, and after
      // onDestroyView it is null, so either case skips the empty-state setup.
      if (viewStub != null && viewStub.getParent() != null) {
        BottomNavController.getInstance().hideBottomBar();
        viewStub.setLayoutResource(R.layout.layout_empty);
        emptyView = (LinearLayout) viewStub.inflate();
        emptyTitle = (TextView) emptyView.findViewById(R.id.tvEmptyTitle);
        emptyMessage = (TextView) emptyView.findViewById(R.id.tvEmptyMessage);
        emptyLogo = (ImageView) emptyView.findViewById(R.id.ivEmptyLogo);
        emptyButton = (TextView) emptyView.findViewById(R.id.tvEmptyButton);
        emptyButton.setOnClickListener(v -> onCartClicked(v));
        emptyTitle.setText(R.string.no_data_title);
        emptyMessage.setText(R.string.no_data_content);
        emptyLogo.setImageResource(R.drawable.no_data_icon);
        emptyButton.setText(R.string.go_back);
        emptyView.setVisibility(View.VISIBLE);
        bottomSheetView.setVisibility(View.GONE);
      }
    }

    SelectionModel data = this.pageData;
    SelectionAdapter adapter =
        new SelectionAdapter(
            getChildFragmentManager(),
            (AppCompatActivity) getActivity(),
            this,
            data.isByBrand(),
            this);
    adapter.setClickListener(new SelectionPageFragment.ProductSelectionListener());
    ArrayList<ArCardData> arList = data.arView;
    // AR cards are passed to the adapter only when the list is non-null and non-empty.
    if (arList != null && arList.size() != 0) {
      adapter.arItems = arList;
    }
    adapter.setItems(data.subCategoryData);
    recyclerView.setAdapter(adapter);
    RecyclerView.ItemDecoration decoration;
    // By-brand pages get a DividerDecoration between rows and other pages a DividerItemDecoration.
    if (data.isByBrand()) {
      decoration = new DividerDecoration(getActivity());
    } else {
      decoration = new DividerItemDecoration(getActivity(), (byte) 0);
    }

    recyclerView.addItemDecoration(decoration);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    getActivity().invalidateOptionsMenu();
    RatingResponse ratingConfig = PfApplication.getInstance().ratingConfig;
    // The prompt runs only when there are no sub-categories and the layout list names screens; a
    // screen it does not name is prompted as "selection_with_product".
    if (pageData != null
        && pageData.subCategoryData != null
        && pageData.subCategoryData.isEmpty()
        && ratingConfig != null
        && ratingConfig.layout != null
        && !ratingConfig.layout.isEmpty()) {
      if (!ratingConfig.layout.contains(this.screenName)) {
        this.screenName = "selection_with_product";
      }
      ((BaseActivity) hostActivity).onRatingPrompt(this.screenName,null);
    }
  }

  @Override
  public final void onProductClick(SelectionSubCategory subCategory, int position) {
    if (pageData.isByBrand()) {
      openBrands(pageData.subCategoryData, position);
      return;
    }
    NavigationRequest.Builder builder = new NavigationRequest.Builder();
    builder.tag = "target_url";
    builder.url = subCategory.targetUrl;
    NavigationRequest request = builder.build();
    Navigator.getInstance().navigateByRequest(request);
  }

  @Override
  public final void onBrandClick(ProductDetail productDetail) {
    NavigationRequest.Builder builder = new NavigationRequest.Builder();
    builder.tag = "target_url";
    builder.url = productDetail.targetUrl;
    NavigationRequest request = builder.build();
    Navigator.getInstance().navigateByRequest(request);
  }

  /**
   * Does nothing unless the host is a MainActivity. The page's category name becomes the brand
   * screen's title, and selectedIndex its starting selection.
   */
  public final void openBrands(List<SelectionSubCategory> subCategory, int selectedIndex) {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity())
          .addFragment(
              BrandsDetailFragment.newInstance(pageData.categoryName, subCategory, selectedIndex));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the stub reference makes a later onSuccess skip inflating the empty state into a
    // destroyed view.
    viewStub = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the presenter's link to this fragment, the same link onViewCreated calls onFinish
    // through.
    presenter.view = null;
  }

  /**
   * Row clicks coming through the adapter's click listener only do something on by-brand pages,
   * where they open the brand screen at that position. On other pages nothing happens.
   */
  final class ProductSelectionListener implements BaseAdapter.ItemPositionListener {

    @Override
    public final void onItemPositionClick(int position, Object obj) {
      String tag = SelectionPageFragment.TAG;
      if (pageData.isByBrand()) {
        openBrands(pageData.subCategoryData, position);
      }
    }
  }
}
