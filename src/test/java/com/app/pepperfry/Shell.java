package com.app.pepperfry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a device, driven from stdin: shows the visible views (class, id and text) of the
 * top activity and its dialog, and takes the commands {@code tap ID|TEXT}, {@code type ID TEXT},
 * {@code back} and {@code quit}. Activities the app starts are started in turn; results go back to
 * the activity that asked for them.
 */
@RunWith(RobolectricTestRunner.class)
public class Shell {
    private static final BackendServer server = new BackendServer();
    private final PrintStream out = System.out;

    /** The backend stand-in starts before the application, which reads its address. */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("app.backend", server.start(0));
    }
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> started = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        print();
        String line;
        while ((line = in.readLine()) != null && !stack.isEmpty()) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "back": top().onBackPressed(); break;
                    case "tap": click(find(line.substring(4).trim())); break;
                    case "type": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                    default: out.println("? commands: tap ID|TEXT, type ID TEXT, back, quit"); continue;
                }
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            settle();
            print();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        started.push(intent);
        settle();
    }

    /** Runs the main looper until the app is quiet, starting and finishing activities as it asks. */
    private void settle() throws Exception {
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

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        roots.add(top().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    private void print() {
        if (stack.isEmpty()) {
            out.println("== (no activity: the app has closed)");
            return;
        }
        out.println("== " + top().getClass().getSimpleName());
        for (View root : roots()) print(root, 1);
        out.println("==");
        out.flush();
    }

    private void print(View view, int depth) {
        if (!view.isShown()) return;
        String id = idName(view);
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

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A visible view whose id name is the word, else the first whose text is it, else contains it. */
    private View find(String word) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) collect(root, all);
        for (View v : all) if (word.equals(idName(v))) return v;
        for (View v : all) if (v instanceof TextView && word.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().toLowerCase().contains(word.toLowerCase())) return v;
        throw new IllegalArgumentException("no visible view " + word);
    }

    private static void collect(View view, List<View> all) {
        if (!view.isShown()) return;
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    /** Clicks the view, or the nearest ancestor that takes clicks. */
    private static void click(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target != null && target.isClickable() ? target : view).performClick();
    }
}
