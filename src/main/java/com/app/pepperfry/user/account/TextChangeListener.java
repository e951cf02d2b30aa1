package com.app.pepperfry.user.account;

import android.widget.EditText;

/**
 * Told the new text of a field that a FieldValidationWatcher watches.
 */
public interface TextChangeListener {
    void onValueChanged(String text, EditText editText);
}
