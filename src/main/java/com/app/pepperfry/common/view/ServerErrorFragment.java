/*
 * Server-error screen built on layout_empty. Each time its view is created, it hides the bottom
 * bar and search button and fills the title, message, icon and button with server-error resources.
 * It also reports a new ServerErrorException to both Crashlytics and Bugsnag. The button calls
 * clearTabStack on the host MainActivity.
 */
package com.app.pepperfry.common.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.main.MainActivity;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;

public class ServerErrorFragment extends ToolbarFragment {

    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;

    @BindView(R.id.tvEmptyMessage)
    TextView tvEmptyMesage;

    @BindView(R.id.ivEmptyLogo)
    ImageView imvEmptyLogo;

    @BindView(R.id.tvEmptyButton)
    TextView tvEmptyButton;

    public static ServerErrorFragment newInstance() {
        Bundle args = new Bundle();
        ServerErrorFragment fragment = new ServerErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
        tvEmptyTitle.setText(R.string.ohh_snap);
        tvEmptyMesage.setText(R.string.missing_something);
        imvEmptyLogo.setImageResource(R.drawable.ic_server_error);
        tvEmptyButton.setText(R.string.take_me_home);
        // The listener is set here in code; ServerErrorFragment_ViewBinding attaches none.
        tvEmptyButton.setOnClickListener(this::onCartClicked);
        onStart2();

        Crashlytics.logException(new ServerErrorException());
        Bugsnag.notify(new ServerErrorException());
    }

    /**
     * Does nothing when the fragment is detached; otherwise the cast needs the host to be
     * MainActivity and throws ClassCastException for any other activity.
     */
    private void onCartClicked(View view) {

        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.clearTabStack();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_empty;
    }

    /**
     * A marker with no members; only its type identifies these reports.
     */
    final class ServerErrorException extends Throwable {
    }
}
