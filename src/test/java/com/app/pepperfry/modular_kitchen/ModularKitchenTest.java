/*
 * Drives the modular kitchen and wardrobe request forms through the app against the test backend
 * and checks what the backend keeps. kitchenForm opens the kitchen form by link and fills every
 * field. The wardrobe test reaches its form through the drawer's solutions page. Both choose a
 * city and then a studio with pick, submit, and read the requests back from the backend's shared
 * state. Because that state is shared, a test either notes the array's size beforehand or reads
 * its last entry.
 */
package com.app.pepperfry.modular_kitchen;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.common.navigation.Navigator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The modular kitchen page and its request form. */
@RunWith(RobolectricTestRunner.class)
public class ModularKitchenTest {
    /**
     * This runs once for the class, so every test uses one backend. No code here clears its state
     * between tests, which is why checks measure from the array's current size rather than from
     * zero.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    private static App kitchenForm(String mobile) throws Exception {
        App app = App.home();
        // The link carries the tag parameter that opens the kitchen page, and settle follows so
        // the form is in place before its fields are looked up.
        Navigator.getInstance().navigate("https://www.shop.example/modular-kitchen?tag=modular_kitchen", null);
        app.settle();
        ((EditText) app.find("name")).setText("Meera Iyer");
        ((EditText) app.find("email")).setText("meera@example.com");
        ((EditText) app.find("mobile")).setText(mobile);
        ((EditText) app.find("edtPincode")).setText("400053");
        // The city is chosen before the studio. The numbers passed are list positions, and pick
        // uses each as both position and id.
        pick((AutoCompleteTextView) app.find("city"), "Mumbai", 0);
        pick((AutoCompleteTextView) app.find("msStudio"), "Thane", 1);
        // Submitting and then settling lets the request reach the backend before callers read
        // requests().
        App.click(app.find("tvSubmit"));
        app.settle();
        return app;
    }

    /** The modular solutions page from the drawer. */
    private static App solutions() throws Exception {
        App app = App.home();
        app.drawer("Modular solutions");
        return app;
    }

    /** Picks a drop-down entry as the list does: the text, then the item click. */
    private static void pick(AutoCompleteTextView field, String text, int position) {
        field.setText(text);
        // The parent and view are null, so the listener has only position and id to go on; the
        // text set just before is what the field shows.
        field.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private static JsonArray requests() {
        return App.server.state.getAsJsonObject("modular").getAsJsonArray("requests");
    }

    @Test
    public void aFilledFormIsSentToTheChosenStudio() throws Exception {
        // Taking the size first makes get(before) the entry this submit adds. For example, with 3
        // earlier requests the new one is at index 3.
        int before = requests().size();
        App app = kitchenForm("9876543210");
        JsonObject sent = requests().get(before).getAsJsonObject();
        assertEquals("s2", sent.get("studio_id").getAsString());
        assertEquals("kitchen", sent.get("type").getAsString());
        // The lookup relies on the confirmation text, which repeats the number entered, being on
        // screen.
        app.find("will call you on 9876543210");
    }

    @Test
    public void aMobileNotStartingFiveToNineIsRejected() throws Exception {
        int before = requests().size();
        App app = kitchenForm("4876543210");
        // A number starting with 4 fails the form's check. The error sits on the wrapper layout,
        // and String.valueOf turns the CharSequence (or null) into text to compare.
        assertEquals("Enter valid mobile", String.valueOf(((TextInputLayout) app.find("ms_mobile_wrapper")).getError()));
        // An unchanged count shows the rejected form sent nothing.
        assertEquals(before, requests().size());
    }

    @Test
    public void theSolutionsPageLeadsToTheKitchenTypesPhotos() throws Exception {
        App app = solutions();
        app.find("Kitchens made to measure");
        app.find("10 year warranty");
        App.click(app.find("tvExploreModularKitchen"));
        app.settle();
        App.click(app.find("L-shaped"));
        app.settle();
        app.find("L-shaped in oak");
    }

    @Test
    public void theWardrobeFormIsSentToTheChosenStudio() throws Exception {
        App app = solutions();
        App.click(app.find("tvExploreModularWardrobe"));
        app.settle();
        app.find("Boiling water resistant");
        app.find("available in Mumbai, Bengaluru");
        ((EditText) app.find("name")).setText("Ravi Rao");
        ((EditText) app.find("email")).setText("ravi@example.com");
        ((EditText) app.find("mobile")).setText("9123456780");
        ((EditText) app.find("edtPincode")).setText("560038");
        pick((AutoCompleteTextView) app.find("city"), "Bengaluru", 1);
        pick((AutoCompleteTextView) app.find("msStudio"), "Indiranagar", 0);
        App.click(app.find("tvSubmit"));
        app.settle();
        // This reads the newest request instead of noting the size first. That holds only while
        // nothing else adds a request between the submit and this read.
        JsonObject sent = requests().get(requests().size() - 1).getAsJsonObject();
        assertEquals("wardrobe", sent.get("type").getAsString());
        assertEquals("s3", sent.get("studio_id").getAsString());
        app.find("will call you on 9123456780");
    }
}
