/*
 * Abstracts the three RxJava schedulers work runs on: computation, io and main thread.
 */
package com.app.pepperfry.network.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler mainThread();
}
