/*
 * Drives the gift card screens through the App helper: each test empties the server's gift card
 * cart, opens the gift card home from the drawer, then types into fields and taps views found by
 * id or by visible text. Assertions read both the screen and App.server.state, so a purchase is
 * checked by the JSON the server stored as well as by what the cart page shows.
 */
package com.app.pepperfry.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gift cards from the drawer: buying an e-gift card, checking a card's balance, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** The gift card home, opened from the drawer of a fresh start. */
    private void giftCards() throws Exception {
        // The cart is replaced with an empty array before every start, so a line added by an
        // earlier test cannot turn the one-line cart count in the purchase test into two.
        App.server.state.add("giftcard_cart", new JsonArray());
        app = App.home();
        app.drawer("Gift cards");
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    /**
     * Sets the text without a settle, so nothing queued on the main thread runs until the next
     * tap.
     */
    private void type(String id, String text) {
        ((EditText) app.find(id)).setText(text);
    }

    /** The e-gift card form with every field filled in but no value chosen. */
    private void eGiftCardForm() throws Exception {
        // The value is left unchosen on purpose: callers either tap Add to get a value or preview
        // to reach the missing-value check.
        giftCards();
        tap("btnVirtual");
        type("etFirstName", "Meera");
        type("etLastName", "Iyer");
        type("etEmailId", "meera@example.com");
        type("etMobile", "9876501234");
        type("etPersonalMsg", "Happy new home");
        type("etFirstNameFrom", "Asha");
        type("etLastNameFrom", "Rao");
    }

    @Test
    public void anEGiftCardIsPreviewedAndAddedToTheCart() throws Exception {
        eGiftCardForm();
        tap("Add");
        // One Add is expected to pick a value whose text ends in 500, and the stored cart line's
        // amount of 500 confirms the same choice.
        assertTrue(((TextView) app.find("tvValue")).getText().toString().endsWith("500"));
        tap("tvPreview");
        // find serves as the assertion here, relying on it failing when the preview text is
        // absent.
        app.find("Rs. 500 gift card from Asha");
        tap("btnAddToCart");
        JsonArray cart = App.server.state.getAsJsonArray("giftcard_cart");
        assertEquals(1, cart.size());
        JsonObject line = cart.get(0).getAsJsonObject();
        assertEquals(500, line.get("amount").getAsInt());
        // The cart is opened by URL through the navigator, not through the UI, and the stored line
        // must then show there with the recipient's full name.
        com.app.pepperfry.common.navigation.Navigator.getInstance().navigate("https://www.shop.example/checkout/cart", null);
        app.settle();
        app.find("E-gift card");
        app.find("Meera Iyer");
    }

    @Test
    public void theBalanceOfACardIsShownForItsNumberAndPin() throws Exception {
        giftCards();
        type("etCardNumber", "1000200030004000");
        type("etCardPin", "123456");
        tap("btnCheckBalance");
        assertTrue(((TextView) app.find("tvBalance")).getText().toString().contains("Balance: Rs. 2500"));
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndNoBalance() throws Exception {
        giftCards();
        type("etCardNumber", "1000200030004000");
        type("etCardPin", "654321");
        tap("btnCheckBalance");
        app.find("Invalid gift card number or PIN");
        assertEquals("", ((TextView) app.find("tvBalance")).getText().toString());
    }

    @Test
    public void anEmptyCardNumberIsRefusedBeforeAsking() throws Exception {
        giftCards();
        type("etCardPin", "123456");
        tap("btnCheckBalance");
        // The check is on the number field's error, compared with the resource string, so the
        // refusal happens in the form itself.
        assertEquals(app.top().getString(R.string.enter_gift_card_number), ((EditText) app.find("etCardNumber")).getError().toString());
    }

    @Test
    public void aFormWithoutAValueOrWithABadNameIsNotPreviewed() throws Exception {
        eGiftCardForm();
        tap("tvPreview");
        // Once the missing-value message is found, tapping tvAdd chooses a value, so the next
        // preview can fail only on the first name containing a digit.
        app.find(app.top().getString(R.string.gift_card_value));
        tap("tvAdd");
        type("etFirstName", "M1");
        tap("tvPreview");
        assertEquals(app.top().getString(R.string.enter_valid_name), String.valueOf(((com.google.android.material.textfield.TextInputLayout) app.find("tilFirstName")).getError()));
        // The preview button still being found shows the form stayed open after the refused
        // preview.
        app.find("tvPreview");
    }
}
