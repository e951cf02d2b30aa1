/*
 * Passes lifecycle events on to PfApplication: only an ON_PAUSE event outside an onAny pass
 * reaches appStopped, and every other event is ignored.
 */
package com.app.pepperfry.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PfApplication_LifecycleAdapter implements GeneratedAdapter {
	final PfApplication application;

	PfApplication_LifecycleAdapter(PfApplication pfApplication) {
		this.application = pfApplication;
	}

	public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		int hasLogger = logger != null ? 1 : 0;
		if (!onAny) {
			if (event == Lifecycle.Event.ON_PAUSE) {
				if (hasLogger != 0) {
					// The logger approves a method once per dispatch, so a repeat call for the
					// same event returns without running appStopped again.
					if (logger.approveCall("appStopped", 1)) {
						this.application.appStopped();
						return;
					}
					return;
				}
				this.application.appStopped();
			}
		}
	}
}
