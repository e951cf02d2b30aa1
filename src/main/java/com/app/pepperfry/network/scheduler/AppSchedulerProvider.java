/*
 * Supplies the standard RxJava schedulers: the shared computation and io pools and the Android
 * main-thread scheduler. Code typed on SchedulerProvider can receive this or any other
 * implementation.
 */
package com.app.pepperfry.network.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public final Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public final Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public final Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
