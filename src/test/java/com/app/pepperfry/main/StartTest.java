package com.app.pepperfry.main;

import static org.junit.Assert.assertTrue;

import com.app.pepperfry.App;
import com.app.pepperfry.common.util.PrefUtils;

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
    public void startShowsTheConfiguredTabs() throws Exception {
        PrefUtils.putBoolean("old_user", true);
        App app = new App().launch();
        assertTrue(app.top() instanceof MainActivity);
        app.find("Categories");
        app.find("Wishlist");
    }
}
