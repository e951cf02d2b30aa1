/*
 * Identifies the eight user-account form fields that a FieldState refers to.
 */
package com.app.pepperfry.user.account2;

public enum UserFormField {
    LOGIN,
    PASSWORD,
    N_PASSWORD,
    C_PASSWORD,
    F_NAME,
    L_NAME,
    MOBILE,
    U_NAME
}
