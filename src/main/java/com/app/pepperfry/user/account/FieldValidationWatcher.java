package com.app.pepperfry.user.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.app.pepperfry.common.util.InputValidator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches one form field: typing clears its error and tells the listener (if any); validate()
 * checks the text against the pattern given to setErrorMessages and shows the error on the wrapper.
 */
public class FieldValidationWatcher implements TextWatcher {
    private final EditText editText;
    private final TextInputLayout wrapper;
    private final TextChangeListener listener;
    private String errorMessage;
    private String pattern = ".*";

    public FieldValidationWatcher(EditText editText, TextInputLayout wrapper, TextChangeListener listener) {
        this.editText = editText;
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void setErrorMessages(String errorMessage, String pattern) {
        this.errorMessage = errorMessage;
        this.pattern = pattern;
    }

    public boolean validate() {
        return InputValidator.validateMobile(editText, wrapper, errorMessage, pattern);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        wrapper.setErrorEnabled(false);
        if (listener != null) {
            listener.onValueChanged(s.toString(), editText);
        }
    }
}
