/*
 * Base for screens that use the host activity's toolbar, options menu and loader. onAttach records
 * the host and turns on the options menu, and onCreateView inflates and binds the layout. The
 * setupToolbar methods store menuItemIds and rebuild the menu, so onPrepareOptionsMenu shows only
 * those items. The cart badge reads its count from AppSession and can animate. ExtendedView
 * callbacks are turned into the BaseActivity loader, snackbars, toasts and an OK dialog. A session
 * id is created on first request and saved with the instance state once it has been requested.
 */
package com.app.pepperfry.common.base.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.ExtendedView;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.FragmentHost;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.user.account.ui.CustomDialog;
import com.app.pepperfry.util.AppSession;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Scheduler;

public abstract class ToolbarFragment extends Fragment implements ExtendedView {
    private static final String TAG = "e";
    /**
     * Static, so one value is shared by every instance; onStop dismisses it and sets it back to
     * null.
     */
    private static AlertDialog loadingDialog;
    public AppCompatActivity hostActivity;
    public FragmentHost navigationHandler;
    /**
     * The RxJava io scheduler that subclasses can use for background work.
     */
    public Scheduler subscriptions = io.reactivex.schedulers.Schedulers.io();
    /**
     * Passed to showLoader as its session-expiry flag in onFinish.
     */
    protected boolean loadingFlag = false;
    protected View rootView;
    protected boolean sessionActive;
    /**
     * Ids of menu_main items to show; every other item in the gp_menu group stays hidden.
     */
    private int[] menuItemIds;
    private String sessionId = null;
    /**
     * Set by getSessionId so the id is only saved and restored once it has been used.
     */
    private boolean sessionIdRequested = false;

    public static String getTrimmedText(EditText editText) {
        // For example, "  sofa " gives "sofa".
        return editText.getText().toString().trim();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            hostActivity = (AppCompatActivity) context;
            if (context instanceof FragmentHost) {
                navigationHandler = (FragmentHost) hostActivity;
                // The options menu is enabled only when the host implements FragmentHost, so the
                // menu callbacks run only for such hosts.
                setHasOptionsMenu(true);
            } else {
                throw new AppException("er103", "Please implement PFNavigationHandler with your Activity");
            }
        } catch (AppException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the instance, with its fields, is kept across
        // configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        sessionActive = PfApplication.getInstance().sessionStore != null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PfApplication.getInstance().sessionStore == null) {
            // Without a session store this fragment schedules its own removal; commit is
            // asynchronous, so the view is still built below.
            getFragmentManager().beginTransaction().remove(this).commit();
        }

