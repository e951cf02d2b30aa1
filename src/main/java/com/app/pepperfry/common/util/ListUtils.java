/*
 * Small null helpers: checkNotNull throws NullPointerException on null, and isNonEmpty is false
 * for a null or empty list.
 */
package com.app.pepperfry.common.util;

import java.util.List;

public final class ListUtils
{
    public static <T> void checkNotNull(T object)
    {
        if (object == null)
        {
            throw new NullPointerException("Null check fails");
        }
    }

    public static <E> boolean isNonEmpty(List<E> list)
    {
        return list != null && !list.isEmpty();
    }
}
