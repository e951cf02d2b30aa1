/*
 * Reads the new password twice and the resetCode from the "url" argument, checks them and asks the
 * shared UserViewModel for the reset. It sets up its own loading, error and message observers
 * instead of SignInFragment.observe, because a message here comes only from a reset the server
 * accepted; the screen then pops itself and opens sign-in. An error only shows its text and leaves
 * the screen open for another try.
 */
package com.app.pepperfry.user.resetpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.user.account2.viewmodel.UserViewModel;
import com.app.pepperfry.user.account2.viewmodel.UserViewModelFactory;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Opened from a password reset link (its "url" carries the resetCode): sets a new password, then
 * offers sign-in.
 */
public class ResetPasswordFragment extends ToolbarFragment {
    private UserViewModel viewModel;

    /**
     * The Bundle must hold the "url" string; without it, onResetClicked never sends a request.
     */
    public static ResetPasswordFragment newInstance(Bundle args) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.reset_password), null);
        enableHomeButton();
        view.findViewById(R.id.btnResetPassword).setOnClickListener(v -> onResetClicked(view));
        viewModel = ViewModelProviders.of(this, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        // The same loading mapping as on the sign-in screen: true calls onFinish, and any other
        // value calls onStart2.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.TRUE.equals(loading)) onFinish();
            else onStart2();
        });
        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            if (error == null) return;
            // Cleared so a replayed error is not shown again after the view is recreated.
            viewModel.getErrorMutable().setValue(null);
            onTitleChanged(error.getMessage());
        });
        viewModel.getMessage().observe(getViewLifecycleOwner(), message -> {
            if (message == null) return;
            viewModel.getMessage().setValue(null);
            onTitleChanged(message);
            // This screen is replaced by a new sign-in screen that has no caller tag and no result
            // receiver.
            if (getFragmentManager() != null) getFragmentManager().popBackStack();
            Navigator.getInstance().addFragment(SignInFragment.newInstance(), true);
        });
    }

    private void onResetClicked(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        String password = ((EditText) view.findViewById(R.id.etNewPassword)).getText().toString();
        String confirm = ((EditText) view.findViewById(R.id.etConfirmPassword)).getText().toString();
        TextInputLayout tilNew = view.findViewById(R.id.tilNewPassword);
        TextInputLayout tilConfirm = view.findViewById(R.id.tilConfirmPassword);
        // Both errors are set before the decision, so a password that is too short and one that
        // does not match show together; "abc12" fails the length check.
        boolean valid = password.length() > 5;
        tilNew.setError(valid ? null : getString(R.string.pass_req_min_chars));
        boolean same = password.equals(confirm);
        tilConfirm.setError(same ? null : getString(R.string.passwords_do_not_match));
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // Navigator.getQueryParam takes the resetCode value from the link; if it returns null,
        // nothing is sent and no error is shown.
        String code = url != null ? Navigator.getQueryParam(url, "resetCode") : null;
        if (valid && same && code != null) viewModel.resetPassword(code, password);
    }
}
