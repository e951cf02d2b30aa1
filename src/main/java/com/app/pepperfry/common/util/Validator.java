package com.app.pepperfry.common.util;

/**
 * Implemented by screens that handle the back press themselves: isValid() does the screen's own
 * back step and returns true when it consumed the press, false to let the host go back.
 */
public interface Validator {

    boolean isValid();
}
