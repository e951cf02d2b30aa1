/*
 * Consumer for stream errors: each throwable goes to the view model's onError accessor, which
 * passes it to handleError.
 */
package com.app.pepperfry.notifications;

import kotlin.jvm.internal.Intrinsics;

final class NotificationsViewModel$e<T> implements io.reactivex.functions.Consumer {
    final NotificationsViewModel viewModel;

    NotificationsViewModel$e(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        // A null throwable fails this check before onError is reached.
        Intrinsics.checkExpressionValueIsNotNull((Object) th, "");
        NotificationsViewModel.onError(viewModel, th);
    }
}
