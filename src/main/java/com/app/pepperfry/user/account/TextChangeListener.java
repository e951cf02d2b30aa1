package com.app.pepperfry.user.account;

import android.widget.EditText;

/** Told by a FieldValidationWatcher each time the watched field's text changes. */
public interface TextChangeListener {
    void onValueChanged(String value, EditText editText);
}
