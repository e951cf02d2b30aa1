/*
 * Callback that reports progress as a position out of a total.
 */
package com.app.pepperfry.checkout.payu;

public interface PayuProgressListener {
    public void onProgress(int position, int total);
}
