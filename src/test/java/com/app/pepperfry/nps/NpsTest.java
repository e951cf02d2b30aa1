/*
 * Opens an order's NPS survey by link, sends the top score and checks that the backend kept it. It
 * then opens the same link again to check that the page now offers the way to the orders list.
 */
package com.app.pepperfry.nps;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.app.pepperfry.App;
import com.app.pepperfry.common.navigation.Navigator;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NPS survey of an order, opened from its link. */
@RunWith(RobolectricTestRunner.class)
public class NpsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    @Test
    public void aTopScoreIsSentForTheOrderAndTheLinkThenLeadsToMyOrders() throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/nps/100000123?tag=nps_rating", null);
        app.settle();
        ((SeekBar) app.find("seekBarView")).setProgress(10);
        // The bar was set to 10, the top score, and submitting sends it for the order named in the
        // link.
        App.click(app.find("tvBtnShareFeedback"));
        app.settle();
        JsonArray scores = App.server.state.getAsJsonObject("order_history").getAsJsonArray("nps_scores");
        // The newest nps_scores entry belongs to this submit.
        assertEquals(10, scores.get(scores.size() - 1).getAsJsonObject().get("rating").getAsInt());
        app.find(app.top().getString(com.app.pepperfry.R.string.take_me_home));
        // The link is reopened after a score is kept, and the page then shows the my-orders prompt
        // checked below.
        Navigator.getInstance().navigate("https://www.shop.example/nps/100000123?tag=nps_rating", null);
        app.settle();
        app.find(app.top().getString(com.app.pepperfry.R.string.show_my_orders));
    }
}
