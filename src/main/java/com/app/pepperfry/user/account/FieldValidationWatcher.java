package com.app.pepperfry.user.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches one form field: typing clears the error on its wrapper and passes the text to the
 * listener, if any; validate() checks the trimmed text against the pattern set by
 * setErrorMessages and shows the message when it fails.
 */
public final class FieldValidationWatcher implements TextWatcher {
    private final EditText field;
    private final TextInputLayout wrapper;
    private final TextChangeListener listener;
    private String errorMessage;
    private String pattern = ".*";

    public FieldValidationWatcher(EditText field, TextInputLayout wrapper, TextChangeListener listener) {
        this.field = field;
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void setErrorMessages(String errorMessage, String pattern) {
        this.errorMessage = errorMessage;
        this.pattern = pattern;
    }

    /** True when the field has text matching the pattern; otherwise the error shows. */
    public boolean validate() {
        String text = field.getText().toString().trim();
        boolean valid = !text.isEmpty() && text.matches(pattern);
        wrapper.setError(valid ? null : errorMessage);
        wrapper.setErrorEnabled(!valid);
        return valid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        wrapper.setError(null);
        wrapper.setErrorEnabled(false);
        if (listener != null) listener.onValueChanged(s.toString(), field);
    }
}
