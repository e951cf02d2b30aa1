/*
 * Shows a three-column grid of cities and picks which city-list endpoint to call from the caller
 * tag in the fragment arguments. onViewCreated reads the tag, attaches this fragment to the
 * presenter as its view, and sets up the toolbar and the grid. It then sends a single GET request
 * with the presenter as the response handler. The presenter reports back through onSuccess,
 * onEmpty or onError. onSuccess fills the header and builds the adapter; the two failure callbacks
 * call onStart2 and then either open the network error screen or show a toast.
 */
package com.app.pepperfry.studio.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.view.decoration.GridSpacingDecoration;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.adapter.CityListAdapter;
import com.app.pepperfry.studio.callbacks.ListCallback;
import com.app.pepperfry.studio.callbacks.ProgressCallback;
import com.app.pepperfry.studio.presenter.StudioDetailPresenter;
import com.app.pepperfry.studio.screen.CityGroup;

/**
 * ListCallback and ProgressCallback are the interfaces the presenter uses to hand results back to
 * this fragment.
 */
public class StudioCityFragment extends ToolbarFragment implements ListCallback, ProgressCallback {

    @BindView(R.id.cityRV)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtCitiesHeader)
    PfTextView txtCityHeader;


    /**
     * Created along with the fragment and bound to it in onViewCreated; it receives the network
     * response and forwards the outcome here.
     */
    private StudioDetailPresenter presenter = new StudioDetailPresenter();
    /**
     * Read from the "caller_screen_tag" argument and null when no arguments were set, which sends
     * onViewCreated down the general city list path; the adapter also receives it.
     */
    private String callerScreenTag;

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_city_list;
    }

    /**
     * Left empty, so progress reports change nothing on this screen.
     */
    @Override
    public final void updateProgress(int progress) {

    }

    @Override
    public final void onSuccess(Object o) {
        // The presenter must pass a CityGroup here; any other type fails the cast with a
        // ClassCastException.
        CityGroup cityGroup=(CityGroup)o;
        txtCityHeader.setText(cityGroup.header);

        // Each adapter gets the caller tag, the literal "modal" and this fragment as its callback,
        // replacing any adapter set earlier.
        CityListAdapter adapter = new CityListAdapter(cityGroup.cityList,false,callerScreenTag,"modal",this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The arguments are attached before the fragment is shown, so onViewCreated can read
     * "caller_screen_tag" from them.
     */
    public static StudioCityFragment newInstance(Bundle arguments) {
        StudioCityFragment fragment = new StudioCityFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            callerScreenTag = bundle.getString("caller_screen_tag");
        }

        // This must run before either request below, because both branches skip the request while
        // presenter.view is null.
        presenter.setView(this);

        setupToolbarWithTitle(toolbar, "SELECT YOUR CITY", new int[]{R.id.search, R.id.cart});
        enableHomeButton();
        txtCityHeader.setCustomTypeface(1);
        // The span count of 3 matches the GridLayoutManager on the next line, so the spacing lines
        // up with the columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3,3,false));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        BottomNavController.getInstance().hideBottomBar();

        // Rental cities are loaded from their own endpoint
        if ("Rentals".equals(callerScreenTag)) {
            // Only the exact, case-sensitive tag "Rentals" reaches this branch; when the view
            // check fails the method falls through to the outer return without sending anything.
            if (presenter.view != null) {
                presenter.view.onFinish();
                RequestExecutor executor = NetworkClient.getInstance();
                ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.rentalCityList.getApi(), null), "GET");
                request.tag = ApiEndpoint.rentalCityList.getTag();
                try {
                    // The result arrives later through the presenter. Returning here keeps the
                    // general city request below from also being sent.
                    executor.execute(request, presenter);
                    return;
                } catch (AppException exception) {
                    exception.printStackTrace();
                    if (presenter.isViewAttached()) {
                        presenter.view.onStart2();
                    }
                    Log.i(StudioDetailPresenter.TAG, "internet is not available");
                    presenter.view.onEmpty();
                    return;
                }
            }
            return;
        }
        // Every tag other than "Rentals", including null, lands here; the steps mirror the rentals
        // branch but use the city_list endpoint and tag.
        if (presenter.view != null) {
            presenter.view.onFinish();
            RequestExecutor executor = NetworkClient.getInstance();
            ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.city_list.getApi(), null), "GET");
            request.tag = ApiEndpoint.city_list.getTag();
            try {
                executor.execute(request, presenter);
                return;
            } catch (AppException exception) {
                exception.printStackTrace();
                if (presenter.isViewAttached()) {
                    presenter.view.onStart2();
                }
                Log.i(StudioDetailPresenter.TAG, "internet is not available");
                presenter.view.onEmpty();
                return;
            }
        }
    }

    /**
     * The error screen comes from the factory key "network_error" with an empty argument bundle.
     */
    @Override
    public final void onEmpty() {
        onStart2();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", new Bundle()), true);
    }

    /**
     * The presenter's message is shown as a short toast, and the grid keeps whatever adapter it
     * already had.
     */
    @Override
    public final void onError(String error) {
        onStart2();
       Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

}
