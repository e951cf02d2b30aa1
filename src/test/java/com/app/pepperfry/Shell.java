package com.app.pepperfry;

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
 * top activity and its dialog, and takes the commands {@code tap ID|TEXT}, {@code type ID TEXT},
 * {@code scroll ID}, {@code link URL}, {@code back} and {@code quit}. Activities the app starts are started in turn (see {@link App}).
 */
@RunWith(RobolectricTestRunner.class)
public class Shell {
    private final PrintStream out = System.out;
    private final App app = new App();

    /** The backend stand-in starts before the application, which reads its address. */
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    @Test
    public void run() throws Exception {
        // The device's user accepts the permissions the manifest asks for, and its speaker plays any sound.
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(application).grantPermissions(application.getPackageManager().getPackageInfo(
                application.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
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
                    case "back": app.top().onBackPressed(); break;
                    case "tap": App.click(app.find(line.substring(4).trim())); break;
                    case "type": ((EditText) app.find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                    case "scroll": scroll(app.find(words[1])); break;
                    case "link": link(line.substring(5).trim()); break;
                    default: out.println("? commands: tap ID|TEXT, type ID TEXT, scroll ID, link URL, back, quit"); continue;
                }
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            app.settle();
            // The device's clock runs on while the user reads the screen, and it draws frames: delayed work (image
            // loads, timers) comes due and slides such as the drawer's move on.
            for (int frame = 0; frame < 30 && !app.stack.isEmpty(); frame++) {
                frame(app.top().getWindow().getDecorView());
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
            app.settle();
            print();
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
        out.println("==");
        out.flush();
    }

    private void print(View view, int depth) {
        if (!view.isShown()) return;
        String id = App.idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text == null || text.length() == 0) text = view instanceof TextView ? ((TextView) view).getHint() : null;
        boolean worth = id != null || (text != null && text.length() > 0);
        if (worth) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(view.getClass().getSimpleName());
            if (id != null) line.append(" #").append(id);
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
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
