/*
 * Wraps two private SharedPreferences files, each created on first use from the application
 * instance. One holds app-wide values read and written by key. The other holds the signed-in
 * user's profile and recent search terms. saveUser writes the profile and also points the cart
 * session and both crash reporters at that user; getUser rebuilds the profile only when an id is
 * stored. clearSession resets in-memory caches, the cart id and a rating flag, and deletes
 * notifications in the background, but leaves the stored profile for clearUserPrefs to remove.
 */
package com.app.pepperfry.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.data.notification.NotificationDb;
import com.app.pepperfry.session.CartSession;
import com.app.pepperfry.store.ItemStore;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.SessionCache;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PrefUtils
{
    private static final String logTag = "com.pepperfry.app." + PrefUtils.class.getSimpleName();
    private static SharedPreferences defaultPrefs;
    private static SharedPreferences userPrefs;

    public static String getDeviceId()
    {
        // A stored "dd" value wins; otherwise the system ANDROID_ID is returned, and nothing is
        // saved.
        return defaultPrefs().getString("dd", Settings.Secure.getString(PfApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static SharedPreferences defaultPrefs()
    {
        if (defaultPrefs == null)
        {
            defaultPrefs = PfApplication
                    .getInstance()
                    .getSharedPreferences("com.pepperfry.app.", Context.MODE_PRIVATE);
        }
        return defaultPrefs;
    }

    private static SharedPreferences userPrefs()
    {
        if (userPrefs == null)
        {
            userPrefs = PfApplication
                    .getInstance()
                    .getSharedPreferences("pepperfry.user", Context.MODE_PRIVATE);
        }
        return userPrefs;
    }

    public static boolean contains(String key)
    {
        return defaultPrefs().contains(key);
    }

    public static void putString(String key, String value)
    {
        // apply() writes to disk asynchronously, while readers of the same preferences see the new
        // value at once.
        defaultPrefs().edit().putString(key, value).apply();
    }

    /**
     * Getters return 0, 0L, "" or false for missing keys, so a missing key looks like a stored
     * default; use contains to tell them apart.
     */
    public static int getInt(String key)
    {
        return defaultPrefs().getInt(key, 0);
    }

    public static void putInt(String key, int value)
    {
        defaultPrefs()
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static void putLong(String key, long value)
    {
        defaultPrefs()
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static long getLong(String key)
    {
        return defaultPrefs().getLong(key, 0);
    }

    public static String getString(String key)
    {
        return defaultPrefs().getString(key, "");
    }

    public static void putBoolean(String key, boolean value)
    {
        defaultPrefs()
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static boolean getBoolean(String key)
    {
        return defaultPrefs().getBoolean(key, false);
    }

    public static void saveUser(final UserModel user)
    {
        final SharedPreferences.Editor editor = userPrefs().edit();
        // A null value removes its key; a null entityId therefore drops user.id, and getUser then
        // returns null.
        editor.putString("user.id", user.entityId);
        editor.putString("user.email", user.email);
        editor.putString("user.first_name", user.firstName);
        editor.putString("user.last_name", user.lastName);
        editor.putString("user.mobile", user.mobile);
        editor.putString("user.gender", user.gender);
        editor.putString("user.about_me", user.aboutMe);
        editor.apply();

        // The cart session id is set to the user's id.
        CartSession.setCartId(user.entityId);
        Crashlytics.setUserName(user.getFullName());
        Crashlytics.setUserEmail(user.email);
        Bugsnag.setUserName(user.getFullName());
        Bugsnag.setUserEmail(user.email);
    }

    public static void clearSession()
    {
        SessionCache.getInstance().clearUser();
        SessionCache.getInstance().clearCart();
        // Notification rows are deleted on a background task, and the rest of clearSession does
        // not wait for that to finish.
        AsyncTask.execute(PrefUtils::deleteNotifications);
        CartSession.setCartId((String) null);
        defaultPrefs()
                .edit()
                .remove("rating_play_store_done")
                .apply();
        ItemStore.getInstance().items.clear();
    }

    private static void deleteNotifications()
    {
        NotificationDb.getInstance(PfApplication.getInstance()).notificationDao().deleteAll();
    }

    public static UserModel getUser()
    {
        // user.id marks a saved profile; any other field that is missing comes back as "".
        if (!userPrefs().contains("user.id"))
        {
            return null;
        }

        final UserModel user = new UserModel('\0');
        user.entityId = userPrefs().getString("user.id", "");
        user.email = userPrefs().getString("user.email", "");
        user.mobile = userPrefs().getString("user.mobile", "");
        user.firstName = userPrefs().getString("user.first_name", "");
        user.lastName = userPrefs().getString("user.last_name", "");
        user.gender = userPrefs().getString("user.gender", "");
        user.aboutMe = userPrefs().getString("user.about_me", "");

        return user;
    }

    /** Removes every app-wide value ("com.pepperfry.app."); the stored profile stays. */
    public static void clear()
    {
        defaultPrefs().edit().clear().apply();
    }

    public static void clearUserPrefs()
    {
        // Removes the stored profile and the recent search terms together.
        userPrefs().edit().clear().apply();
    }

    public static void addRecentSearchTerm(String term)
    {
        if (term == null) return;

        // Copied into a new set because the set returned by getStringSet must not be modified; a
        // repeated term adds nothing, and no order is kept.
        final Set<String> terms = new HashSet<>(getRecentSearchTerms());
        terms.add(term);

        final SharedPreferences.Editor editor = userPrefs().edit();
        editor.putStringSet("recently_search_terms", terms);
        editor.apply();
    }

    public static List<String> getRecentSearchTerms()
    {
        // Returns a new list on each call, ordered by the set's iteration rather than by how
        // recent each term is.
        final Set<String> set = userPrefs().getStringSet("recently_search_terms", new HashSet<>());
        if (set != null) return new ArrayList<>(set);
        return new ArrayList<>();
    }
}
