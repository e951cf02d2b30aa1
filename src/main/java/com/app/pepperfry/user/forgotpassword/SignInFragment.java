/*
 * Runs the sign-in screen. It reads the form, validates it with check and hands valid input to the
 * shared UserViewModel. A Google sign-in comes back through onActivityResult and goes to the same
 * view model. The static observe, check and finishSignIn are also used by SignUpFragment, so both
 * screens show loading, errors and messages the same way and end a login the same way. Each
 * LiveData handler clears the value it used, so a handled value is not acted on again when the
 * view is recreated and the observers attach again.
 */
package com.app.pepperfry.user.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.user.account2.UserLoginReceiver;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.user.account2.viewmodel.UserViewModel;
import com.app.pepperfry.user.account2.viewmodel.UserViewModelFactory;
import com.app.pepperfry.user.request.SocialSignInRequestModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Sign in by email and password or with Google, and ask for a password reset link. A signed-in
 * user is saved, the login broadcast goes out, a caller's result receiver gets code 1 with the
 * address and cart flags, and the screen closes.
 */
public class SignInFragment extends ToolbarFragment {
    /**
     * Request code for the Google intent; onActivityResult ignores any other code.
     */
    static final int GOOGLE_SIGN_IN = 9001;

    private UserViewModel viewModel;
    private TextInputLayout tilEmail;
    private TextInputLayout tilPassword;
    private EditText etEmail;
    private EditText etPassword;

    public static SignInFragment newInstance() {
        return newInstance(null, null);
    }

