/*
 * Numbers each Notification in a list by its place, from 0 for the first up to size minus one, and
 * returns the same list so it can pass on down an RxJava chain.
 */
package com.app.pepperfry.notifications;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.data.notification.Notification;

import java.util.List;

final class NotificationsViewModel$c<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final NotificationsViewModel$c INSTANCE = new NotificationsViewModel$c();

    NotificationsViewModel$c() {
    }

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        Intrinsics.checkParameterIsNotNull(list, "");
        int index = 0;
        for (Object item : list) {
            int next = index + 1;
            // index turns negative only after passing Integer.MAX_VALUE, which Kotlin reports as
            // an index overflow.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            ((Notification) item).setPosition(index);
            index = next;
        }
        return list;
    }
}
