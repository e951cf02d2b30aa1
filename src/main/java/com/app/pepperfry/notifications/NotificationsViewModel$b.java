/*
 * Maps an error in an RxJava stream to a fallback value. A JsonSyntaxException becomes an empty
 * list, so a payload that fails to parse yields no items; any other throwable is rethrown. One
 * stateless INSTANCE serves every caller.
 */
package com.app.pepperfry.notifications;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonSyntaxException;

import java.util.List;

final class NotificationsViewModel$b<T, R> implements io.reactivex.functions.Function {
    public static final NotificationsViewModel$b INSTANCE = new NotificationsViewModel$b();

    NotificationsViewModel$b() {
    }

    @Override
    public final Object apply(Object o) {
        try {
            Throwable th = (Throwable) o;
            Intrinsics.checkParameterIsNotNull(th, "");
            if (th instanceof JsonSyntaxException) {
                return (List) CollectionsKt.emptyList();
            }
            throw th;
        } catch (Throwable thrown) {
            // sneakyThrow lets the original throwable leave apply unwrapped, even a checked one,
            // although apply declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
