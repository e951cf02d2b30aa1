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
 * top activity and its dialog, and takes the commands {@code tap ID|TEXT}, {@code type ID TEXT}, {@code scroll ID},
 * {@code back} and {@code quit}. Activities the app starts are started in turn (see {@link App}).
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
                    default: out.println("? commands: tap ID|TEXT, type ID TEXT, scroll ID, back, quit"); continue;
                }
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            app.settle();
            // The device's clock runs on while the user reads the screen: delayed work (image loads, timers) comes due.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            app.settle();
            print();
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
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), worth ? depth + 1 : depth);
        }
    }

}
