/*
 * Static helpers that check EditText input against regular expressions or a minimum length, and
 * show the result on the field. On failure, validateMobile, validatePassword and validateAddress
 * tint the background with colorPrimary_end, set an error on the TextInputLayout and return false.
 * On success they tint it with bg_stroke_color, turn the error off and return true. matchesPattern
 * does every regex check, and setTint does every recolouring.
 */
package com.app.pepperfry.common.util;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

public final class InputValidator {

    /**
     * If any character of the text is outside the allowed class, the field is rewritten without
     * its final character, the cursor goes to the end and an invalid_input toast shows. For
     * example, "ab<" becomes "ab". Empty text always passes, because the class is followed by *.
     */
    public static void validateInput(EditText edtNewPassword, String target) {
        // Inside the class, "+-;" is a range from '+' to ';', so it also takes in ',', '-', '.',
        // '/', the digits and ':'.
        String pattern = "[a-zA-Z0-9%‘*=?^`_'.{|}\\]\\[~!@#$&()\\\\+-;:,\\/\\\" ]*$";
        String inputTxt = target;
        if (!matchesPattern(pattern, inputTxt)) {
            // Drop the last typed character that broke the allowed pattern
            inputTxt = StringUtils.isNonEmptyString(target)
                    ? target.substring(0, target.length() - 1) : target;
            // A failure in setText or setSelection is only printed, and the toast below still
            // shows.
            try {
                edtNewPassword.setText(inputTxt);
                edtNewPassword.setSelection(inputTxt.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(edtNewPassword.getContext(),
                           edtNewPassword.getContext().getString(R.string.invalid_input),
                           Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compiles pattern on each call and needs the whole target to match, not a substring;
     * CASE_INSENSITIVE lets letter ranges match either case.
     */
    public static boolean matchesPattern(String pattern, String target) {
        return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(target).matches();
    }

    /**
     * SRC_IN keeps the background drawable's shape and replaces its colour with color.
     */
    public static void setTint(EditText editText, int color) {
        editText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The text is trimmed first, so " 9876543210 " is checked as "9876543210". Empty or
     * non-matching text fails with errorMsg.
     */
    @SuppressLint("ResourceType")
    public static boolean validateMobile(EditText etMobile, TextInputLayout tilMobile,
                                         String errorMsg, String pattern) {
        String mobile = etMobile.getText().toString().trim();

        if (mobile.isEmpty() || !matchesPattern(pattern, mobile)) {

            setTint(etMobile, ContextCompat.getColor(etMobile.getContext(), R.color.colorPrimary_end));
            tilMobile.setErrorEnabled(true);
            tilMobile.setError(errorMsg);
            return false;
        } else {
            setTint(etMobile, ContextCompat.getColor(etMobile.getContext(), R.color.bg_stroke_color));
            tilMobile.setErrorEnabled(false);

            // When the caller passes exactly this pattern, ten zeros are also rejected, which
            // overrides the normal state set just above.
            if (pattern.equalsIgnoreCase("^[5-9][0-9]{9}$") &&
                    mobile.equalsIgnoreCase("0000000000")) {
                setTint(etMobile, ContextCompat.getColor(etMobile.getContext(), R.color.colorPrimary_end));
                tilMobile.setErrorEnabled(true);
                tilMobile.setError(errorMsg);
                return false;
            }
            return true;
        }
    }

    /**
     * Only the length is checked, with no trimming: "abc12" (5 characters) fails with
     * pass_req_min_chars and "abc123" (6) passes.
     */
    public static boolean validatePassword(EditText etNewPassword, TextInputLayout tilNewPassword) {
        if (etNewPassword.getText().toString().length() < 6) {
            setTint(etNewPassword, ContextCompat.getColor(etNewPassword.getContext(), R.color.colorPrimary_end));
            tilNewPassword.setErrorEnabled(true);
            tilNewPassword.setError(
                    etNewPassword.getContext().getString(R.string.pass_req_min_chars));
            return false;
        } else {
            tilNewPassword.setErrorEnabled(false);
            setTint(etNewPassword, ContextCompat.getColor(etNewPassword.getContext(), R.color.bg_stroke_color));
        }
        return true;
    }

    /**
     * Text that is blank after trimming fails with enter_valid_address before the pattern is
     * tried; text that then fails pattern gets special_characters_allowed.
     */
    public static boolean validateAddress(EditText etAddressField, TextInputLayout tilAddressField,
                                          String pattern) {
        String address = etAddressField.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            setTint(etAddressField, ContextCompat.getColor(etAddressField.getContext(), R.color.colorPrimary_end));
            tilAddressField.setErrorEnabled(true);
            tilAddressField.setError(
                    etAddressField.getContext().getString(R.string.enter_valid_address));
            return false;
        }
        if (!matchesPattern(pattern, address)) {
            setTint(etAddressField, ContextCompat.getColor(etAddressField.getContext(), R.color.colorPrimary_end));
            tilAddressField.setErrorEnabled(true);
            tilAddressField.setError(
                    etAddressField.getContext().getString(R.string.special_characters_allowed));
            return false;
        }
        // On success the earlier tint and error are cleared, so a field that was flagged returns to
        // normal.
        tilAddressField.setErrorEnabled(false);
        setTint(etAddressField, ContextCompat.getColor(etAddressField.getContext(), R.color.bg_stroke_color));
        return true;
    }
}
