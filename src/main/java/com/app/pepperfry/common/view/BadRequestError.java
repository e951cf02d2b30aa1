/*
 * Fragment shown for a bad request. Once its view exists, it sets the toolbar title to
 * "Storefront", enables the home button, and hides the bottom bar and search button through
 * BottomNavController. The take-me-home button only navigates back. BadRequestError_ViewBinding
 * sets the toolbar field and the click handler.
 */
package com.app.pepperfry.common.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.home.navigation.BottomNavController;

public class BadRequestError extends ToolbarFragment {

    @BindView(R.id.badReqToolBar)
    Toolbar toolbar;

    /**
     * The arguments bundle carries no values.
     */
    public static BadRequestError newInstance() {
        Bundle args = new Bundle();
        BadRequestError fragment = new BadRequestError();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle(toolbar, "Storefront", null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.bad_request_error;
    }


    @OnClick(R.id.takeMeHomeBtn)
    public void onClickTakeMeHome() {
        navigateBack();
    }
}
