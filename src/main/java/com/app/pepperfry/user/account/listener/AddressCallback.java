/*
 * Result-or-cancel callback carrying data, a request code and a message.
 */
package com.app.pepperfry.user.account.listener;

public interface AddressCallback {

	void onResult(Object data, int reqCode, String message);

	void onCancel();

}
