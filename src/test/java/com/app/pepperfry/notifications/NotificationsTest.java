package com.app.pepperfry.notifications;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.notifications.receiver.PushMessageReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notifications inbox, filled by pushes the receiver saves. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    private static App inbox(String title) throws Exception {
        App app = App.home();
        if (title != null) {
            Intent push = new Intent().putExtra("title", title).putExtra("message", "Sofas at 40% off")
                    .putExtra("targetUrl", "https://www.shop.example/category/sofas").putExtra("isOrder", "no");
            new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
            Thread.sleep(300);
        }
        Navigator.getInstance().navigate("https://www.shop.example/customer/notifications?tag=notifications", null);
        app.settle();
        return app;
    }

    @Test
    public void aSavedPushIsListedAndOpens() throws Exception {
        App app = inbox("Weekend sale");
        App.click(app.find("Weekend sale"));
        app.settle();
        assertEquals("Sofas at 40% off", ((TextView) app.find("tvNotificationBody")).getText().toString());
    }

    @Test
    public void theOrdersTabAsksASignedOutShopperToSignIn() throws Exception {
        App app = inbox(null);
        App.click(app.find(RuntimeEnvironment.getApplication().getString(com.app.pepperfry.R.string.my_orders)));
        app.settle();
        app.find("tvEmptyButton");
        app.find(RuntimeEnvironment.getApplication().getString(com.app.pepperfry.R.string.sign_in_to_view_personalized_notifications));
    }
}
