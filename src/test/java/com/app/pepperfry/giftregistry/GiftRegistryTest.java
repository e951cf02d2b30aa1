package com.app.pepperfry.giftregistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift registry from the drawer: landing, a registry's details, creating one, and adding from the wishlist. */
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
            PrefUtils.saveUser(JsonUtils.getGson().fromJson("{\"entity_id\":\"1\",\"email\":\"asha@example.com\"}", UserModel.class));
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
        for (String field : new String[]{"tilEventType", "tilTitle", "tilEventDate", "tilEndDate"}) {
            assertEquals(field, required, String.valueOf(((com.google.android.material.textfield.TextInputLayout) app.find(field)).getError()));
        }
        app.find("btnSaveNext");
    }

    @Test
    public void aWishlistProductIsAddedToAChosenRegistry() throws Exception {
        JsonArray wishlist = new JsonArray();
        wishlist.add("1002");
        App.server.state.add("wishlist", wishlist);
        start(true);
        tap("Wishlist");
        tap("btnAddToRegistry");
        tap("Asha and Ravi's wedding registry");
        assertTrue(App.server.state.getAsJsonObject("registries").getAsJsonObject("r1001").get("products").toString().contains("\"1002\""));
    }
}
