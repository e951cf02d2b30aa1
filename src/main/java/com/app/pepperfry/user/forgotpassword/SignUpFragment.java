/*
 * Collects the registration form and validates each field with SignInFragment.check. When all
 * fields pass, it splits the name and sends a SignUpRequestModel through the shared UserViewModel.
 * SignInFragment.observe shows loading, errors and messages, and a returned user is finished
 * through SignInFragment.finishSignIn, so the result receiver in the arguments is served just as
 * on the sign-in screen. The arguments Bundle moves between the two screens when the user switches
 * from one to the other.
 */
package com.app.pepperfry.user.forgotpassword;

import android.os.Bundle;
import android.util.Patterns;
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
import com.app.pepperfry.user.request.SignUpRequestModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Registration: name, email, mobile and password. A registered user is signed in at once, the
 * same way as on the sign-in screen.
 */
public class SignUpFragment extends ToolbarFragment {
    /**
     * A shared SignUpFactory instance; its create method is static, so calling it through this
     * field is the same as calling SignUpFactory.create.
     */
    public static final SignUpFactory FACTORY = new SignUpFactory();

    private UserViewModel viewModel;

    /** Makes the screen from the arguments a caller gives (caller_screen_tag, result_receiver). */
    public static final class SignUpFactory {
        public static SignUpFragment create(Bundle args) {
            SignUpFragment fragment = new SignUpFragment();
            // A null Bundle is replaced by an empty one, so getArguments() is never null on
            // screens made here.
            fragment.setArguments(args != null ? args : new Bundle());
            return fragment;
        }
    }

    public static SignUpFragment newInstance(Bundle args) {
        return SignUpFactory.create(args);
    }

    /**
     * Sets only the caller tag, with no result receiver.
     */
    public static SignUpFragment newInstanceForTag(String callerTag) {
        Bundle args = new Bundle();
        args.putString("caller_screen_tag", callerTag);
        return SignUpFactory.create(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.register), null);
        enableHomeButton();
        view.findViewById(R.id.btnSignUp).setOnClickListener(v -> onSignUpClicked(view));
        view.findViewById(R.id.tvSignIn).setOnClickListener(v -> onSignInClicked());
        viewModel = ViewModelProviders.of(this, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        SignInFragment.observe(viewModel, this);
        // Cleared before finishing, so a replayed value cannot finish the sign-in a second time.
        viewModel.getLoggedIn().observe(getViewLifecycleOwner(), user -> {
            if (user == null) return;
            viewModel.getLoggedIn().setValue(null);
            SignInFragment.finishSignIn(this, user);
        });
    }

    private void onSignUpClicked(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        String name = getTrimmedText((EditText) view.findViewById(R.id.etName));
        String email = getTrimmedText((EditText) view.findViewById(R.id.etEmail));
        String mobile = getTrimmedText((EditText) view.findViewById(R.id.etMobile));
        String password = ((EditText) view.findViewById(R.id.etPassword)).getText().toString();
        // The name must be two or more letters, whitespace characters or hyphens and nothing else;
        // any digit fails it.
        boolean valid = SignInFragment.check(view.findViewById(R.id.tilName),
                name.matches("^[a-zA-Z\\s\\-]{2,}+$"), getString(R.string.enter_valid_first_name));
        valid &= SignInFragment.check(view.findViewById(R.id.tilEmail),
                Patterns.EMAIL_ADDRESS.matcher(email).matches(), getString(R.string.enter_valid_email_address));
        // Ten digits starting with 5 to 9: "9876543210" passes, while "1234567890" and "987654321"
        // fail.
        valid &= SignInFragment.check(view.findViewById(R.id.tilMobile),
                mobile.matches("^[5-9][0-9]{9}$"), getString(R.string.enter_valid_mobile));
        // &= runs all four checks, so every bad field shows its error at once.
        valid &= SignInFragment.check(view.findViewById(R.id.tilPassword),
                password.length() > 5, getString(R.string.pass_req_min_chars));
        if (!valid) return;
        // The name splits at its first space: "Ann Lee Ray" gives the first name "Ann" and the
        // last name "Lee Ray". With no space, the last name is empty.
        int space = name.indexOf(' ');
        String firstName = space < 0 ? name : name.substring(0, space);
        String lastName = space < 0 ? "" : name.substring(space + 1).trim();
        // A missing tag is sent in the request as an empty string.
        String screen = getArguments() != null ? getArguments().getString("caller_screen_tag") : null;
        viewModel.signUp(new SignUpRequestModel(firstName, lastName, email, password, mobile, null, name,
                screen != null ? screen : ""));
    }

    private void onSignInClicked() {
        if (getFragmentManager() != null) getFragmentManager().popBackStack();
        // Only the caller tag is passed back; the new sign-in screen gets no result receiver.
        Navigator.getInstance().addFragment(SignInFragment.newInstance(
                getArguments() != null ? getArguments().getString("caller_screen_tag") : null, null), true);
    }
}
