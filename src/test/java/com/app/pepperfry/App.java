package com.app.pepperfry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a device for the launcher and the tests: the backend stand-in, the activities
 * the app starts (results go back to the one that asked), finding views by id or text, and tapping.
 */
public final class App {
    public static BackendServer server;
    private static App last;
    private static android.app.Application installed;
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> started = new ArrayDeque<>();

    /** Starts the backend stand-in once and points the app at it; call before the application starts. */
    public static synchronized BackendServer startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
        }
        System.setProperty("app.backend", server.url());
        // The Places stand-in suggests the places the backend knows ("Bandra, Mumbai": place, then city).
        List<com.google.android.libraries.places.api.model.AutocompletePrediction> places = new ArrayList<>();
        for (com.google.gson.JsonElement place : server.state.getAsJsonObject("studios").getAsJsonArray("places")) {
            String[] name = place.getAsJsonObject().get("name").getAsString().split(", ", 2);
            places.add(com.google.android.libraries.places.api.model.AutocompletePrediction.builder(place.getAsJsonObject()
                    .get("place_id").getAsString()).setPrimaryText(name[0]).setSecondaryText(name.length > 1 ? name[1] : "").build());
        }
        com.google.android.libraries.places.api.Places.setPlaces(places);
        // A JVM host has no native library directory: image decoding libraries are not loaded.
        com.facebook.soloader.SoLoader.setInTestMode();
        return server;
    }

    /**
     * A fresh install for this test's application: the app keeps its preferences in statics, which
     * outlive one test's application. A launch does it unless the test did it first (to save a user).
     */
    public static void freshInstall() throws Exception {
        for (String name : new String[]{"defaultPrefs", "userPrefs"}) {
            java.lang.reflect.Field f = com.app.pepperfry.common.util.PrefUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        installed = RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public App launch() throws Exception {
        return launch(new Intent());
    }

    /** Starts the launcher activity with the given intent's data and extras, as a link or a push opens the app. */
    public App launch(Intent with) throws Exception {
        // Each launch is a fresh start of the program: the activities of the one before end, and
        // the process-wide main view model no longer holds the config that start loaded.
        while (last != null && !last.stack.isEmpty()) {
            try {
                last.stack.pop().pause().stop().destroy();
            } catch (RuntimeException e) {
                // already torn down with the test that started it
            }
        }
        last = this;
        com.app.pepperfry.main.MainDependencies.getVm3().getConfigLiveData().setValue(null);
        if (installed != RuntimeEnvironment.getApplication()) freshInstall();
        // A device has an ANDROID_ID; the app sends it as its device id.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.fillIn(with, 0);
        start(launcher);
        return this;
    }

    public Activity top() {
        return stack.peek().get();
    }

    /**
     * An intent from outside the app (a tapped link, a notification) goes to the activity the manifest
     * resolves it to; a running singleTask activity comes to the top and takes it as a new intent.
     */
    public void open(Intent intent) throws Exception {
        android.content.pm.ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (to == null) throw new IllegalArgumentException("no activity of the app opens " + intent);
        intent.setClassName(to.activityInfo.packageName, to.activityInfo.name);
        ActivityController<? extends Activity> running = null;
        for (ActivityController<? extends Activity> each : stack) {
            if (each.get().getClass().getName().equals(to.activityInfo.name)) running = each;
        }
        if (running == null || to.activityInfo.launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            start(intent);
            return;
        }
        while (stack.peek() != running) {
            stack.pop().pause().stop().destroy();
            started.pop();
        }
        running.newIntent(intent);
        settle();
    }

    public void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        started.push(intent);
        settle();
    }

    /** Runs the main looper until the app is quiet, starting and finishing activities as it asks. */
    public void settle() throws Exception {
        for (int quiet = 0; quiet < 5; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
            boolean changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && !stack.isEmpty()) {
                start(next);
                changed = true;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                Intent request = started.pop();
                if (!stack.isEmpty()) {
                    shadowOf(top()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                changed = true;
            }
            quiet = changed || !server.idle() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        roots.add(top().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        // An open drop-down list or popup menu is a window of its own, over the screen.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView().getRootView());
        return roots;
    }

    static String idName(View view) {
        // Ids a view was given in code (below the resource range) have no names.
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A visible view whose id name is the word, else whose text is it, else whose text contains it, else whose hint
     * contains it; the top window's first, or with {@code #N} after the word (galleryImage#2) the Nth.
     */
    public View find(String word) {
        java.util.regex.Matcher counted = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(word);
        String w = counted.matches() ? counted.group(1) : word;
        int nth = counted.matches() ? Integer.parseInt(counted.group(2)) : 1;
        List<View> all = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), all);
        List<java.util.function.Predicate<View>> ways = List.of(
                v -> w.equals(idName(v)),
                v -> v instanceof TextView && w.equalsIgnoreCase(((TextView) v).getText().toString().trim()),
                v -> v instanceof TextView && ((TextView) v).getText().toString().toLowerCase().contains(w.toLowerCase()),
                v -> hint(v) != null && hint(v).toString().toLowerCase().contains(w.toLowerCase()));
        for (java.util.function.Predicate<View> way : ways) {
            List<View> found = new ArrayList<>();
            for (View v : all) if (way.test(v)) found.add(v);
            if (found.size() >= nth) return found.get(nth - 1);
            if (!found.isEmpty()) break;
        }
        throw new IllegalArgumentException("no visible view " + word);
    }

    /** The words an empty field shows: its hint, or that of the text input layout around it. */
    public static CharSequence hint(View view) {
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        for (android.view.ViewParent up = view.getParent(); view instanceof android.widget.EditText && (hint == null || hint.length() == 0)
                && up != null; up = up.getParent()) {
            if (up instanceof com.google.android.material.textfield.TextInputLayout) hint = ((com.google.android.material.textfield.TextInputLayout) up).getHint();
        }
        return hint;
    }

    private static void collect(View view, List<View> all) {
        if (!view.isShown()) return;
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    /** Clicks the view, or the nearest ancestor that takes clicks, or the list row it lies in. */
    public static void click(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                // A row of a list view: the list takes the click for its row.
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
    }

    /** Writes a small plain image, as a camera or a gallery gives one. */
    public static void photo(java.io.OutputStream to) throws java.io.IOException {
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        image.eraseColor(android.graphics.Color.LTGRAY);
        try (java.io.OutputStream out = to) {
            image.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Launches with the intent and waits for onboarding, which follows the config answer (maybe after the first quiet spell). */
    public static App onboarding(Intent with) throws Exception {
        App app = new App().launch(with);
        for (int i = 0; i < 50 && !(app.top() instanceof com.app.pepperfry.home.ui.OnBoardingActivity); i++) {
            Thread.sleep(100);
            app.settle();
        }
        return app;
    }

    /** A fresh install started and past the onboarding: MainActivity with the home tabs. */
    public static App home() throws Exception {
        App app = onboarding(new Intent());
        click(app.find("tvSkip"));
        app.settle();
        return app;
    }

    /** Opens the drawer as a user does (reselecting the Home tab), lets it slide open, taps the item and lets it slide shut. */
    public void drawer(String item) throws Exception {
        click(((ViewGroup) find("bottomNavigation")).getChildAt(0));
        slideDrawer();
        try {
            find(item);
        } catch (IllegalArgumentException belowTheScreen) {
            android.widget.ListView menu = (android.widget.ListView) find("lvMenu");
            menu.setSelection(menu.getCount() - 1);
            settle();
        }
        click(find(item));
        slideDrawer();
    }

    /** The drawer slides on the frames a device draws; until it is shut it takes the back press. */
    private void slideDrawer() throws Exception {
        androidx.drawerlayout.widget.DrawerLayout drawer = top().findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 40; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        settle();
    }
}
