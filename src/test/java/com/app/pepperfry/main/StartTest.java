package com.app.pepperfry.main;

import static org.junit.Assert.assertTrue;

import com.app.pepperfry.App;
import com.app.pepperfry.home.ui.OnBoardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program as Android starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    @Test
    public void signedOutStartLoadsTheConfigThenOffersOnboarding() throws Exception {
        App app = new App().launch();
        assertTrue(String.valueOf(app.top()), app.top() instanceof OnBoardingActivity);
        app.find("tvLoginBtn");
        app.find("tvRegisterBtn");
        app.find("tvSkip");
    }
}
