/*
 * Shows or hides the soft keyboard through the system InputMethodManager, and each method does
 * nothing when its context or activity is null.
 */
package com.app.pepperfry.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils
{
    public static void toggleKeyboard(Context context)
    {
        if (context == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null)
        {
            // This toggles: a hidden keyboard is shown and a visible one is hidden.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboard(Activity activity)
    {
        if (activity == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, taken here from the focused view; when nothing has focus
        // the keyboard is left alone.
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null)
        {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(),
                    0);
        }
    }

    public static void hideKeyboardForView(Context context, View view)
    {
        if (context == null) return;

        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A view not attached to a window has no token, so that case is skipped.
        if(inputMethodManager != null && view != null && view.getWindowToken() != null)
        {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
