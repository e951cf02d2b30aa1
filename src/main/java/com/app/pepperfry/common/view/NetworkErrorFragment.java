/*
 * Connection-failure screen built on layout_empty. After the view is created, it fills the title,
 * message, icon and button with connection-error resources. A tap on the button calls
 * Navigator.popToRoot. In onActivityCreated, it posts a task to the current thread's Looper that
 * hides the bottom bar and search button 400 ms later.
 */
package com.app.pepperfry.common.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.home.navigation.BottomNavController;

public class NetworkErrorFragment extends ToolbarFragment {

    /**
     * These four fields are package-private because NetworkErrorFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;

    @BindView(R.id.tvEmptyMessage)
    TextView tvEmptyMesage;

    @BindView(R.id.ivEmptyLogo)
    ImageView imvEmptyLogo;

    @BindView(R.id.tvEmptyButton)
    TextView tvEmptyButton;

    public static NetworkErrorFragment newInstance() {
        Bundle args = new Bundle();
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onStart2();
        tvEmptyTitle.setText(R.string.connection_failed);
        tvEmptyMesage.setText(R.string.could_not_connect);
        imvEmptyLogo.setImageResource(R.drawable.ic_connection_error);
        tvEmptyButton.setText(R.string.tryagain);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_empty;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handler to handle bottom navigation state upon the network error page
        new Handler().postDelayed(() -> {
            hideBottomNavigation();           // Called to proper hide bottom navigation
        }, 400);
    }

    /**
     * Uses only the BottomNavController singleton and no fragment state.
     */
    private static void hideBottomNavigation() {
        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-private so that the binding class in the same package can call it.
     */
    @OnClick(R.id.tvEmptyButton)
    void onClickTryAgain() {
        Navigator.getInstance().popToRoot();
    }
}
