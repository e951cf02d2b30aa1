/*
 * Consumer for a fetched notification list. It first hides the view model's loading indicator and
 * then stores the list in the repository. It reaches both through the view model's static
 * accessors, since it is a separate class.
 */
package com.app.pepperfry.notifications;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.base.util.RemoteResponseExtensions;
import com.app.pepperfry.notifications.NotificationsContract.NotificationRepository;

import java.util.List;

final class NotificationsViewModel$d<T> implements io.reactivex.functions.Consumer {
    final NotificationsViewModel viewModel;

    NotificationsViewModel$d(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        RemoteResponseExtensions.hideLoading(NotificationsViewModel.getLoading(viewModel));
        NotificationRepository repository = NotificationsViewModel.getRepository(viewModel);
        // The list is required to be non-null before it is handed to setNotifications.
        Intrinsics.checkExpressionValueIsNotNull((Object) list, "");
        repository.setNotifications(list);
    }
}
