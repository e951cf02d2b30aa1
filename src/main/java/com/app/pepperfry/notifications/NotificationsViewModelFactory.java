package com.app.pepperfry.notifications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b.e.b.i;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.notifications.NotificationsContract.NotificationRepository;

public final class NotificationsViewModelFactory implements ViewModelProvider.Factory {
    private final NotificationRepository repository;
    private final SchedulerProvider scheduler;

    public NotificationsViewModelFactory(NotificationRepository notificationRepository, SchedulerProvider schedulerProvider) {
        i.b(notificationRepository, "repo");
        i.b(schedulerProvider, "scheduler");
        this.repository = notificationRepository;
        this.scheduler = schedulerProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        i.b(cls, "modelClass");
        return (T) new NotificationsViewModel(this.repository, this.scheduler);
    }
}
