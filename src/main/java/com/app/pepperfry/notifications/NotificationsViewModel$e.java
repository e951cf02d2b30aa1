package com.app.pepperfry.notifications;

import b.e.b.i;

final class NotificationsViewModel$e<T> implements io.a.d.d_2 {
    final NotificationsViewModel viewModel;

    NotificationsViewModel$e(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final void a(Object o) {
        Throwable th = (Throwable) o;
        i.a((Object) th, "");
        NotificationsViewModel.onError(viewModel, th);
    }
}
