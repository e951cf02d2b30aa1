/*
 * Opens the rate-us card on a selection page, then its dialog, and checks what the dialog sends to
 * the backend and which store link it opens. A top rating is sent without moving the bar, and a
 * second entry then records the move to the store. A low rating without a reason sends nothing and
 * leaves the dialog's rating prompt on screen.
 */
package com.app.pepperfry.rating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.app.pepperfry.App;
import com.app.pepperfry.common.navigation.Navigator;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate-us card on a page the rating widget names, its dialog and the store. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** The rating dialog, opened from the card on a selection page. */
    private static App dialog() throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/selection/mirrors", null);
        app.settle();
        // Finding the card's question first checks that the card is on this page before its button
        // is pressed.
        app.find("Enjoying the app?");
        App.click(app.find("Rate now"));
        app.settle();
        return app;
    }

    private static JsonArray ratings() {
        return App.server.state.getAsJsonObject("app_rating").getAsJsonArray("ratings");
    }

    @Test
    public void aTopRatingIsSentAndTheStoreOpens() throws Exception {
        App app = dialog();
        // Submitting without moving the bar sends 5, so the dialog starts at the top rating.
        App.click(app.find("Submit"));
        app.settle();
        assertEquals(5, ratings().get(0).getAsJsonObject().get("rating").getAsInt());
        app.find("You rated us 5 of 5");
        App.click(app.find("Rate us on the store"));
        // The store link is read from the next activity Robolectric recorded as started.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.app.pepperfry", store.getDataString());
        app.settle();
        // The store step adds a second entry, at index 1, with proceededToStore set to 1.
        assertEquals(1, ratings().get(1).getAsJsonObject().get("proceededToStore").getAsInt());
    }

    @Test
    public void aLowRatingWithoutAReasonIsNotSent() throws Exception {
        App app = dialog();
        ((SeekBar) app.find("seekBar")).setProgress(1);
        // The bar was set to 1, a low rating, and no reason is chosen before submitting.
        App.click(app.find("Submit"));
        app.settle();
        // Zero entries means nothing was sent, and the rating prompt is still found.
        assertEquals(0, ratings().size());
        app.find("rateYourExpTxt");
    }
}
