package com.app.pepperfry;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a device, driven from stdin: shows the visible views (class, id and text) of the
 * top activity, its dialog and an open popup, the toasts and notifications shown, and takes the commands
 * {@code tap ID|TEXT}, {@code type ID TEXT}, {@code scroll ID}, {@code link URL}, {@code open URL},
 * {@code push URL TEXT}, {@code back} and {@code quit} (or the end of stdin). Activities the app starts are
 * started in turn (see {@link App}); the camera, the gallery and the Google account answer theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class Shell {
    private final PrintStream out = System.out;
    private final App app = new App();
    private final android.app.Application device = org.robolectric.RuntimeEnvironment.getApplication();
    private final java.util.Set<android.app.Notification> posted = new java.util.HashSet<>();
    private int toasts;

    /** The backend stand-in starts before the application, which reads its address. */
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    @Test
    public void run() throws Exception {
        // The device's user accepts the permissions the manifest asks for, and its speaker plays any sound.
        org.robolectric.Shadows.shadowOf(device).grantPermissions(device.getPackageManager().getPackageInfo(
                device.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        app.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        print();
        String line;
        while ((line = in.readLine()) != null && !app.stack.isEmpty()) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "back": back(); break;
                    case "tap": tap(line.substring(4).trim()); break;
                    case "type": type(app.find(words[1]), words.length > 2 ? words[2] : ""); break;
                    case "scroll": scroll(app.find(words[1])); break;
                    case "link": link(line.substring(5).trim()); break;
                    case "open": app.open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(words[1])).addCategory(Intent.CATEGORY_BROWSABLE)); break;
                    case "push": push(words[1], words.length > 2 ? words[2] : ""); break;
                    default: out.println("? commands: tap ID|TEXT, type ID TEXT, scroll ID, link URL, open URL, push URL TEXT, back, quit"); continue;
                }
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            app.settle();
            answer();
            // The device's clock runs on while the user reads the screen, and it draws frames: delayed work (image
            // loads, timers) comes due and slides such as the drawer's move on.
            for (int frame = 0; frame < 32 && !app.stack.isEmpty(); frame++) {
                frame(app.top().getWindow().getDecorView());
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
            app.settle();
            print();
        }
    }

    /** The back key goes to the top window (an open popup or dialog closes first), to its focused view first. */
    private void back() {
        java.util.List<View> roots = app.roots();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    /** A tap on a view (on a link inside its text, a ClickableSpan, that link's click), else on a notification. */
    private void tap(String word) throws Exception {
        View view;
        try {
            view = app.find(word);
        } catch (IllegalArgumentException notOnScreen) {
            for (android.service.notification.StatusBarNotification shown : shade().getActiveNotifications()) {
                android.os.Bundle content = shown.getNotification().extras;
                if ((content.getCharSequence(android.app.Notification.EXTRA_TITLE) + " " + content.getCharSequence(android.app.Notification.EXTRA_TEXT)).contains(word)) {
                    shade().cancel(shown.getTag(), shown.getId());
                    app.open(org.robolectric.Shadows.shadowOf(shown.getNotification().contentIntent).getSavedIntent());
                    return;
                }
            }
            throw notOnScreen;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) ((TextView) view).getText();
            int at = text.toString().toLowerCase().indexOf(word.toLowerCase());
            android.text.style.ClickableSpan[] links = at < 0 ? new android.text.style.ClickableSpan[0]
                    : text.getSpans(at, at + word.length(), android.text.style.ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(view);
                return;
            }
        }
        if (view instanceof android.widget.AutoCompleteTextView || view instanceof android.widget.Spinner) {
            // A finger on a drop-down touches it (down, up); the field opens its list on the touch itself.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            return;
        }
        App.click(view);
    }

    /** Text into a field; on a star rating, the number of the star tapped; on a seek bar, where the drag ends. */
    private static void type(View view, String text) {
        if (view instanceof android.widget.RatingBar) ((android.widget.RatingBar) view).setRating(Float.parseFloat(text));
        else if (view instanceof android.widget.SeekBar) {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(view, "onStartTrackingTouch");
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, view, "setProgressInternal",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(text)),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false));
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(view, "onStopTrackingTouch");
        }
        else ((EditText) view).setText(text);
    }

    /** The device delivers a push to the app's push receiver, with the extras its sender set (words KEY=VALUE). */
    private void push(String url, String text) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(device.getPackageName()).putExtra("targetUrl", url);
        StringBuilder words = new StringBuilder();
        for (String word : text.split("\\s+")) {
            if (word.matches("\\w+=.*")) push.putExtra(word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
            else words.append(words.length() > 0 ? " " : "").append(word);
        }
        device.sendBroadcast(push.putExtra("title", words.toString()).putExtra("message", words.toString()));
    }

    private android.app.NotificationManager shade() {
        return (android.app.NotificationManager) device.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** The device's own apps answer what the app asks of them: the camera, the gallery and the Google account. */
    private void answer() throws Exception {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult asked; !app.stack.isEmpty()
                && (asked = org.robolectric.Shadows.shadowOf(app.top()).getNextStartedActivityForResult()) != null; ) {
            Intent result = new Intent();
            if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
                App.photo(device.getContentResolver().openOutputStream(asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)));
            } else if (Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()) || Intent.ACTION_PICK.equals(asked.intent.getAction())) {
                java.io.File picked = new java.io.File(device.getExternalFilesDir(null), "gallery.jpg");
                App.photo(new java.io.FileOutputStream(picked));
                result.setData(android.net.Uri.fromFile(picked));
            } else if (com.google.android.gms.auth.api.signin.GoogleSignInClient.ACTION.equals(asked.intent.getAction())) {
                // The device's one Google account.
                result.putExtra("id", "g-7001").putExtra("email", "neha.device@example.com").putExtra("given_name", "Neha")
                        .putExtra("family_name", "Menon").putExtra("id_token", "device-token");
            } else {
                continue;
            }
            org.robolectric.Shadows.shadowOf(app.top()).receiveResult(asked.intent, android.app.Activity.RESULT_OK, result);
            app.settle();
        }
    }

    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A swipe up on a list or scroll view: it moves one screenful on. */
    private static void scroll(View view) {
        if (view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).scrollListBy(view.getHeight());
        } else {
            view.scrollBy(0, view.getHeight());
        }
    }

    /** A tap on a link of the web page on screen: its page's client hears of the URL first, as a renderer's tap does. */
    private void link(String url) {
        android.webkit.WebView page = (android.webkit.WebView) find(app.top().getWindow().getDecorView(), android.webkit.WebView.class);
        if (page == null) throw new IllegalArgumentException("no web page on screen");
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(page).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(page, url)) page.loadUrl(url);
    }

    private static View find(View view, Class<?> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print() {
        if (app.stack.isEmpty()) {
            out.println("== (no activity: the app has closed)");
            return;
        }
        out.println("== " + app.top().getClass().getSimpleName());
        for (View root : app.roots()) print(root, 1);
        java.util.List<android.widget.Toast> shown = org.robolectric.Shadows.shadowOf(device).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            out.println("  toast \"" + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(shown.get(toasts)), "text") + "\"");
        }
        for (android.service.notification.StatusBarNotification each : shade().getActiveNotifications()) {
            android.os.Bundle content = each.getNotification().extras;
            if (posted.add(each.getNotification())) {
                out.println("  notification \"" + content.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \""
                        + content.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\" [tap]");
            }
        }
        out.println("==");
        out.flush();
    }

    /** " picture", and the resource name of the picture where it came from the resources; empty with no picture
     *  (no drawable, or a bitmap drawable holding no bitmap). */
    private static String picture(android.widget.ImageView view) {
        android.graphics.drawable.Drawable drawable = view.getDrawable();
        if (drawable == null || drawable instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() == null) return "";
        int id = org.robolectric.Shadows.shadowOf(drawable).getCreatedFromResId();
        try {
            return id == -1 ? " picture" : " picture " + view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return " picture";
        }
    }

    private void print(View view, int depth) {
        if (!view.isShown()) return;
        String id = App.idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text == null || text.length() == 0) text = App.hint(view);
        boolean worth = id != null || (text != null && text.length() > 0);
        if (worth) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(view.getClass().getSimpleName());
            if (id != null) line.append(" #").append(id);
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            if (view instanceof android.widget.ImageView) line.append(picture((android.widget.ImageView) view));
            if (view.isClickable()) line.append(" [tap]");
            out.println(line);
        }
        if (view instanceof android.webkit.WebView) {
            // The page is not drawn here: its links are listed, for the link command.
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL();
            java.util.regex.Matcher href = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(page == null ? "" : page.data);
            while (href.find()) out.println("  ".repeat(depth + 1) + "link " + href.group(1));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), worth ? depth + 1 : depth);
        }
    }

}