    /** callerTag names the screen that asked; the forwarder, if any, hears of the sign-in. */
    public static SignInFragment newInstance(String callerTag, ResultForwarder resultForwarder) {
        // Both keys are read back later: the tag by SignUpFragment and the receiver by
        // finishSignIn.
        Bundle args = new Bundle();
        args.putString("caller_screen_tag", callerTag);
        // A null forwarder is left out, so finishSignIn finds no receiver and sends no result.
        if (resultForwarder != null) args.putParcelable("result_receiver", resultForwarder);
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.sign_in), null);
        enableHomeButton();
        tilEmail = view.findViewById(R.id.tilEmail);
        tilPassword = view.findViewById(R.id.tilPassword);
        etEmail = view.findViewById(R.id.etEmail);
        etPassword = view.findViewById(R.id.etPassword);
        view.findViewById(R.id.btnSignIn).setOnClickListener(v -> onSignInClicked());
        view.findViewById(R.id.tvForgotPassword).setOnClickListener(v -> onForgotPasswordClicked());
        view.findViewById(R.id.btnGoogle).setOnClickListener(v -> onGoogleClicked());
        view.findViewById(R.id.tvSignUp).setOnClickListener(v -> onSignUpClicked());

        // Scoped to this fragment, so the view model and its pending LiveData values survive a
        // rotation.
        viewModel = ViewModelProviders.of(this, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        observe(viewModel, this);
        // Observed on the view lifecycle, so a destroyed view gets no callbacks.
        viewModel.getLoggedIn().observe(getViewLifecycleOwner(), this::onSignedIn);
    }

    /** Loader, errors and messages of the account view model, shown on a toolbar screen. */
    public static void observe(UserViewModel viewModel, ToolbarFragment screen) {
        // A true loading value calls onFinish; any other value, false or null, calls onStart2.
        viewModel.getLoading().observe(screen.getViewLifecycleOwner(), loading -> {
            if (Boolean.TRUE.equals(loading)) screen.onFinish();
            else screen.onStart2();
        });
        viewModel.getError().observe(screen.getViewLifecycleOwner(), error -> {
            if (error == null) return;
            // Cleared before it is shown, so the same error does not appear again when the
            // observer attaches again and LiveData replays its last value.
            viewModel.getErrorMutable().setValue(null);
            // A throwable with no message falls back to the generic text.
            screen.onTitleChanged(error.getMessage() != null ? error.getMessage()
                    : screen.getString(R.string.something_went_wrong));
        });
        viewModel.getMessage().observe(screen.getViewLifecycleOwner(), message -> {
            if (message == null) return;
            // Cleared in the same way as errors, so each message is shown once.
            viewModel.getMessage().setValue(null);
            screen.onTitleChanged(message);
        });
    }

    /**
     * Sets or clears the field's error text and returns valid, so callers can chain several checks
     * and each field still gets its own feedback.
     */
    static boolean check(TextInputLayout field, boolean valid, String error) {
        field.setError(valid ? null : error);
        return valid;
    }

    private boolean checkEmail(String email) {
        // The whole input must match Android's EMAIL_ADDRESS pattern; an empty string fails.
        return check(tilEmail, Patterns.EMAIL_ADDRESS.matcher(email).matches(),
                getString(R.string.enter_valid_email_address));
    }

    private void onSignInClicked() {
        KeyboardUtils.hideKeyboard(getActivity());
        String email = getTrimmedText(etEmail);
        String password = etPassword.getText().toString();
        boolean valid = checkEmail(email);
        // Unlike &&, &= runs every check, so the email and password errors show at the same time.
        // At least 6 characters pass: "abc12" fails and "abc123" passes.
        valid &= check(tilPassword, password.length() > 5, getString(R.string.pass_req_min_chars));
        if (valid) viewModel.signIn(email, password);
    }

    /** The reset link goes to the email typed above. */
    private void onForgotPasswordClicked() {
        KeyboardUtils.hideKeyboard(getActivity());
        String email = getTrimmedText(etEmail);
        // Only the email matters for a reset link, so any old password error is cleared.
        tilPassword.setError(null);
        if (checkEmail(email)) viewModel.forgotPassword(email);
    }

    private void onGoogleClicked() {
        // requestEmail makes the returned account carry an email for the social sign-in request.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(requireContext(), options).getSignInIntent(), GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to super.
        if (requestCode != GOOGLE_SIGN_IN) return;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // A cancelled or failed Google sign-in stops here with a snackbar, and nothing is sent.
        if (!task.isSuccessful()) {
            showSnackbar(getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT);
            return;
        }
        GoogleSignInAccount account = task.getResult();
        // The id token goes with the profile fields and the provider name "google"; the reply then
        // follows the same logIn path as an email sign-in.
        viewModel.socialSignIn(new SocialSignInRequestModel(account.getId(), account.getEmail(),
                account.getGivenName(), account.getFamilyName(), "google", account.getIdToken()));
    }

    private void onSignUpClicked() {
        // A copy, so the sign-up screen gets its own Bundle with the caller tag and result
        // receiver after this fragment is popped.
        Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        // This screen is popped first, so the sign-up screen replaces it instead of stacking on
        // top of it.
        if (getFragmentManager() != null) getFragmentManager().popBackStack();
        Navigator.getInstance().addFragment(SignUpFragment.newInstance(args), true);
    }

    private void onSignedIn(UserModel user) {
        if (user == null) return;
        // Cleared so that a replayed value after rotation does not finish the sign-in twice.
        viewModel.getLoggedIn().setValue(null);
        finishSignIn(this, user);
    }

    /** What every sign-in and registration ends with. */
    static void finishSignIn(ToolbarFragment screen, UserModel user) {
        // setClass makes the broadcast explicit, so it is delivered only to UserLoginReceiver.
        screen.requireContext().sendBroadcast(new Intent("com.action.intent.user.login")
                .setClass(screen.requireContext(), UserLoginReceiver.class));
        Bundle args = screen.getArguments();
        // The receiver gets result code 1, with IS_ADDRESS_EXIST and is_cart_merged taken from the
        // user the server returned.
        ResultReceiver receiver = args != null ? (ResultReceiver) args.getParcelable("result_receiver") : null;
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putBoolean("IS_ADDRESS_EXIST", user.addressExist);
            result.putBoolean("is_cart_merged", user.cartMerged);
            receiver.send(1, result);
        }
        // The screen closes last, after the broadcast and the result have gone out.
        if (screen.getFragmentManager() != null) screen.getFragmentManager().popBackStack();
    }
}
