/*
 * Hands pushes straight to the app's push receiver and checks both the system notification shade
 * and the in-app notifications inbox. When given a title, inbox saves a user so the shopper counts
 * as signed in, delivers a sale push and an order push, and opens the inbox by link. With a null
 * title it skips all of that and leaves the shopper signed out. The tests then count shade entries
 * and inbox rows, open a row, or switch to the orders tab.
 */
package com.app.pepperfry.notifications;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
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

    /** Signed in when a title is given, a push with it and then an order push, each as the device delivers one. */
    private static App inbox(String title) throws Exception {
        App app = App.home();
        if (title != null) {
            // Signs in by writing a user, built from JSON holding only an id and an email, into
            // preferences without going through a sign-in screen.
            PrefUtils.saveUser(JsonUtils.getGson().fromJson("{\"entity_id\":\"1\",\"email\":\"asha@example.com\"}", UserModel.class));
            Intent push = new Intent().putExtra("title", title).putExtra("message", "Sofas at 40% off")
                    .putExtra("targetUrl", "https://www.shop.example/category/sofas");
            new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
            // The isOrder extra marks this as an order push, which sets it apart from the sale
            // push in the inbox count below.
            Intent order = new Intent().putExtra("title", "Order shipped").putExtra("message", "Your order is on its way")
                    .putExtra("targetUrl", "https://www.shop.example/order/100000098").putExtra("isOrder", "1");
            new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), order);
            // The pause comes after both pushes are handed to the receiver and before the inbox
            // opens.
            Thread.sleep(300);
        }
        Navigator.getInstance().navigate("https://www.shop.example/customer/notifications?tag=notifications", null);
        app.settle();
        return app;
    }

    @Test
    public void aSavedPushIsListedAndOpens() throws Exception {
        App app = inbox("Weekend sale");
        NotificationManager shade = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both pushes reach the shade, so two notifications are active.
        assertEquals(2, shade.getActiveNotifications().length);
        // Only one row is listed, so the order push shows in the shade but is not counted in this
        // list.
        assertEquals(1, ((RecyclerView) app.find("notificationRV")).getAdapter().getItemCount());
        // The row is found by the title passed to inbox, and opening it shows the push's message
        // as the body.
        App.click(app.find("Weekend sale"));
        app.settle();
        assertEquals("Sofas at 40% off", ((TextView) app.find("tvNotificationBody")).getText().toString());
    }

    @Test
    public void theOrdersTabAsksASignedOutShopperToSignIn() throws Exception {
        App app = inbox(null);
        // The tab label comes from the app's string resources, so the lookup matches whatever that
        // string holds.
        App.click(app.find(RuntimeEnvironment.getApplication().getString(com.app.pepperfry.R.string.my_orders)));
        app.settle();
        // With no user saved, the orders tab shows an empty-state button and the sign-in prompt
        // instead of orders.
        app.find("tvEmptyButton");
        app.find(RuntimeEnvironment.getApplication().getString(com.app.pepperfry.R.string.sign_in_to_view_personalized_notifications));
    }
}
