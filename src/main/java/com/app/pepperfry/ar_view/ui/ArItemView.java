/*
 * A horizontally paged carousel of AR cards with indicator dots and arrow buttons. Cards come
 * either from the list given to the constructor or, when that list is empty, from a POST request
 * whose response ArItemPresenter parses and returns through onSuccess. loadArModels is the entry
 * point, and showPages builds the adapter plus one dot per card. After that, pagesReady makes
 * later loads only refresh the adapter. onPageSelected keeps currentPage and the selected dot in
 * step.
 */
package com.app.pepperfry.ar_view.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.contract.ArListView;
import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.ar_view.presenter.ArItemPresenter;
import com.app.pepperfry.ar_view.widget.ArCardItemView;
import com.app.pepperfry.clp.legacy.listener.ClpListener;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.util.ListUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.selection_pages.contract.SelectionListener;

import java.util.ArrayList;

public class ArItemView extends LinearLayout implements ViewPager.OnPageChangeListener, ArListView {

    @BindView(R.id.arViewPager)
    protected ViewPager arViewPager;

    @BindView(R.id.ar_right_arrow)
    protected ImageView rightArrow;

    @BindView(R.id.ar_left_arrow)
    protected ImageView leftArrow;

    @BindView(R.id.progressWheel)
    protected ProgressWheel progressWheel;

    @BindView(R.id.ar_card_page_indicator)
    protected LinearLayout pageIndicatorLayout;

    private int currentPage;

    private ArPagerAdapter pagerAdapter;

    private ArrayList<ArCardData> arModels;

    /**
     * Created with this view as its target, so the presenter's callbacks arrive at onSuccess,
     * onError, onStart2 and onFinish below.
     */
    private ArItemPresenter presenter = new ArItemPresenter(this);

    /**
     * True only when the constructor received a non-empty list. In that case loadArModels shows
     * those cards without any network request.
     */
    private boolean hasData;

    private FragmentManager fragmentManager;

    private SelectionListener selectionListener;

    private ClpListener clpListener;

    private String url;

    private String pageName;

    /**
     * Set once showPages has added dots for a non-empty list. It stays false after an empty or
     * failed load, so a later loadArModels call can try again.
     */
    private boolean pagesReady;

    public ArItemView(Context mContext, ArrayList<ArCardData> data) {
        this(mContext);
        this.arModels = data;
        this.url = null;
        this.pageName = null;
        this.pagesReady = false;
        this.hasData = ListUtils.isNonEmpty(data);
    }

