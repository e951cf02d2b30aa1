/*
 * Runs the interior design flows against the test backend: the landing page opened by link, its
 * design rows and listings, the studio locator, and the consultation, visit, RSVP and
 * send-location forms. It also covers the city and studio pages and the events list with its city
 * and date filters. landing scrolls its list to a card so that card's views exist, and locator and
 * consultation build on it. Forms that need a verified mobile go through fill, which reads the OTP
 * the backend recorded and types it into the six boxes. Kept items are read back from the
 * backend's studios state through last and count.
 */
package com.app.pepperfry.omnichannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.PrefUtils;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The interior design landing, its listing and design pages, studio locator, forms and legacy studio pages. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** The landing page as a link opens it, scrolled to the given card. */
    private static App landing(int card) throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/interior-design/home-interiors.html?tag=studio_landing", null);
        app.settle();
        ((RecyclerView) app.find("rvOcLanding")).scrollToPosition(card);
        // Settling after the scroll lets the list lay out the card, since a RecyclerView creates
        // views only for positions it lays out.
        app.settle();
        return app;
    }

    /** The studios of Mumbai, picked on the landing's studio map card. */
    private static App locator() throws Exception {
        // Card 4 holds the studio map, and tapping the city there opens the locator for Mumbai.
        App app = landing(4);
        App.click(app.find("Mumbai"));
        app.settle();
        return app;
    }

    /** The consultation form from the landing's button, with its city picked. */
    private static App consultation() throws Exception {
        App app = landing(0);
        App.click(app.find("btnBookFC"));
        app.settle();
        AutoCompleteTextView city = (AutoCompleteTextView) app.find("spnCity");
        city.setText("Mumbai");
        // Setting the text and then calling the item listener at position 0 does what a tap on the
        // first drop-down entry does.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        return app;
    }

    @Test
    public void theLandingShowsItsDesignRows() throws Exception {
        App app = landing(0);
        app.find("Room designs");
        app.find("Teak living room");
    }

    @Test
    public void theLandingsLinkTilesShowTheirPictures() throws Exception {
        App app = landing(3);
        // The tile's text and thumbnail share a parent, so the thumbnail is looked up from the
        // text's parent. A non-null drawable shows a picture was set.
        View tile = (View) app.find("Kitchens").getParent();
        assertNotNull(((ImageView) tile.findViewById(R.id.ivThumbnail)).getDrawable());
    }

    @Test
    public void viewAllListsTheDesignsOfARow() throws Exception {
        App app = landing(0);
        App.click(app.find("View all 2"));
        app.settle();
        app.find("rvClipItem");
        app.find("Teak living room");
    }

    @Test
    public void theLocatorListsTheStudiosOfTheCityOrPlacePicked() throws Exception {
        App app = locator();
        app.find("2 studios near Mumbai");
        app.find("Andheri");
        App.click(app.find("edtLocation"));
        app.settle();
        ((EditText) app.find("edtPlaceSearch")).setText("band");
        // Typing part of a name lists matching places, and picking one narrows the heading to that
        // place and its city.
        app.settle();
        App.click(app.find("Bandra"));
        app.settle();
        app.find("2 studios near Bandra, Mumbai");
    }

    @Test
    public void anUnverifiedMobileIsNotBooked() throws Exception {
        App app = consultation();
        ((EditText) app.find("edtName")).setText("Kiran Shah");
        ((EditText) app.find("edtEmail")).setText("kiran@example.com");
        ((EditText) app.find("edtPhone")).setText("9812345670");
        // count is used rather than last because the consultations array may not exist yet, in
        // which case count gives 0.
        int before = count("consultations");
        App.click(app.find("btnBookFC"));
        app.settle();
        // Booking without the OTP step is refused with the OTP error on the phone layout, and the
        // count below shows nothing was stored.
        assertEquals(app.top().getString(R.string.otp_mobile_error), String.valueOf(((TextInputLayout) app.find("tiPhone")).getError()));
        assertEquals(before, count("consultations"));
    }

    @Test
    public void aDesignOpensItsPage() throws Exception {
        App app = landing(0);
        App.click(app.find("Teak living room"));
        app.settle();
        assertEquals("Teak living room", text(app, "tvTitle"));
        assertEquals("Rs. 2,40,000*", text(app, "tvSpecialPrice"));
    }

    @Test
    public void aVerifiedConsultationIsBooked() throws Exception {
        App app = consultation();
        fill(app, "9812345671");
        App.click(app.find("btnBookFC"));
        app.settle();
        // The stored consultation carries the city picked in consultation().
        assertEquals("Mumbai", last("consultations").get("city").getAsString());
    }

    @Test
    public void aStudioVisitIsBookedForTheDayPicked() throws Exception {
        App app = locator();
        App.click(app.find("btnBookAppointment"));
        app.settle();
        fill(app, "9812345672");
        App.click(app.find("edtDateOfVisit"));
        app.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The visit day is computed when the test runs, 7 days from today, and reused below to
        // build the expected date.
        day.add(java.util.Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // Pressing the positive button applies the picked date to the date field.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ((AutoCompleteTextView) app.find("spnTimeSlot")).setText("11:00 - 13:00");
        // Idling the main looper for 300 ms lets delayed work posted after the slot is set run
        // before booking.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        App.click(app.find("btnBookAppointment"));
        app.settle();
        JsonObject visit = last("book-appointment");
        // %tF formats the day as year-month-day with dashes, so the date and the studio id are
        // checked in one string.
        assertEquals(String.format("%tF S1", day), visit.get("appointment_date").getAsString() + " " + visit.get("studio_id").getAsString());
        // Finding this view checks that the form switched to its booked state.
        app.find("clAppointmentBooked");
    }

    @Test
    public void anRsvpIsKeptForTheEvent() throws Exception {
        // Card 5 lists the events, and tapping one opens its RSVP form.
        App app = landing(5);
        App.click(app.find("Small homes workshop"));
        app.settle();
        fill(app, "9812345673");
        App.click(app.find("btnAttendEvent"));
        app.settle();
        assertEquals("E1", last("attend-event").get("event_id").getAsString());
        app.find("llRsvpSuccess");
    }

    @Test
    public void aLocationRequestIsKeptForTheStudio() throws Exception {
        App app = locator();
        App.click(app.find("Send location"));
        app.settle();
        fill(app, "9812345674");
        App.click(app.find("btnGetLocation"));
        app.settle();
        assertEquals("S1", last("send-location").get("studio_id").getAsString());
        app.find("llGLSuccess");
    }

    @Test
    public void theCityListLeadsToACitysStudiosAndOneStudio() throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/studios.html", null);
        app.settle();
        App.click(app.find("Mumbai"));
        app.settle();
        app.find("2 studios in Mumbai");
        // rv_events is the city page's own events list, so the two-argument shownEvents is used
        // instead of the default rvStudioEvents.
        assertEquals("[Small homes workshop]", shownEvents(app, "rv_events"));
        App.click(app.find("Powai"));
        app.settle();
        app.find("4 Lake Road, Powai, Mumbai");
    }

    @Test
    public void allEventsListsTheEventsOfTheCitiesPicked() throws Exception {
        App app = landing(5);
        App.click(app.find("All events"));
        app.settle();
        // contains lets other events show too. After the Mumbai filter below, only the Mumbai
        // event remains, so this event belongs to another city.
        assertTrue(shownEvents(app).contains("Kitchen planning day"));
        App.click(app.find("Filter by city"));
        app.settle();
        App.click(app.find("Mumbai"));
        App.click(app.find("btnFilterApply"));
        app.settle();
        assertEquals("[Small homes workshop]", shownEvents(app));
    }

    @Test
    public void aDayPickedOnTheCalendarListsThatDaysEvents() throws Exception {
        App app = landing(5);
        App.click(app.find("All events"));
        app.settle();
        App.click(app.find("Filter by date"));
        app.settle();
        java.util.Calendar day = java.util.Calendar.getInstance(), now = java.util.Calendar.getInstance();
        day.set(2026, java.util.Calendar.DECEMBER, 1);
        // m is the number of months from the target month to now, and the loop clicks back once
        // per month. For example, three months later gives m = 3 and three clicks. When now is in
        // or before that month, m is 0 or less and nothing is clicked.
        for (int m = (now.get(java.util.Calendar.YEAR) - 2026) * 12 + now.get(java.util.Calendar.MONTH) - 11; m > 0; m--) App.click(app.find("apivPrevious"));
        // The 19th's cell, in weeks starting on Sunday below the row of day names.
        int cell = day.get(java.util.Calendar.DAY_OF_WEEK) - 1 + 18;
        CompactCalendarView calendar = (CompactCalendarView) app.find("calEvents");
        calendar.draw(new android.graphics.Canvas());
        // If the month starts on a Tuesday, DAY_OF_WEEK is 3 and cell is 2 + 18 = 20, giving
        // column 20 % 7 = 6 and row 20 / 7 = 2. x is that column's centre, and y adds one row for
        // the day names plus .5 to reach the cell's centre.
        float x = (cell % 7 + .5f) * calendar.getWidth() / 7, y = (cell / 7 + 1.5f) * calendar.getHeightPerDay();
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make the tap that selects the day.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        App.click(app.find("btnFilterApply"));
        app.settle();
        assertEquals("[Small homes workshop]", shownEvents(app));
    }

    @Test
    public void aCitySearchedFromTheDrawerOpensItsStudios() throws Exception {
        App app = App.home();
        app.drawer("Design studios");
        ((EditText) app.find("etSearchView")).setText("mum");
        app.settle();
        App.click(app.find("Mumbai"));
        app.settle();
        app.find("2 studios in Mumbai");
        // Choosing the city also stores its id in preferences, which this reads back.
        assertEquals(1, PrefUtils.getInt("city_id"));
    }

    /** The names of the events the events list shows. */
    private static String shownEvents(App app) {
        return shownEvents(app, "rvStudioEvents");
    }

    /** The names on the rows the list lays out. */
    private static String shownEvents(App app, String list) {
        RecyclerView rows = (RecyclerView) app.find(list);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Only the child rows currently laid out are read, not the adapter's full count, so rows
        // out of view are left out. The list prints through its toString, for example [Small homes
        // workshop].
        for (int i = 0; i < rows.getChildCount(); i++) shown.add(((TextView) rows.getChildAt(i).findViewById(com.app.pepperfry.R.id.tv_event_name)).getText().toString());
        return String.valueOf(shown);
    }

    /** Name, email and a mobile number verified with the OTP the backend sent to it. */
    private static void fill(App app, String mobile) throws Exception {
        ((EditText) app.find("edtName")).setText("Kiran Shah");
        ((EditText) app.find("edtEmail")).setText("kiran@example.com");
        ((EditText) app.find("edtPhone")).setText(mobile);
        App.click(app.find("tvVerifyWithOtp"));
        app.settle();
        String code = null;
        // The backend keeps each sent code under a key ending in a colon and the number. A later
        // matching key overwrites code, so the last match wins.
        for (Map.Entry<String, JsonElement> e : App.server.state.getAsJsonObject("otp").getAsJsonObject("sent").entrySet())
            if (e.getKey().endsWith(":" + mobile)) code = e.getValue().getAsString();
        String[] boxes = {"edtOne", "edtTwo", "edtThree", "edtFour", "edtFive", "edtSix"};
        // Each box takes one digit, so the code needs at least six characters.
        for (int i = 0; i < 6; i++) ((EditText) app.find(boxes[i])).setText(code.substring(i, i + 1));
        app.settle();
        // The extra idle lets the verification that follows the sixth digit finish before
        // ivPhoneVerified is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        app.find("ivPhoneVerified");
    }

    private static String text(App app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static JsonObject last(String kind) {
        JsonArray kept = App.server.state.getAsJsonObject("studios").getAsJsonArray(kind);
        // Returns the newest entry of the given kind, so that kind must already hold at least one
        // entry.
        return kept.get(kept.size() - 1).getAsJsonObject();
    }

    private static int count(String kind) {
        JsonObject studios = App.server.state.getAsJsonObject("studios");
        // Returns 0 when the backend has no array of that kind yet.
        return studios.has(kind) ? studios.getAsJsonArray(kind).size() : 0;
    }
}
