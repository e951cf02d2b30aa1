package com.app.pepperfry.notifications;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import b.a.u;
import b.e.b.i;
import b.e.b.j;
import b.e.b.m;
import b.e.b.o;
import b.f_2;
import b.g_2;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.data.notification.Notification;
import com.app.pepperfry.notifications.NotificationsContract.NotificationRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NotificationsViewModel extends BaseViewModel {
    // Property metadata for the lazily created "allNotifications" LiveData
    static final b.h.e[] delegatedProperties = {(b.h.e) o.a(new m(o.a(NotificationsViewModel.class), "allNotifications",
            "getAllNotifications()Landroidx/lifecycle/LiveData;"))};
    final SchedulerProvider scheduler;
    final NotificationRepository repository;
    final MediatorLiveData<List<Notification>> notificationsLiveData;
    final f_2 allNotifications;

    public NotificationsViewModel(NotificationRepository notificationRepository, SchedulerProvider schedulerProvider) {
        super();
        i.b(notificationRepository, "repo");
        i.b(schedulerProvider, "scheduler");
        this.repository = notificationRepository;
        this.scheduler = schedulerProvider;
        this.notificationsLiveData = new MediatorLiveData();
        final class AllNotificationsInitializer extends j implements b.e.a.a_2 {
            @Override
            public final Object d_() {
                return getNotificationsLiveData(NotificationsViewModel.this);
            }

            AllNotificationsInitializer() {
                super(0);
            }
        }
        this.allNotifications = g_2.a((b.e.a.a_2) new AllNotificationsInitializer());
        notificationsLiveData.addSource(repository.getNotifications(), (Observer) new Observer() {
            @Override
            public final void onChanged(Object o) {
                List list = (List) o;
                i.a((Object) list, "");
                Collection arrayList = new ArrayList();
                for (Object obj : list) {
                    if (PrimitiveExtensions.isNullOrEmpty(((Notification) obj).getBody())) {
                        arrayList.add(obj);
                    }
                }
                notificationsLiveData.setValue((List) arrayList);
            }
        });
    }

    public static final MutableLiveData getLoading(NotificationsViewModel viewModel) {
        return viewModel.getLoadingMutable();
    }

    public static final void onError(NotificationsViewModel viewModel, Throwable th) {
        viewModel.handleError(th);
    }

    public static final NotificationRepository getRepository(NotificationsViewModel viewModel) {
        return viewModel.repository;
    }

    public static final MediatorLiveData getNotificationsLiveData(NotificationsViewModel viewModel) {
        return viewModel.notificationsLiveData;
    }

    public final List<Notification> getNotifications() {
        List<Notification> list = (List) this.notificationsLiveData.getValue();
        return list != null ? list : (List) u.a;
    }
}
