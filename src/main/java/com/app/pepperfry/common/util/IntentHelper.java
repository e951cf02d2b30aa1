/*
 * Shows a long snackbar over an activity's content view with an "Open Cart" action. Tapping the
 * action dismisses the snackbar and then pushes a CartFragment onto the back stack through the
 * shared Navigator.
 */
package com.app.pepperfry.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.google.android.material.snackbar.Snackbar;

public final class IntentHelper
{
    /**
     * Dismisses first, so the snackbar is already closing when the listener opens the cart.
     */
    private static void dismissAndNotify(final Snackbar snackbar, final View.OnClickListener listener, final View view)
    {
        snackbar.dismiss();
        listener.onClick(view);
    }

    public static void showSnackbar(final Activity activity, final String text)
    {
        final View view = activity.findViewById(android.R.id.content);
        final int backgroundColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.colorPrimary_end);

        final String openCartText = "Open Cart";
        final View.OnClickListener listener = IntentHelper::openCart;
        final Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        if (StringUtils.isNonEmptyString(openCartText))
            snackbar.setAction(openCartText, v -> dismissAndNotify(snackbar, listener, v));
        snackbar.setActionTextColor(backgroundColor);

        final View snackbarView = snackbar.getView();
        // The message text is forced to white, and show() runs only when the snackbar has a view.
        if (snackbarView != null)
        {
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
        // Sets the minimum height to the bottom navigation bar height, after show() has been
        // called.
        snackbar.getView().setMinimumHeight((int) activity.getResources().getDimension(R.dimen.bottom_nav_height));
    }

    private static void openCart(View v)
    {
        // Passing true adds the cart to the back stack, so Back returns to the screen underneath.
        Navigator.getInstance().addFragment(CartFragment.newInstance("snackbar"), true);
    }

}
