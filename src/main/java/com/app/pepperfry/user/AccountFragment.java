package com.app.pepperfry.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.user.account.address.AccountItemModel;
import com.app.pepperfry.user.account.address.MyAccountModel;
import com.app.pepperfry.user.account.adapter.MyAccountAdapter;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account2.viewmodel.UserViewModel;
import com.app.pepperfry.user.account2.viewmodel.UserViewModelFactory;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.user.forgotpassword.SignUpFragment;

/**
 * The account tab. Signed out it offers sign in and register; signed in it shows the server's
 * account menu (the header opens profile editing, each row its URL) and logout.
 */
public class AccountFragment extends ToolbarFragment {
    private UserViewModel viewModel;
    private RecyclerView rvAccount;
    private View llSignedOut;
    private View tvLogout;

    public static AccountFragment newInstance(String screenTag) {
        Bundle args = new Bundle();
        args.putString("screenTag", screenTag);
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.my_account), null);
        // A screen opened from this tab may have hidden the bar; the tab's root shows it.
        BottomNavController.getInstance().showBottomBar();
        rvAccount = view.findViewById(R.id.rvAccount);
        rvAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        llSignedOut = view.findViewById(R.id.llSignedOut);
        tvLogout = view.findViewById(R.id.tvLogout);
        view.findViewById(R.id.btnSignIn).setOnClickListener(v ->
                Navigator.getInstance().addFragment(SignInFragment.newInstance("my_account", null), true));
        view.findViewById(R.id.btnSignUp).setOnClickListener(v ->
                Navigator.getInstance().addFragment(SignUpFragment.newInstanceForTag("my_account"), true));
        tvLogout.setOnClickListener(v -> viewModel.logout());

        viewModel = ViewModelProviders.of(this, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        SignInFragment.observe(viewModel, this);
        viewModel.getAccount().observe(getViewLifecycleOwner(), this::showAccount);
        viewModel.getLoggedOut().observe(getViewLifecycleOwner(), loggedOut -> {
            if (!Boolean.TRUE.equals(loggedOut)) return;
            viewModel.getLoggedOut().setValue(false);
            viewModel.getAccount().setValue(null);
            render();
        });
        // A screen popped off this tab's stack gives it back a new view, not a resume.
        render();
    }

    @Override
    public void onResume() {
        super.onResume();
        render();
    }

    private void render() {
        boolean signedIn = PfApplication.isLoggedIn();
        llSignedOut.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        rvAccount.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) viewModel.loadAccount();
    }

    private void showAccount(MyAccountModel account) {
        if (account == null) return;
        rvAccount.setAdapter(new MyAccountAdapter(account, position -> {
            if (position == 0) {
                Navigator.getInstance().addFragment(new EditAccountFragment(), true);
                return;
            }
            AccountItemModel item = account.list.get(position - 1);
            Navigator.getInstance().navigate(item.targetUrl, new Bundle());
        }));
    }
}
