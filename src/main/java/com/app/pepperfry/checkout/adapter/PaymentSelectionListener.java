/*
 * Declares two callbacks: one takes a key and value string pair, the other a position.
 */
package com.app.pepperfry.checkout.adapter;

public interface PaymentSelectionListener {
    void onKeySelected(String key, String value);

    void onPositionSelected(int position);
}
