package com.app.pepperfry.notifications;

import b.a.u;
import b.e.b.i;

import com.google.gson.JsonSyntaxException;

import java.util.List;

final class NotificationsViewModel$b<T, R> implements io.a.d.e {
    public static final NotificationsViewModel$b INSTANCE = new NotificationsViewModel$b();

    NotificationsViewModel$b() {
    }

    @Override
    public final Object a(Object o) {
        try {
            Throwable th = (Throwable) o;
            i.b(th, "");
            if (th instanceof JsonSyntaxException) {
                return (List) u.a;
            }
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