        final int layoutResId = getLayoutResId();
        if (layoutResId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        rootView = inflater.inflate(layoutResId, container, false);
        ButterKnife.bind(this, rootView);

        if (hostActivity != null && hostActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) hostActivity;
            // When no screen name is stored, the host is asked for a rating prompt with no page
            // and no response; BaseActivity's version is empty.
            if (PrefUtils.getString("screen_name") == null) {
                baseActivity.onRatingPrompt(null, null);
            }
        }
        return rootView;
    }

    @NonNull
    protected abstract int getLayoutResId();

    protected void replaceFragment2(Fragment fragment, boolean isAddToBackStack) {
        // Uses the activity's fragment manager, not a child one, and needs the fragment to be
        // attached; StackManagerFragment overrides this.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(R.id.childFragmentContainer, fragment).commitAllowingStateLoss();
    }

    // ---------------- Toolbar things start ----------------
    @CallSuper
    public final void setupToolbarWithTitleRes(Toolbar toolbar, int title, int[] menuItemIds) {
        setupToolbarWithTitle(toolbar, getString(title), menuItemIds);
    }

    @CallSuper
    public final void setupToolbarWithTitle(Toolbar toolbar, String title, int[] menuItemIds) {
        this.menuItemIds = menuItemIds;
        if (hostActivity != null) {
            // Clearing the action bar first detaches the previous toolbar before the new one is
            // attached.
            hostActivity.setSupportActionBar(null);
            hostActivity.setSupportActionBar(toolbar);
            hostActivity.getSupportActionBar().setLogo(0);
            // A null title is shown as empty text.
            hostActivity.getSupportActionBar().setTitle(null == title ? "" : title);
            // Rebuilding the menu makes onPrepareOptionsMenu apply the new menuItemIds.
            hostActivity.invalidateOptionsMenu();
        }
    }

    public final void setupToolbar(Toolbar toolbar) {
        if (hostActivity != null) {
            hostActivity.setSupportActionBar(null);
            hostActivity.setSupportActionBar(toolbar);
            hostActivity.getSupportActionBar().setLogo(0);
            // Unlike setupToolbarWithTitle, this does not change menuItemIds or rebuild the menu.
            hostActivity.getSupportActionBar().setTitle("");
        }
    }

    protected final void enableHomeButton() {
        if (hostActivity != null && hostActivity.getSupportActionBar() != null) {
            hostActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected final void setMenuItemIds(int[] menuItemIds) {
        this.menuItemIds = menuItemIds;
        if (hostActivity != null) {
            hostActivity.invalidateOptionsMenu();
        }
    }

    @CallSuper
    protected final void setToolbarTitle(String title) {
        if (hostActivity != null && hostActivity.getSupportActionBar() != null) {
            hostActivity.getSupportActionBar().setLogo(0);
            hostActivity.getSupportActionBar().setTitle(title);
        }
    }

    protected final void setToolbarTitleRes(int title) {
        setToolbarTitle(getString(title));
    }
    // ---------------- Toolbar things end ----------------

    @Override
    @CallSuper
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (hasOptionsMenu()) {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem itemCart = menu.findItem(R.id.cart);
            if (itemCart != null) {
                View view = itemCart.getActionView();
                final TextView cartCount = view.findViewById(R.id.tvCartCount);
                // With the flag set, the badge shrinks to zero width, takes the new count while
                // hidden, then grows back; the flag is cleared only when the shrink ends.
                if (PrefUtils.getBoolean("is_cart_animate")) {
                    cartCount.clearAnimation();
                    final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cartCount, "scaleX", 1f, 0f);
                    final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cartCount, "scaleX", 0f, 1f);
                    oa1.setInterpolator(new DecelerateInterpolator());
                    oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            PrefUtils.putBoolean("is_cart_animate", false);
                            cartCount.setText(String.valueOf(AppSession.getInstance().cartCount));
                            oa2.start();
                        }
                    });
                    oa1.start();
                } else {
                    cartCount.setText(String.valueOf(AppSession.getInstance().cartCount));
                }
                // Tapping the badge opens the cart through Navigator and adds it to the back
                // stack.
                view.findViewById(R.id.iconCountContainer).setOnClickListener(ToolbarFragment::onCartClicked);
            }
        }
    }

    private static void onCartClicked(View v) {
        Navigator.getInstance().addFragment(CartFragment.newInstance("cart_button"), true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The whole group is hidden first, so with menuItemIds null no item in the group is shown.
        menu.setGroupVisible(R.id.gp_menu, false);

        if (menuItemIds == null) {
            return;
        }

        for (int id : menuItemIds) {
            // Ids missing from this menu are skipped. For example, {R.id.search} shows only the
            // search item.
            boolean shouldShow = menu.findItem(id) != null;
            if (shouldShow) {
                menu.findItem(id).setVisible(true);
            }
        }
    }

    public void navigateBack() {
        if (navigationHandler != null) {
            navigationHandler.navigateBack();
        }
    }

    @CallSuper
    @Override
    public void onFinish() {
        // The loader is shown only while this fragment is added to a BaseActivity host.
        if (getActivity() != null && isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoader(loadingFlag);
        }
    }

    @Override
    public void onStart2() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoader();
        }
    }

    @CallSuper
    @Override
    public final void onItemCount(@StringRes int stringRes) {
        onTitleChanged(getString(stringRes));
    }

    @CallSuper
    @Override
    public void onTitleChanged(String title) {
        // The value passed is Toast.LENGTH_SHORT, which is 0, the same value as
        // Snackbar.LENGTH_LONG.
        showSnackbar(title, Toast.LENGTH_SHORT);
    }

    protected final void showSnackbar(String msg, int length) {
        showSnackbarWithAction(msg, length, null, null);
    }

    protected final void showSnackbarWithAction(String msg, int length, String uiIConfig, View.OnClickListener action) {
        // Does nothing when the fragment is detached, has no view, or the message is blank.
        if (getActivity() != null && getView() != null && isAdded() && StringUtils.isNotBlank(msg)) {
            // Anchored to the activity's content view, not to this fragment's view; with no
            // listener the action button is not shown.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, length)
                    .setAction(uiIConfig, action)
                    .setActionTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary_end));
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_bar_color));
            snackbar.show();
        }
    }

    @Override
    public final void onPositionChanged(@StringRes int stringRes) {
        showToast(getString(stringRes));
    }

    public final void showToast(String str) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Toast.makeText(requireContext(), str, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onMessage(String message) {
        if (getFragmentManager() != null) {
            // The OK dialog is shown with an empty tag in the fragment manager that holds this
            // fragment.
            CustomDialog.newOkDialog(message).show(getFragmentManager(), "");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The home button is passed to the activity's back handling, and the method still
                // returns false.
                getActivity().onBackPressed();
                break;

            case R.id.search: {
                // Search is opened on top through Navigator, and true marks the item as handled.
                Navigator.getInstance().addFragment(new SearchFragment(), true);
                return true;
            }
        }
        return false;
    }

    /*************** Lazily creates a session id from the current time ******************/
    public final String getSessionId() {
        // The first call stores the current time in milliseconds as text; later calls return that
        // same value.
        sessionIdRequested = true;
        if (sessionId == null) {
            sessionId = String.valueOf(System.currentTimeMillis());
        }

        return sessionId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved only after it has been requested, so an unused id is never written.
        if (sessionIdRequested) {
            outState.putString("lms_session_id", sessionId);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores only when this instance has already requested an id; otherwise sessionId stays
        // null until getSessionId makes a new one.
        if (sessionIdRequested) {
            if (savedInstanceState != null && savedInstanceState.containsKey("lms_session_id")) {
                sessionId = savedInstanceState.getString("lms_session_id");

            }
        }
    }

    /**
     * Attaches the recycler view's shared scroll listener and sets its load-more callback.
     */
    public static void setupRecyclerView(final PfRecyclerView pfRecyclerView, PfRecyclerView.LoadMoreListener loadMoreListener) {
        // The recycler's listener is created once and then reused on later calls.
        if (pfRecyclerView.scrollListener == null) {
            pfRecyclerView.scrollListener = pfRecyclerView.new ScrollListener();
        }

        pfRecyclerView.addOnScrollListener(pfRecyclerView.scrollListener);
        // Replaces any earlier load-more callback on this recycler view.
        pfRecyclerView.loadMoreListener = loadMoreListener;
    }
}
