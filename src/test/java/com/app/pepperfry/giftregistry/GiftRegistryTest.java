/*
 * Walks the gift registry flows reached from the drawer: the landing, search, a registry's details
 * and received gift cards, contributing towards a product, the creation wizard, adding from the
 * wishlist, and the tour. Tests assert either on visible text through find or on the registries
 * kept in App.server.state, such as the contributed sum on a product or a newly created registry.
 * The helpers share one App field, so start or landing must run before tap, type, shows or
 * contribute.
 */
package com.app.pepperfry.giftregistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gift registry from the drawer: landing, search, a registry's details, its received gift cards,
 * contributing, creating one, and adding from the wishlist.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftRegistryTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** A fresh start past onboarding, with the seed shopper signed in or not. */
    private void start(boolean signedIn) throws Exception {
        app = App.home();
        if (signedIn) {
            // The user is saved into preferences from a JSON literal after home has launched, so
            // every screen opened afterwards sees a signed-in shopper.
            PrefUtils.saveUser(JsonUtils.getGson().fromJson("{\"entity_id\":\"1\",\"email\":\"asha@example.com\",\"firstname\":\"Asha\",\"mobile\":\"9876543210\"}", UserModel.class));
        }
    }

    private void landing(boolean signedIn) throws Exception {
        start(signedIn);
        app.drawer("Gift registry");
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    /**
     * Casting to TextView lets this helper set text on any TextView subclass, including spnEvents
     * in the creation test.
     */
    private void type(String id, String text) {
        ((android.widget.TextView) app.find(id)).setText(text);
    }

    /**
     * Turns find's IllegalArgumentException into false so that absence can be asserted; any other
     * exception still propagates.
     */
    private boolean shows(String word) {
        try {
            return app.find(word) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void theLandingListsTheShoppersRegistries() throws Exception {
        landing(true);
        app.find("Registries for every occasion");
        app.find("Asha and Ravi's wedding registry");
        app.find("Meera's housewarming");
    }

    @Test
    public void creatingARegistrySendsASignedOutShopperToSignIn() throws Exception {
        landing(false);
        tap("btnCreateRegistry");
        // find doubles as the assertion: signed out, the create button leads to the sign-in prompt
        // with its Google option.
        app.find(app.top().getString(R.string.please_login_to_continue));
        app.find("btnGoogle");
    }

    @Test
    public void aRegistrysDetailsShowItsProducts() throws Exception {
        landing(true);
        tap("View");
        app.find("Asha and Ravi's wedding registry");
        app.find("Oak study table");
    }

    @Test
    public void theFirstStepOfCreatingNamesEachMissingField() throws Exception {
        landing(true);
        tap("btnCreateRegistry");
        tap("btnSaveNext");
        String required = app.top().getString(R.string.required);
        // Every listed field's error must equal the required string; the field id is passed as the
        // message so a failure names the field.
        for (String field : new String[]{"tilEventType", "tilTitle", "tilEventDate", "tilEndDate"}) {
            assertEquals(field, required, String.valueOf(((com.google.android.material.textfield.TextInputLayout) app.find(field)).getError()));
        }
        // The Save and next button still being found means the wizard did not move on.
        app.find("btnSaveNext");
    }

    @Test
    public void typingANameShowsTheMatchingRegistries() throws Exception {
        landing(true);
        tap("tvFindRegistryLink");
        type("edtSearch", "meera");
        // the search waits 300 ms after the last keystroke
        Thread.sleep(400);
        app.settle();
        app.find("1 registry found");
        app.find("Meera's housewarming");
        assertFalse(shows("Asha and Ravi's wedding registry"));
    }

    @Test
    public void aRegistrysReceivedGiftCardsOpenFromItsDetails() throws Exception {
        landing(true);
        tap("View");
        tap("tvGiftCardHeader");
        app.find("1 gift card worth Rs. 1500");
    }

    /** Contributes the amount towards Meera's sofa (Rs. 24999); returns how much the sum given towards it grew. */
    private int contribute(String amount) throws Exception {
        // given is read before Add to cart and again after, so the result is the growth: 500 on a
        // product with no contributed key gives 500 - 0 = 500, and a refused 30000 leaves it
        // unchanged for 0.
        landing(true);
        tap("Meera's housewarming");
        tap("Contribute");
        app.find("How contributions work");
        // The discount text is pinned before any amount is entered, fixing what the contribution
        // page shows for this product.
        assertEquals("(Rs. 5,000 off)", ((android.widget.TextView) app.find("tvProductDiscountPrice")).getText().toString());
        tap("rbEnterAmt");
        type("edtEnterAmt", amount);
        int before = given();
        tap("Add to cart");
        return given() - before;
    }

    private int given() {
        // The first product of registry r1002 is the one contributed to; a missing contributed key
        // counts as 0 so the first contribution still yields a difference.
        JsonObject item = App.server.state.getAsJsonObject("registries").getAsJsonObject("r1002")
                .getAsJsonArray("products").get(0).getAsJsonObject();
        return item.has("contributed") ? item.get("contributed").getAsInt() : 0;
    }

    @Test
    public void aContributionTowardsAProductIsTaken() throws Exception {
        assertEquals(500, contribute("500"));
        app.find("Contribution towards Fabric two seater sofa");
        app.find("Meera's housewarming");
    }

    @Test
    public void aContributionAboveTheProductsPriceIsRefused() throws Exception {
        // 30000 is above the product's price of 24999, so the sum stays the same and the error
        // title is expected.
        assertEquals(0, contribute("30000"));
        app.find(app.top().getString(R.string.contribution_error_title));
    }

    @Test
    public void aRegistryMadeThroughAllStepsIsSavedAndShown() throws Exception {
        landing(true);
        tap("btnCreateRegistry");
        type("spnEvents", "Wedding");
        type("edtTitle", "Our anniversary");
        for (String date : new String[]{"edtEventDate", "edtEndDate"}) {
            // a first touch on a date field focuses it, which opens the picker
            app.find(date).requestFocus();
            app.settle();
            tap("btnDateDone");
        }
        tap("btnSaveNext");
        tap("For me");
        tap("ivAddFirstCoOwner");
        type("userNameEdit", "Ravi Rao");
        type("emailEdit", "ravi@example.com");
        type("mobileEdit", "9812345670");
        // A second tap on the same add icon saves the co-owner typed after the first, which the
        // co-owner name row then shows.
        tap("ivAddFirstCoOwner");
        assertEquals("Ravi Rao", ((android.widget.TextView) app.find("tvFirstCoOwnerName")).getText().toString());
        tap("btnSaveNext");
        String[][] address = {{"edtShipName", "Asha"}, {"edtShipMobile", "9876543210"}, {"edtShipPincode", "560001"},
                {"edtShipAddress", "12 MG Road"}, {"edtShipCity", "Bengaluru"}, {"edtShipState", "Karnataka"}};
        for (String[] field : address) type(field[0], field[1]);
        tap("btnCreateRegistry");
        // The new registry is expected under key r1003, after the seeded r1001 and r1002, with the
        // title stored as its header.
        assertEquals("Our anniversary", App.server.state.getAsJsonObject("registries").getAsJsonObject("r1003").get("header").getAsString());
        app.find("Our anniversary");
    }

    @Test
    public void aWishlistProductIsAddedToAChosenRegistry() throws Exception {
        // The wishlist is put on the server before start, so the Wishlist screen lists product
        // 1002 with its Add to registry action.
        JsonArray wishlist = new JsonArray();
        wishlist.add("1002");
        App.server.state.add("wishlist", wishlist);
        start(true);
        tap("Wishlist");
        tap("Add to registry");
        tap("Asha and Ravi's wedding registry");
        // The raw JSON of r1001's products is searched for the quoted id, so the check passes only
        // if the id was stored as a JSON string.
        assertTrue(App.server.state.getAsJsonObject("registries").getAsJsonObject("r1001").get("products").toString().contains("\"1002\""));
    }

    /** The tour, which nothing in the app opens, put on the landing's stack: it pages to "Got it", which closes it. */
    @Test
    public void theTourPagesThroughItsSlidesAndClosesOnGotIt() throws Exception {
        landing(true);
        // The fragment is added straight through the navigator onto the current stack, and settle
        // lets that transaction finish before the first slide is looked up.
        com.app.pepperfry.common.navigation.Navigator.getInstance().addFragment(new com.app.pepperfry.tour.TourFragment(), true);
        app.settle();
        app.find("Make a registry");
        tap("Next");
        app.find("Add products");
        tap("Next");
        app.find("Family and friends buy or chip in");
        tap("Got it");
        assertFalse(shows("tvTourHeader"));
    }
}
