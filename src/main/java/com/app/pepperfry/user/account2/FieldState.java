package com.app.pepperfry.user.account2;

import com.app.pepperfry.R;

/**
 * Holder for a form field's state. Contains the field and resource ID of the text
 */
public final class FieldState {

  /**
   * The form field.
   */
  public UserFormField field;

  /**
   * Resource ID of the field's text.
   */
  public int textResId;

  /**
   * A new state starts pointing at the clear_text string resource until a caller changes it.
   */
  public FieldState(UserFormField field) {
    this.field = field;
    this.textResId = R.string.clear_text;
  }

  public final void setField(UserFormField value) {
    this.field = value;
  }
}
