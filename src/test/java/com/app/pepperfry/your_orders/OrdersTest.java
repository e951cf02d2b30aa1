/*
 * Walks the order and support screens after signing in as the first user from the Account tab,
 * checking both the screens and the records left in App.server.state. open launches, skips
 * onboarding, signs in and taps an account row, and row scrolls the menu when that row isn't
 * found. details goes on through My orders to the first order's details. last and ticket read the
 * newest entry of a server list, so each check sees what the test's own last action sent.
 * Drop-downs are AutoCompleteTextViews set through choose.
 */
package com.app.pepperfry.your_orders;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order and support screens from the Account tab, signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Starts the program, signs in from the Account tab and taps the account row named so. */
    private void open(String row) throws Exception {
        app = new App().launch();
        app.settle();
        tap("tvSkip");
        tap("Account");
        tap("btnSignIn");
        type("etEmail", "asha@example.com");
        type("etPassword", "secret1");
        tap("btnSignIn");
        row(row);
    }

    /** Taps the account row named so, scrolling the menu to it when it is below the screen. */
    private void row(String row) throws Exception {
        // find throws IllegalArgumentException when the row is not among the laid-out views.
        // Scrolling to the last item brings the lower rows in before the second lookup.
        try {
            app.find(row);
        } catch (IllegalArgumentException belowTheScreen) {
            RecyclerView menu = (RecyclerView) app.find("rvAccount");
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            app.settle();
        }
        tap(row);
    }

    /** My orders, filtered to the returnable ones when asked, and the first order's details. */
    private void details(boolean returnable) throws Exception {
        open("My orders");
        // Position 1 of the filter spinner keeps only returnable orders, as the list test checks.
        if (returnable) pick("spinner", 1);
        // tvSkuId opens the first order shown.
        tap("tvSkuId");
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    private void type(String id, String text) {
        ((EditText) app.find(id)).setText(text);
    }

    private void pick(String id, int position) throws Exception {
        ((Spinner) app.find(id)).setSelection(position);
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Turns find's exception into false for the negative checks.
     */
    private boolean shows(String word) {
        try {
            app.find(word);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static JsonObject last(String list) {
        // An empty list makes get(-1) throw, so each caller must first have sent a record.
        JsonArray all = App.server.state.getAsJsonObject("order_history").getAsJsonArray(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void myOrdersListsTheOrdersAndFiltersTheReturnableOnes() throws Exception {
        open("My orders");
        // Two orders before filtering; after picking returnable, only 100000098 remains.
        assertEquals("Orders: 2", text("orders_total_header"));
        assertTrue(shows("Track item"));
        pick("spinner", 1);
        assertTrue(text("orders_total_header").endsWith("1"));
        assertTrue(shows("100000098"));
        assertFalse(shows("100000123"));
    }

    @Test
    public void orderAgainPutsTheOrdersItemsInTheCart() throws Exception {
        // A fresh cart, so the count for 1002 starts from nothing.
        App.server.state.add("cart", new JsonObject());
        details(true);
        assertEquals("100000098", text("order_id"));
        assertTrue(text("order_sku").startsWith("SKU: "));
        assertTrue(text("order_details_total_paid").startsWith("Rs. "));
        tap("Invoice");
        tap("order_details_order_again");
        assertEquals(1, App.server.state.getAsJsonObject("cart").get("1002").getAsInt());
        // The quantity spinner is expected on the screen reached after ordering again.
        app.find("quantitySpinner");
    }

    @Test
    public void cancellingAnItemTakesAReasonAndARefundMode() throws Exception {
        details(false);
        tap("tvReturnItem");
        AutoCompleteTextView reasons = (AutoCompleteTextView) app.find("msCancelReason");
        // The reason list's listener is called directly with position 1, as a tap on the second
        // reason would call it.
        reasons.getOnItemClickListener().onItemClick(null, null, 1, 0);
        ((CheckBox) app.find("cbConsent")).setChecked(true);
        // Yes leads to the refund choice, where Wallet picks the mode before tvCancelOrder sends
        // the cancellation.
        tap("btnCancelYes");
        tap("Wallet");
        tap("tvCancelOrder");
        JsonObject cancelled = last("cancelled");
        assertEquals("1", cancelled.get("item_id").getAsString());
        assertEquals("wallet", cancelled.get("refund_mode").getAsString());
    }

    @Test
    public void aDeliveredItemIsReturned() throws Exception {
        details(true);
        tap("tvReturnItem");
        tap("return_reason");
        // The first submit, before a reason is picked from the spinner, shows the photo error.
        tap("return_submit");
        assertEquals("Please upload images", text("tvPhotoError"));
        app.find("Add photos");
        // Reason position 1 is stored as wrong; the second submit goes through and its return id
        // is shown.
        pick("return_reason", 1);
        tap("return_submit");
        assertEquals("wrong", last("returns").get("reason").getAsString());
        assertTrue(shows(last("returns").get("return_id").getAsString()));
    }

    @Test
    public void aGuestTracksAnOrderToItsMilestones() throws Exception {
        open("Track order");
        // The footer opens the form that takes an order id and a mobile.
        tap("footer_track_item_layout");
        type("edtOrderId", "100000123");
        type("edtMobileNumber", "9876543210");
        tap("btnTrackOrder");
        assertEquals("Oak study table", text("tvItemName"));
        assertEquals("Shipped", text("tvStatusMsg"));
        assertEquals("Tracking details", text("tvTyoShowDetailedStatus"));
    }

    @Test
    public void aTrackingLinkShowsTheOrdersItems() throws Exception {
        // The tracking URL rides in the targetUrl extra and is opened once onboarding is skipped.
        app = new App().launch(new Intent().putExtra("targetUrl",
                "https://www.shop.example/orders/100000123/track?tag=track_your_order_details"));
        app.settle();
        tap("tvSkip");
        // Half a second of looper time lets delayed work from that navigation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        app.settle();
        app.find("Oak study table");
    }

    @Test
    public void aDeliveredItemIsRated() throws Exception {
        details(true);
        tap("Share feedback");
        // The counter starts at 1 of 4, and rating bars 0 to 2 each add one, giving 4 of 4.
        assertEquals("1 of 4", text("rating_count"));
        for (int i = 0; i < 3; i++) {
            ((RatingBar) app.find("rating_bar_" + i)).setRating(4);
            app.settle();
        }
        assertEquals("4 of 4", text("rating_count"));
        type("rate_comment", "Sturdy shelf");
        tap("submit_rating");
        assertEquals("2", last("ratings").get("item_id").getAsString());
    }

    /** Signed in, the drawer's help page, and its write-to-us link as a tap on it reaches the page's client. */
    private void complaints() throws Exception {
        open("My orders");
        // Home is tapped so the drawer's Help entry can open the web page.
        tap("Home");
        app.drawer("Help");
        android.webkit.WebView page = app.top().findViewById(com.app.pepperfry.R.id.common_webview);
        // Calling the page's WebViewClient with the link stands for a tap on it. The grvs value is
        // sent with the complaint, as the next test checks.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.shop.example/write-to-us.html?grvs=G1001");
        app.settle();
    }

    @Test
    public void aComplaintNamesOneOfTheUsersOrders() throws Exception {
        complaints();
        choose(app.find("complaintReasonSpinner"), 0);
        // The first dynamic field is a drop-down inside a TextInputLayout; its item 0 gives the
        // order id asserted below.
        choose(((TextInputLayout) ((ViewGroup) app.find("dynamic_fields_layout")).getChildAt(0)).getEditText(), 0);
        type("complaint_your_comment", "Not delivered yet");
        tap("complaint_return_item");
        JsonObject ticket = ticket("complaints");
        assertEquals("create", ticket.get("kind").getAsString());
        assertEquals("100000123", ticket.get("order_id").getAsString());
        assertEquals("G1001", ticket.get("grvs").getAsString());
        assertTrue(shows(ticket.get("ticket_id").getAsString()));
    }

    @Test
    public void anUnresolvedComplaintIsEscalatedToTheFoundersThenFollowedUp() throws Exception {
        complaints();
        tap("Unresolved query");
        tap("relEscalate");
        type("unresolved_order_id", "400123457");
        type("unresolved_your_comment", "No answer in a week");
        tap("unresolved_submit");
        assertEquals("escalate_to_founders", ticket("complaints").get("kind").getAsString());
        // Got it closes the confirmation, and a second submit with the same order id is stored as
        // an update carrying the new comment.
        tap("Got it");
        type("unresolved_order_id", "400123457");
        type("unresolved_your_comment", "Any news?");
        tap("unresolved_submit");
        assertEquals("update", ticket("complaints").get("kind").getAsString());
        assertEquals("Any news?", ticket("complaints").get("comment").getAsString());
    }

    @Test
    public void aQueryTakesTheContactTheReasonAndAPhotoFromTheGallery() throws Exception {
        open("Write to us");
        tap("btnSubmit");
        type("edtName", "Asha Rao");
        type("edtEmailAddress", "asha@example.com");
        type("edtMobileNumber", "9876543210");
        tap("btnNext");
        choose(app.find("spnReason"), 0);
        choose(app.find("spnType"), 1);
        type("edtOrderId", "100000123");
        // A real 700 ms wait, not looper time, comes before the settle, so the products for the
        // typed order are loaded when spnProduct is read.
        Thread.sleep(700);
        app.settle();
        choose(app.find("spnProduct"), 0);
        tap("btnNext");
        type("edtComments", "The table top is cracked");
        // Storage permissions are granted first, so the add-photos tap is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("btnAddPhotos");
        // The gallery tile, and the gallery's answer: a picture, which the cropper hands back.
        App.click(((RecyclerView) app.find("imageRecyclerView")).findViewHolderForAdapterPosition(1).itemView);
        // Without the jpg mapping Robolectric's MimeTypeMap knows no extension, so the picked
        // file's type could not be found.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crack.jpg");
        // Three bytes are enough, since only the file name is checked as file0.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Answers the gallery's GET_CONTENT request with the file's URI.
        shadowOf(app.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/jpeg"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        app.settle();
        tap("btnSubmitRequest");
        JsonObject query = ticket("write_to_us");
        assertEquals("query", query.get("kind").getAsString());
        // spnType item 1 is stored as damaged, and spnProduct item 0 as sku 1001.
        assertEquals("damaged", query.get("type").getAsString());
        assertEquals("1001", query.get("sku_id").getAsString());
        assertEquals("crack.jpg", query.get("file0").getAsString());
    }

    @Test
    public void anUnresolvedQueryNamesAProductOfTheOrderThenGoesToTheFounders() throws Exception {
        open("Write to us");
        tap("tvEscalate");
        app.find("Add photos");
        // The same form is sent twice: first as unresolved, then, after reopening Write to us and
        // escalating, as escalate. Both times it is for product 1002 of order 100000098.
        for (String kind : new String[]{"unresolved", "escalate"}) {
            type("wtuOrderId", "100000098");
            // Settling after the order id lets its product list load before spnProduct is read.
            app.settle();
            choose(app.find("spnProductName"), 0);
            type("wtuComment", "Still cracked");
            tap("wtuSubmit");
            assertEquals(kind, ticket("write_to_us").get("kind").getAsString());
            assertEquals("1002", ticket("write_to_us").get("sku_id").getAsString());
            if (kind.equals("unresolved")) {
                tap("tv_gotit");
                row("Write to us");
                tap("tvEscalate");
                tap("relEscalate");
            }
        }
    }

    /** Picks the drop-down's item as a tap on it does: its text goes in and the listener hears the position. */
    private void choose(android.view.View spinner, int position) throws Exception {
        AutoCompleteTextView list = (AutoCompleteTextView) spinner;
        // The tap that opens the list shows every item again, whatever a text change filtered out.
        ((android.widget.Filterable) list.getAdapter()).getFilter().filter(null);
        app.settle();
        // Passing false skips filtering, so setting the chosen text doesn't narrow the list again.
        list.setText(list.getAdapter().getItem(position).toString(), false);
        // A drop-down without an item listener gets only the text.
        if (list.getOnItemClickListener() != null) list.getOnItemClickListener().onItemClick(null, list, position, 0);
        app.settle();
    }

    private static JsonObject ticket(String desk) {
        // Reads the named desk's tickets; the desks used here are complaints and write_to_us, and
        // an empty list throws.
        JsonArray all = App.server.state.getAsJsonObject(desk).getAsJsonArray("tickets");
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
