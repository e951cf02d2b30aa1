/*
 * Callback pair marking the start and end of a loading phase.
 */
package com.app.pepperfry.user.account.listener;

public interface LoadingCallback {

	void onStart();
	
	void onFinish();
}
