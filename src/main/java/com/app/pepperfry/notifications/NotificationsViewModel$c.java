package com.app.pepperfry.notifications;

import b.e.b.i;

import com.app.pepperfry.data.notification.Notification;

import java.util.List;

final class NotificationsViewModel$c<T, R> implements io.a.d.e<T, R> {
    public static final NotificationsViewModel$c INSTANCE = new NotificationsViewModel$c();

    NotificationsViewModel$c() {
    }

    @Override
    public final Object a(Object o) {
        List list = (List) o;
        i.b(list, "");
        int index = 0;
        for (Object item : list) {
            int next = index + 1;
            if (index < 0) {
                b.a.i.a();
            }
            ((Notification) item).setPosition(index);
            index = next;
        }
        return list;
    }
}
