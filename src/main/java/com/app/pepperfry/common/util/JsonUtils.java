package com.app.pepperfry.common.util;

import android.text.TextUtils;

import com.app.pepperfry.base.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

public final class JsonUtils
{
    private static Gson gson;

    /**
     * A null or empty string returns null instead of reaching Gson.
     */
    public static <T> T fromJson(String jsonString, Class<T> cls)
    {
        if (TextUtils.isEmpty(jsonString))
        {
            return null;
        }
        return getGson().fromJson(jsonString, cls);
    }

    public static <T> T fromJsonType(String jsonString, TypeToken<T> typeToken) throws JsonParseException
    {
        if (TextUtils.isEmpty(jsonString))
        {
            return null;
        }
        return getGson().fromJson(jsonString, typeToken.getType());
    }

    /**
     * Reuses the shared Gson from NetworkManager; while that is still null, each call looks it up
     * again.
     */
    public static Gson getGson()
    {
        if (gson == null)
            gson = NetworkManager.gson;
        return gson;
    }
}
