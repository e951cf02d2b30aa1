/*
 * Starts the activities as Android would through the App helper and checks what happens before and
 * around the main screen: a forced update, no connection while loading config, onboarding, a saved
 * user, tab stacks, the tab bar, the drawer, the overflow menu, deep links and push targets. start
 * hands an intent to onboarding, leaves it by a button and asserts MainActivity follows; screen
 * reads the top fragment of the selected tab's stack. Time is moved on Robolectric's main looper
 * with pass, so delayed work and the drawer's animation run when a test allows it.
 */
package com.app.pepperfry.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListPopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.base.ui.StackManagerFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.home.aboutus.AboutUsFragment;
import com.app.pepperfry.home.ui.OnBoardingActivity;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.user.forgotpassword.SignUpFragment;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The program as Android starts it, against the backend stand-in: start-up, onboarding and the shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Starts the app and leaves onboarding with the given button; MainActivity is then on top. */
    private static App start(String onboardingButton) throws Exception {
        // An empty Intent is the plain launcher start, carrying no link or push extras.
        return start(new Intent(), onboardingButton);
    }

    private static App start(Intent with, String onboardingButton) throws Exception {
        App app = App.onboarding(with);
        // The top activity's string is the failure message, so an unexpected screen is named.
        assertTrue(String.valueOf(app.top()), app.top() instanceof OnBoardingActivity);
        App.click(app.find(onboardingButton));
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        return app;
    }

    /** The top screen of the selected tab's stack. */
    private static Fragment screen(App app) {
        // Each tab is a StackManagerFragment and only the selected one is visible; its
        // childFragmentContainer holds the screen on top of that tab's stack, and null is returned
        // when no tab is visible.
        for (Fragment tab : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof StackManagerFragment && tab.isVisible()) {
                return tab.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
            }
        }
        return null;
    }

    /** Lets the given time pass on the main thread, then settles. */
    private static void pass(App app, long millis) throws Exception {
        // idleFor moves the paused main looper's clock forward and runs whatever falls due in that
        // time, which sleeping the test thread alone would not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        app.settle();
    }

    /** Draws the frames of the drawer's slide (the frames on which a device's drawing moves it). */
    private static void slide(App app, DrawerLayout drawer) throws Exception {
        // 40 frames of 16 ms give 640 ms of animation, with computeScroll stepping the drawer's
        // scroller once per frame.
        for (int frame = 0; frame < 40; frame++) {
            drawer.computeScroll();
            pass(app, 16);
        }
    }

    private static void back(App app) throws Exception {
        app.top().onBackPressed();
        app.settle();
    }

    private static void tap(App app, String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    @Test
    public void forceUpdateInTheConfigBlocksTheAppWithItsDialog() throws Exception {
        // The config is changed in place in the server state and restored in finally, because that
        // state is shared with every other test in the class.
        JsonObject update = App.server.state.getAsJsonObject("config").getAsJsonObject("app_update_info");
        update.addProperty("force_update", "1");
        update.addProperty("body_text", "A new version is out");
        update.addProperty("update_label", "Update now");
        try {
            App app = new App().launch();
            MainActivity main = (MainActivity) app.top();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            app.find("A new version is out");
            App.click(app.find("Update now"));
            // Tapping the update button must start a view intent and finish MainActivity.
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
            assertTrue(main.isFinishing());
        } finally {
            update.addProperty("force_update", "0");
            update.remove("body_text");
            update.remove("update_label");
        }
    }

    @Test
    public void noConnectionOnConfigShowsTheRetryScreenAndRetryLoads() throws Exception {
        // Takes the port from the end of the server's url, for example a url ending in :8080 gives
        // 8080, so the server can be started again on the same port after the failed launch.
        int port = Integer.parseInt(App.server.url().replaceFirst(".*:", ""));
        App.server.stop();
        App app;
        try {
            app = new App().launch();
            assertTrue(app.top() instanceof MainActivity);
            app.find("tvEmptyTitle");
        } finally {
            // Restarting in finally keeps later tests working even when an assertion above fails.
            App.server.start(port);
        }
        tap(app, "tvEmptyButton");
        // The retried config is handled on background threads after the server has answered.
        for (int i = 0; i < 50 && !(app.top() instanceof OnBoardingActivity); i++) pass(app, 100);
        assertTrue(app.top() instanceof OnBoardingActivity);
    }

    @Test
    public void onboardingLoginOpensSignIn() throws Exception {
        App app = start("Login");
        // 100 ms of looper time is let pass so work posted as onboarding closes can run before the
        // screen is checked.
        pass(app, 100);
        assertTrue(screen(app) instanceof SignInFragment);
    }

    @Test
    public void onboardingRegisterOpensSignUp() throws Exception {
        App app = start("Register");
        pass(app, 100);
        assertTrue(screen(app) instanceof SignUpFragment);
    }

    @Test
    public void aSignedInUserSkipsOnboardingAndStaysSignedInThroughTheConfigLoad() throws Exception {
        App.freshInstall();
        // The user carries only an entity id; isLoggedIn still being true after the launch shows
        // the config load kept the saved user, and finally clears it so later tests start signed
        // out.
        UserModel user = new UserModel('\0');
        user.entityId = "101";
        PrefUtils.saveUser(user);
        try {
            App app = new App().launch();
            assertTrue(app.top() instanceof MainActivity);
            app.find("rvHome");
            assertTrue(PfApplication.isLoggedIn());
        } finally {
            PrefUtils.clearUserPrefs();
        }
    }

    @Test
    public void onboardingShowsOnTheFirstStartOnly() throws Exception {
        // The first start leaves onboarding by Skip; the second launch must then reach
        // MainActivity, after twenty rounds of 100 ms sleep and settle, about 2 seconds, let
        // background work finish.
        start("Skip");
        App app = new App().launch();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            app.settle();
        }
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        app.find("rvHome");
    }

    @Test
    public void eachTabKeepsItsOwnStack() throws Exception {
        App app = start("Skip");
        app.find("rvHome");
        tap(app, "Categories");
        tap(app, "Furniture");
        // The department screen object is kept, so identity rather than type proves the Categories
        // tab kept its stack across the switch to About us and back.
        Fragment department = screen(app);
        tap(app, "About us");
        assertTrue(screen(app) instanceof AboutUsFragment);
        tap(app, "Categories");
        assertTrue(screen(app) == department);
    }

    @Test
    public void theTabBarComesBackOnBackAndOnATabSwitch() throws Exception {
        App app = start("Skip");
        View bar = app.find("bottomNavigation");
        // Recently viewed and then EMI open a screen that hides the tab bar, which back must bring
        // back.
        tap(app, "ivRecentlyViewed");
        tap(app, "tvEmi");
        assertTrue(!bar.isShown());
        back(app);
        assertTrue(bar.isShown());
        tap(app, "Categories");
        tap(app, "iconCountContainer");
        assertTrue(!bar.isShown());
        // A link to the home tab from the cart; back over the product page to the Categories tab's cart.
        Navigator.getInstance().navigate("https://www.shop.example/?tag=home", null);
        app.settle();
        assertTrue(bar.isShown());
        back(app);
        back(app);
        assertTrue(!bar.isShown());
        back(app);
        assertTrue(bar.isShown());
    }

    @Test
    public void theAboutUsTabShowsTheAppVersion() throws Exception {
        App app = start("Skip");
        tap(app, "About us");
        assertTrue(screen(app) instanceof AboutUsFragment);
        app.find("Version 4.8.8");
        tap(app, "Our story");
        assertTrue(screen(app) instanceof PFWebViewFragment);
        app.top().onBackPressed();
        app.settle();
        app.find("Contact us");
        app.find("bottomNavigation");
    }

    @Test
    public void reselectingHomeOpensTheDrawerWhoseItemsNavigate() throws Exception {
        App app = start("Skip");
        DrawerLayout drawer = app.top().findViewById(R.id.drawer_layout);
        // Home is the bottom bar's first child; clicking it while it is already selected is what
        // opens the drawer.
        App.click(((ViewGroup) app.find("bottomNavigation")).getChildAt(0));
        slide(app, drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Choosing a drawer item also closes the drawer, so a second slide is drawn before the
        // closed state and the web page are checked.
        tap(app, "Terms of use");
        slide(app, drawer);
        assertTrue(!drawer.isDrawerOpen(Gravity.START));
        assertTrue(screen(app) instanceof PFWebViewFragment);
        WebView page = screen(app).getView().findViewById(R.id.common_webview);
        // The WebView shadow records the HTML passed to loadDataWithBaseURL, so the terms text is
        // checked without rendering.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Orders are confirmed once paid."));
    }

    @Test
    public void theOverflowMenuListsTheMenuEntriesAfterTheTabsAndOpensThem() throws Exception {
        App app = start("Skip");
        tap(app, "More");
        // The popup is read from the application's shadow, which records the latest
        // ListPopupWindow shown.
        ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        // The list must hold exactly one entry, and clicking it opens About us and dismisses the
        // popup.
        assertEquals(1, popup.getListView().getCount());
        App.click(popup.getListView().getChildAt(0));
        app.settle();
        assertTrue(screen(app) instanceof AboutUsFragment);
        app.find("Our story");
        assertTrue(!popup.isShowing());
    }

    @Test
    public void aDeepLinkIsResolvedByTheServerAndOpens() throws Exception {
        App app = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/help.html")), "Skip");
        // 250 ms of looper time lets the server's resolution of the link arrive before the web
        // view's last loaded url is read.
        pass(app, 250);
        WebView page = screen(app).getView().findViewById(R.id.common_webview);
        assertEquals("https://www.shop.example/help.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPushOpensItsTargetUrl() throws Exception {
        App app = start(new Intent().putExtra("targetUrl", "https://www.shop.example/about?tag=about_us"), "Skip");
        // The push target travels in a targetUrl extra; 500 ms of looper time passes before About
        // us is expected on top.
        pass(app, 500);
        assertTrue(screen(app) instanceof AboutUsFragment);
    }
}
