/*
 * Holds the notification list the screen shows. A MediatorLiveData watches the repository's
 * notifications LiveData and republishes only the entries whose body passes isNotNullOrEmpty. The
 * allNotifications Lazy yields that same mediator. Static accessors give the separate $d and $e
 * consumer classes reach to the loading LiveData, error handling, repository and mediator: $d
 * hides loading and stores lists, and $e reports errors.
 */
package com.app.pepperfry.notifications;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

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
    static final kotlin.reflect.KProperty[] delegatedProperties = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), "allNotifications",
            "getAllNotifications()Landroidx/lifecycle/LiveData;"))};
    final SchedulerProvider scheduler;
    final NotificationRepository repository;
    /**
     * Filtered copy of the repository's list, set only by the observer registered in the
     * constructor; getNotifications reads it.
     */
    final MediatorLiveData<List<Notification>> notificationsLiveData;
    final Lazy allNotifications;

    public NotificationsViewModel(NotificationRepository notificationRepository, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(notificationRepository, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repository = notificationRepository;
        this.scheduler = schedulerProvider;
        this.notificationsLiveData = new MediatorLiveData();
        final class AllNotificationsInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                return getNotificationsLiveData(NotificationsViewModel.this);
            }

            AllNotificationsInitializer() {
                super(0);
            }
        }
        // lazy runs the initializer on the first read of allNotifications and keeps the result,
        // which is the notificationsLiveData instance itself, so both names share one stream.
        this.allNotifications = LazyKt.lazy((kotlin.jvm.functions.Function0) new AllNotificationsInitializer());
        // The source is registered once, at construction. The mediator only listens to it while
        // the mediator has an active observer, so nothing is filtered until the screen observes.
        notificationsLiveData.addSource(repository.getNotifications(), (Observer) new Observer() {
            @Override
            public final void onChanged(Object o) {
                List list = (List) o;
                Intrinsics.checkExpressionValueIsNotNull((Object) list, "");
                // A new list is built on each change, so the repository's list is left as it is.
                // For example, three entries with one failing body yield a two-element list in the
                // original order.
                Collection arrayList = new ArrayList();
                for (Object obj : list) {
                    if (PrimitiveExtensions.isNotNullOrEmpty(((Notification) obj).getBody())) {
                        arrayList.add(obj);
                    }
                }
                // setValue needs the main thread; LiveData delivers onChanged there, so this call
                // meets that rule.
                notificationsLiveData.setValue((List) arrayList);
            }
        });
    }

    /**
     * getLoadingMutable and handleError are inherited from BaseViewModel; these static wrappers
     * let the $d and $e consumers call them.
     */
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

    /**
     * Before the mediator has received any value, getValue returns null; an empty list is returned
     * then, so callers never get null.
     */
    public final List<Notification> getNotifications() {
        List<Notification> list = (List) this.notificationsLiveData.getValue();
        return list != null ? list : (List) CollectionsKt.emptyList();
    }
}
