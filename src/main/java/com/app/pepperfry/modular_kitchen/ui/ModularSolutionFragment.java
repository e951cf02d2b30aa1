/*
 * Builds the modular solutions screen from a single GET response: a kitchen banner, a wardrobe
 * banner, and a highlight section with a list of benefit rows. onCreate creates a
 * SolutionPresenter around this fragment. onViewCreated then sets up the toolbar and bottom bar,
 * hides the content root and sends the request with the presenter as its callback. As a
 * SolutionView, the fragment either fills the screen in onSuccess or adds an error screen in
 * onEmpty and onError. onFinish and onStart2 hide and show root. The two banners from onSuccess
 * are kept so the explore taps can navigate to their url.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.modular_kitchen.presenter.SolutionPresenter;
import com.app.pepperfry.modular_kitchen.view.SolutionView;
import com.app.pepperfry.modular_kitchen.model.SolutionData;

import java.util.List;

public class ModularSolutionFragment extends ToolbarFragment implements SolutionView {

    /**
     * Views are filled in by ModularSolutionFragment_ViewBinding, which assigns these fields by
     * name, so misspellings such as linUspConatiner and tvExploreWardrobeKitchen must stay the
     * same in both places.
     */
    @BindView(R.id.tvModularKitchenTitle)
    TextView tvModularKitchenTitle;
    @BindView(R.id.tvModularKitchenDescription)
    TextView tvModularKitchenDescription;
    @BindView(R.id.tvModularWardrobeTitle)
    TextView tvModularWardrobeTitle;
    @BindView(R.id.tvModularWardrobeDescription)
    TextView tvModularWardrobeDescription;
    @BindView(R.id.tvThinkModularTitle)
    TextView tvThinkModularTitle;
    @BindView(R.id.tvThinkModularDescription)
    TextView tvThinkModularDescription;
    @BindView(R.id.linUspContainer)
    LinearLayout linUspConatiner;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tvExploreModularKitchen)
    TextView tvExploreModularKitchen;
    @BindView(R.id.tvExploreModularWardrobe)
    TextView tvExploreWardrobeKitchen;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imvModularKitchen)
    ImageView imvModularKitchen;
    @BindView(R.id.imvModularWardrobe)
    ImageView imvModularWardrobe;

    /**
     * Created in onCreate, which the fragment lifecycle runs before onViewCreated, so it is set by
     * the time the request is sent.
     */
    private SolutionPresenter presenter;
    /**
     * Both items stay null until onSuccess, and the explore click handlers ignore taps while they
     * are null.
     */
    private SolutionData.Banner kitchenItem;
    private SolutionData.Banner wardrobeItem;


    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_modular_solution_home;
    }

    @Override
    public final void showOptions(List options) {
        // nothing to do here
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SolutionPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar stays visible with its search button hidden, while the toolbar below
        // lists search and cart as its menu ids.
        BottomNavController.getInstance().hideSearchButton();
        BottomNavController.getInstance().showBottomBar();
        setupToolbarWithTitle(toolbar, getString(R.string.modular_solutions_title), new int[]{R.id.search, R.id.cart});
        enableHomeButton();
        SolutionPresenter solutionPresenter = presenter;
        // onFinish is invoked through the presenter's view before the request goes out; on this
        // fragment, onFinish hides root.
        solutionPresenter.view.onFinish();
        RequestExecutor executor = NetworkClient.getInstance();
        // The endpoint's api path becomes a full URL with no extra parameters, and the endpoint's
        // tag is attached to the same request.
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.modular_solution.getApi(), null), "GET");
        request.tag = ApiEndpoint.modular_solution.getTag();
        request.useCache = false;
        // the presenter receives the response callbacks
        try {
            executor.execute(request, solutionPresenter);
        } catch (AppException e) {
            // If execute throws AppException, the presenter's onError receives it, and onStart2
            // through its view makes root visible again after the hide above.
            solutionPresenter.onError(e);
            e.printStackTrace();
            solutionPresenter.view.onStart2();
        }
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast assumes the response is a SolutionData; any other type throws
        // ClassCastException here.
        SolutionData solutionResponse = (SolutionData) response;
        kitchenItem = solutionResponse.modularKitchen;
        wardrobeItem = solutionResponse.modularWardrobe;
        SolutionData.SolutionSection highlightData = solutionResponse.thinkModular;
        // Each of the three sections is guarded on its own, so a response that lacks one still
        // fills the others and leaves the missing section's views as the layout defines them.
        if (kitchenItem != null) {
            tvModularKitchenTitle.setText(kitchenItem.heading);
            tvModularKitchenDescription.setText(kitchenItem.description);
            ImageLoader.loadImage(kitchenItem.image, imvModularKitchen, 0, 1);
        }

        if (wardrobeItem != null) {
            tvModularWardrobeTitle.setText(wardrobeItem.heading);
            tvModularWardrobeDescription.setText(wardrobeItem.description);
            ImageLoader.loadImage(wardrobeItem.image, imvModularWardrobe, 1, 1);
        }

        if (highlightData != null) {
            tvThinkModularTitle.setText(highlightData.heading);
            tvThinkModularDescription.setText(highlightData.description);

            List<SolutionData.Benefit> benefits = highlightData.usp;
            // Benefit rows are built only for a non-empty list, and only while the fragment is
            // attached to an activity, because the inflater comes from getActivity().
            if (benefits != null && !benefits.isEmpty()) {
                if (getActivity() != null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());

                    for (SolutionData.Benefit data : benefits) {
                        // Each row is inflated with no parent and attached by addView below. Rows
                        // are appended after any children linUspConatiner already holds, one per
                        // benefit in list order; for example, three benefits add three rows.
                        LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.layout_modular_benefits_item, null, false);
                        TextView tvUSP = itemView.findViewById(R.id.tvUspItem);
                        ImageView imvUSP = itemView.findViewById(R.id.imvUspItem);

                        tvUSP.setText(data.description);
                        // Benefit icons load through IntentUtils.loadImage, which takes the view
                        // first, not through ImageLoader as the banners do.
                        IntentUtils.loadImage(imvUSP,data.image);
                        linUspConatiner.addView(itemView);
                    }
                }
            }
        }
    }

    @Override
    public final void onEmpty() {
        // Shows root again, then adds a network_error screen on top through the Navigator.
        onStart2();
        Bundle args = new Bundle();
        Fragment innerFragment = ScreenFragmentFactory.create("network_error", args);
        Navigator.getInstance().addFragment(innerFragment, true);
    }


    @Override
    public final void onError(String errorMessage) {
        // The message is not used; like onEmpty, this shows root and adds an error screen, here
        // under the bad_request_error key.
        onStart2();
        Bundle args = new Bundle();
        Fragment innerFragment = ScreenFragmentFactory.create("bad_request_error", args);
        Navigator.getInstance().addFragment(innerFragment, true);

    }

    @Override
    public final void onFinish() {
        // Runs the base behaviour first and then hides the content root; onStart2 below is its
        // counterpart and shows it.
        super.onFinish();
        root.setVisibility(View.GONE);
    }

    @Override
    public final void onStart2() {
        super.onStart2();
        root.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvExploreModularKitchen)
    public void exploreKitchenClicked(View view) {
        // Ignored if tapped before a response with a kitchen item has arrived.
        if (kitchenItem == null) return;
        // Opens the kitchen banner's url with an empty Bundle and a null third argument.
        Navigator.getInstance().navigateWithInfo(kitchenItem.url, new Bundle(), null);
    }

    @OnClick(R.id.tvExploreModularWardrobe)
    public void exploreWardrobeClicked(View view) {
        // Like the kitchen tap, this does nothing until a response carrying a wardrobe item has
        // been handled.
        if (wardrobeItem == null) return;
        Navigator.getInstance().navigateWithInfo(wardrobeItem.url, new Bundle(), null);

    }

}
