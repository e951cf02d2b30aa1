package com.app.pepperfry.notifications;

import b.e.b.i;

import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.notifications.NotificationsContract.NotificationRepository;

import java.util.List;

final class NotificationsViewModel$d<T> implements io.a.d.d_2 {
    final NotificationsViewModel viewModel;

    NotificationsViewModel$d(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final void a(Object o) {
        List list = (List) o;
        RemoteResponseExtensions.hideLoading(NotificationsViewModel.getLoading(viewModel));
        NotificationRepository repository = NotificationsViewModel.getRepository(viewModel);
        i.a((Object) list, "");
        repository.setNotifications(list);
    }
}