    /**
     * Inflates the ar_card layout without a parent, binds the annotated fields against that
     * inflated tree, and then adds the tree to this layout.
     */
    private ArItemView(Context mContext) {
        super(mContext, null, 0);
        View view = LayoutInflater.from(mContext).inflate(R.layout.ar_card, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public ViewPager getArViewPager() {
        return arViewPager;
    }

    public void setArViewPager(ViewPager arViewPager) {
        this.arViewPager = arViewPager;
    }

    public ArrayList<ArCardData> getArModularModelsList() {
        return arModels;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setSelectionViewListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setClpViewListener(ClpListener listener) {
        clpListener = listener;
    }

    @Override
    public final void onError(String message) {

    }

    @Override
    public final void onEmpty() {

    }

    public final void loadArModels() {
        // After the first successful build, the adapter is only told to rebind; building again
        // would add a second set of indicator dots.
        if (pagesReady) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (hasData) {
            showPages();
        } else {
            // presenter.view is this view, so this shows the progress wheel before the request
            // starts.
            presenter.view.onFinish();
            // The loading flag drops repeat calls while a request is in flight. The presenter
            // clears it when the response or a server error arrives.
            if (!presenter.loading) {
                presenter.loading = true;
                ApiRequest request = new ApiRequest(url, "POST");
                // only the home page sends a named page in the request body
                request.body = StringUtils.isNonEmptyString(pageName) && pageName.equals("home")
                        ? "{\"name\":\"app-homepage\"}" : "";
                // 40 is the same value ArItemPresenter checks in response.contentLength before it
                // parses and delivers cards.
                request.tag = 40;
                try {
                    NetworkClient.getInstance().execute(request, presenter);
                } catch (AppException e) {
                    // If execute throws, the wheel is hidden and the exception goes to the
                    // presenter's onError.
                    presenter.view.onStart2();
                    presenter.onError(e);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Marks only the dot at position as selected and clears the rest. With three dots and
        // position 2, dots 0 and 1 are cleared and dot 2 is selected.
        currentPage = position;
        for (int i = 0; i < pageIndicatorLayout.getChildCount(); i++) {
            if (i == position) {
                pageIndicatorLayout.getChildAt(i).setSelected(true);
            } else {
                pageIndicatorLayout.getChildAt(i).setSelected(false);
            }
        }
        pageIndicatorLayout.getChildAt(position).setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onSuccess(ArrayList<ArCardData> data) {
        // Replaces any list from the constructor with the fetched cards before building the pages.
        this.arModels = data;
        showPages();
    }

    private void showPages() {
        if (arViewPager == null) return;
        // The adapter and dots are built only when the view's context is an AppCompatActivity. Any
        // other context leaves the carousel empty and pagesReady false.
        if (getContext() != null && getContext() instanceof AppCompatActivity) {
            pagerAdapter = new ArPagerAdapter(getContext(), this.arModels);
            arViewPager.setAdapter(pagerAdapter);
            arViewPager.addOnPageChangeListener(this);
            // Every dot shares this one LayoutParams instance: square at the
            // ar_page_indicator_layout_param size, with a right margin that spaces the dots apart.
            LayoutParams layoutParams = new LayoutParams((int) getContext().getResources().getDimension(R.dimen.ar_page_indicator_layout_param), (int) getContext().getResources().getDimension(R.dimen.ar_page_indicator_layout_param));
            layoutParams.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.ar_page_indicator_layout_margin), 0);
            if (arModels != null && arModels.size() > 0) {

                // One dot is added per card, in card order, so dot i matches pager page i.
                for (ArCardData model : arModels) {
                    View v = new View(getContext());
                    v.setLayoutParams(layoutParams);
                    v.setBackgroundResource(R.drawable.ar_card_pager_selector);
                    pageIndicatorLayout.addView(v);
                }
                pageIndicatorLayout.getChildAt(0).setSelected(true);
                pagesReady = true;
            }
        } else {
            String logTag = ArItemView.class.getSimpleName();

        }
    }

    @OnClick(R.id.arViewPager)
    void onClickProduct() {

    }

    @OnClick(R.id.ar_right_arrow)
    void onClickRightArrow(ImageView view) {
        // currentPage is updated by onPageSelected, which keeps it inside the pager's range
        arViewPager.setCurrentItem(currentPage + 1);
    }

    @OnClick(R.id.ar_left_arrow)
    void onClickLeftArrow(ImageView view) {
        // ViewPager clamps the requested index to its page range, so pressing left on page 0 stays
        // on page 0.
        arViewPager.setCurrentItem(currentPage - 1);
    }

    @OnClick(R.id.ar_button)
    void onClickArButton(ImageView view) {
        if (clpListener != null && ListUtils.isNonEmpty(arModels)) {
            arModels.get(currentPage);
        } else if (selectionListener != null) {
            ListUtils.isNonEmpty(arModels);
        }
    }

    @Override
    public final void onStart2() {
        // onStart2 hides the progress wheel and onFinish shows it. The presenter calls onStart2
        // when a request ends.
        progressWheel.setVisibility(INVISIBLE);
    }

    @Override
    public final void onFinish() {
        progressWheel.setVisibility(VISIBLE);
    }

    /**
     * Supplies one ArCardItemView per card. It holds the same list it was given, so getCount
     * follows any later change to that list once notifyDataSetChanged is called.
     */
    final class ArPagerAdapter extends PagerAdapter {
        private final Context context;

        private final ArrayList<ArCardData> cards;

        public ArPagerAdapter(Context context, ArrayList<ArCardData> cards) {
            this.cards = cards;
            this.context = context;
        }

        @Override
        public final int getCount() {
            return cards.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ArCardData arCardData = cards.get(position);
            ArCardItemView view = ArCardItemView.create(context, arCardData);
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ArCardItemView) object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
