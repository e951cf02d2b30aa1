package com.app.pepperfry.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class PfApplication_LifecycleAdapter implements GeneratedAdapter {
	final PfApplication application;

	PfApplication_LifecycleAdapter(PfApplication pfApplication) {
		this.application = pfApplication;
	}

	/**
	 * Bit 1 in the logger's count for "appStopped" marks that the method already ran for this
	 * event, so it is invoked once even when several routes reach it.
	 */
	public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		int alreadyCalled = 0;
		int hasLogger = logger != null ? 1 : 0;
		if (!onAny) {
			if (event == Lifecycle.Event.ON_PAUSE) {
				if (hasLogger != 0) {
					Integer calls = (Integer) logger.a.get("appStopped");
					int intValue = calls != null ? calls.intValue() : 0;
					if ((intValue & 1) != 0) {
						alreadyCalled = 1;
					}
					logger.a.put("appStopped", Integer.valueOf(intValue | 1));
					if (alreadyCalled == 0) {
						this.application.appStopped();
						return;
					}
					return;
				}
				// With no logger there is no duplicate tracking, so the call always happens.
				this.application.appStopped();
			}
		}
	}
}
