/*
 * Supplies NotificationsViewModel to ViewModelProvider. It carries the repository and scheduler
 * into the view model, whose constructor takes arguments that the provider cannot supply itself.
 */
package com.app.pepperfry.notifications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.notifications.NotificationsContract.NotificationRepository;

public final class NotificationsViewModelFactory implements ViewModelProvider.Factory {
    private final NotificationRepository repository;
    private final SchedulerProvider scheduler;

    public NotificationsViewModelFactory(NotificationRepository notificationRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(notificationRepository, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repository = notificationRepository;
        this.scheduler = schedulerProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        return (T) new NotificationsViewModel(this.repository, this.scheduler);
    }
}
