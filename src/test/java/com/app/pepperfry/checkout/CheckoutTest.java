/*
 * Walks checkout end to end, from cart to address step, payment page, each way to pay and the
 * order's final status, with the server's JSON state as the record of what happened. The cart
 * method seeds one product, the first user's two addresses, and a wallet and gift cards copied
 * from the seed taken in startBackend; toPaymentPage and pay build on it and must follow it. For
 * online payments, gatewayAnswers makes the gateway's details task succeed and gatewayReturns
 * posts the gateway's result to the return URL, after which tests read lastOrder. The @After hook
 * clears the task's answer, so one test's answer does not carry into the next.
 */
package com.app.pepperfry.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.App;
import com.app.pepperfry.cart.ui.AddGstDetailsFragment;
import com.app.pepperfry.checkout.fragment.CheckoutFragmentWebView;
import com.app.pepperfry.checkout.fragment.OrderStatusFragment;
import com.app.pepperfry.checkout.fragment.PaymentsActivity;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account.ui.GuestAddAddressFragment;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Tasks.GetPaymentRelatedDetailsTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout from the cart: addresses, the payment page, each way to pay and the order status. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private App app;
    /**
     * This is the object the server serves from, so writes here change what the app sees, and
     * reads show what the app stored.
     */
    private final JsonObject state = App.server.state;
    /**
     * Copied once before any test spends from it, so every test can restore the wallet and gift
     * cards to their starting values.
     */
    private static JsonObject seed;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
        // deepCopy keeps the seed apart from later changes to the live state.
        seed = App.server.state.deepCopy();
    }

    @After
    public void gatewayAnswersNoMore() {
        // Undoes gatewayAnswers for the next test.
        GetPaymentRelatedDetailsTask.answerInTests(null);
    }

    /** The product in the cart, the seed customer (two addresses in Maharashtra) signed in or a guest, at the cart. */
    private void cart(boolean signedIn, String product) throws Exception {
        JsonObject user = state.getAsJsonArray("users").get(0).getAsJsonObject();
        // Address 1 is the default; address 2, in Pune, is the one the shipping-choice test
        // selects.
        user.add("addresses", new JsonParser().parse("[{entity_id:'1',status:'1',is_default:true,name:'Asha Rao',mobile:'9876543210',"
                + "address:'12 Lake Road',city:'Mumbai',state:'Maharashtra',postcode:'400001',country:'IN'},{entity_id:'2',status:'0',"
                + "name:'Asha Rao',mobile:'9876543210',address:'4 Hill Lane',city:'Pune',state:'Maharashtra',postcode:'411001',country:'IN'}]"));
        // Dropping the chosen shipping and billing ids means no earlier test's choice reaches the
        // address step.
        user.remove("checkout_shipping_id");
        user.remove("checkout_billing_id");
        // Gson's JsonParser is lenient, so the single-quoted keys are accepted; the cart holds one
        // unit of the product.
        state.add("cart", new JsonParser().parse("{'" + product + "':1}"));
        state.add("cart_coupon", JsonNull.INSTANCE);
        state.add("wishlist", new JsonArray());
        // Each test pays from the seed's wallet and gift cards.
        state.add("wallet", seed.getAsJsonObject("wallet").deepCopy());
        state.add("gift_cards", seed.getAsJsonArray("gift_cards").deepCopy());
        // Clears checkout data held in the app session before the app starts again.
        AppSession.getInstance().clearCheckout();
        app = App.home();
        if (signedIn) {
            PrefUtils.saveUser(JsonUtils.getGson().fromJson("{entity_id:'1',email:'asha@example.com',mobile:'9876543210'}", UserModel.class));
        }
        tap("iconCountContainer");
    }

    /** Proceeds from the cart through the address step (billing chosen apart) to the payment page. */
    private void toPaymentPage() throws Exception {
        tap("tvProceedToCheckout");
        tap("select_billing");
        tap("tvContinueToPayment");
    }

    /**
     * pay always signs in; the guest tests use cart(false) and the guest form instead.
     */
    private void pay(String product, String method) throws Exception {
        cart(true, product);
        toPaymentPage();
        tap(method);
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    /** Runs what the screens posted for later (the app waits a little before opening the order status). */
    private void later() throws Exception {
        app.settle();
        // Advances the main looper by 500 ms to run delayed posts, with a settle on each side for
        // the work they start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        app.settle();
    }

    private void type(String id, String text) {
        ((EditText) app.find(id)).setText(text);
    }

    private void applyGiftCard(String number, String pin) throws Exception {
        type("edtGiftCardNo", number);
        type("edtGiftCardPin", pin);
        tap("applyGiftCard");
    }

    private void enterOtp(String code) throws Exception {
        String[] boxes = {"edtOne", "edtTwo", "edtThree", "edtFour", "edtFive", "edtSix"};
        // Each box gets one digit, so code must have at least six characters or substring throws.
        for (int i = 0; i < 6; i++) type(boxes[i], code.substring(i, i + 1));
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private boolean shows(Class<? extends Fragment> type) {
        return shows(type, ((FragmentActivity) app.top()).getSupportFragmentManager());
    }

    private static boolean shows(Class<? extends Fragment> type, FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible() || shows(type, f.getChildFragmentManager())) return true;
        }
        return false;
    }

    private JsonObject lastOrder() {
        JsonArray orders = state.getAsJsonArray("placed_orders");
        // The newest order is the last entry in placed_orders; if the array is empty or missing,
        // this throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The gateway's details call answers (a test's own choice: the stand-in never does on its own). */
    private static void gatewayAnswers() {
        PostData ok = new PostData();
        ok.setStatus("SUCCESS");
        PayuResponse response = new PayuResponse();
        response.setResponseStatus(ok);
        GetPaymentRelatedDetailsTask.answerInTests(response);
    }

    /** Plays the gateway: posts its answer for the last order to the shop's return URL. */
    private void gatewayReturns(String status) throws Exception {
        // The return path is appended to the server's URL, with the shop host as its first
        // segment.
        HttpURLConnection c = (HttpURLConnection) new URL(App.server.url() + "/www.shop.example/checkout/payment/return").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The body names the last order by its transaction id, so an order must already have
            // been placed.
            out.write(("{txnid:'" + lastOrder().get("transaction_id").getAsString() + "',status:'" + status + "'}").getBytes(StandardCharsets.UTF_8));
        }
        // A reply other than 200 fails the test here, before any status is checked.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void walletBreakupFromThePriceSummary() throws Exception {
        cart(true, "1001");
        app.find("Wallet");
        // The 7,499 product less the Rs. 1,500 wallet gives 5,999; the info sheet splits that
        // 1,500 into refunds of 1,200 and credits of 300.
        app.find("- Rs. 1,500");
        assertEquals("You pay Rs. 5,999", text("tv_you_pay_price"));
        tap("iv_info");
        app.find("Order Refunds");
        app.find("(- Rs. 1,200)");
        app.find("Credits");
        app.find("(- Rs. 300)");
        app.find("Wallet Total");
    }

    @Test
    public void chosenShippingAddressReachesThePaymentPage() throws Exception {
        cart(true, "1001");
        tap("tvProceedToCheckout");
        // The row is the address text's grandparent; its radio button selects address 2.
        App.click(((View) app.find("4 Hill Lane").getParent().getParent()).findViewById(com.app.pepperfry.R.id.rbSelectAddress));
        app.settle();
        tap("tvContinueToPayment");
        JsonObject user = state.getAsJsonArray("users").get(0).getAsJsonObject();
        // Choosing shipping copies the same choice to billing, so both ids become 2.
        assertEquals("2", user.get("checkout_shipping_id").getAsString());
        assertEquals("2", user.get("checkout_billing_id").getAsString());
        assertTrue(text("tvShippingAddress").startsWith("4 Hill Lane"));
    }

    @Test
    public void anAddressAddedAtCheckoutIsSavedAndShipsTheOrder() throws Exception {
        cart(true, "1001");
        tap("tvProceedToCheckout");
        tap("tv_add_new_shipping");
        type("edtName", "Asha Rao");
        type("edtMob", "9876543210");
        type("edtPincode", "560001");
        // Settling after the pincode lets the form finish its pincode lookup before the address is
        // typed.
        app.settle();
        type("edtAddress", "9 MG Road");
        tap("tvContinueToPayment");
        // The two seeded addresses plus the one just added make 3.
        assertEquals(3, state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").size());
        assertTrue(text("tvShippingAddress"), text("tvShippingAddress").startsWith("9 MG Road"));
    }

    @Test
    public void paymentPageShowsTotalAndMethods() throws Exception {
        cart(true, "1001");
        toPaymentPage();
        // The same 5,999 as on the cart: 7,499 less the 1,500 wallet.
        assertEquals("You pay Rs. 5,999", text("tv_you_pay_price"));
        for (String m : new String[]{"Net Banking", "Credit or Debit Card", "EMI", "Gift Card", "Cash on Delivery"}) app.find(m);
    }

    @Test
    public void payByCard() throws Exception {
        pay("1001", "Credit or Debit Card");
        tap("Card");
        tap("next");
        type("payu_card_name", "Asha Rao");
        type("payu_card_number", "4111111111111111");
        type("payu_card_cvv", "123");
        ((TextView) app.find("payu_card_month")).setText("12");
        ((TextView) app.find("payu_card_year")).setText("2030");
        // Set before paying, so the details task answers with SUCCESS and the payment activity can
        // open.
        gatewayAnswers();
        tap("payu_make_payment");
        // Allows up to 50 settles for the payment activity to reach the top.
        for (int i = 0; i < 50 && !(app.top() instanceof PaymentsActivity); i++) app.settle();
        assertTrue(app.top() instanceof PaymentsActivity);
        // The order stays pending until the gateway's result arrives.
        assertEquals("pending", lastOrder().get("status").getAsString());
        gatewayReturns("success");
        WebView page = (WebView) app.find("webview");
        // Calls the page's PayU JavaScript bridge the way the page script would; setAccessible
        // permits the call even if the bridge class is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("PayU");
        java.lang.reflect.Method onSuccess = bridge.getClass().getMethod("onSuccess", String.class);
        onSuccess.setAccessible(true);
        onSuccess.invoke(bridge, "{txnid:'" + lastOrder().get("transaction_id").getAsString() + "'}");
        later();
        // After the delayed work runs, the order is confirmed and the cart is empty.
        assertEquals("confirmed", lastOrder().get("status").getAsString());
        assertEquals(0, state.getAsJsonObject("cart").size());
    }

    @Test
    public void cardPaymentFailureIsShown() throws Exception {
        cart(true, "1001");
        // Leaves the cart and returns to it through Account and Home before checking out.
        app.top().onBackPressed();
        app.settle();
        tap("Account");
        tap("Home");
        tap("iconCountContainer");
        toPaymentPage();
        tap("Credit or Debit Card");
        tap("Card");
        tap("next");
        tap("payu_make_payment");
        // An empty card form fails validation, and the error is set on the name field.
        assertTrue(((TextView) app.find("payu_card_name")).getError() != null);
        type("payu_card_name", "Asha Rao");
        type("payu_card_number", "4111111111111111");
        type("payu_card_cvv", "123");
        ((TextView) app.find("payu_card_month")).setText("12");
        ((TextView) app.find("payu_card_year")).setText("2030");
        tap("payu_make_payment");
        // This test never calls gatewayAnswers; the payment activity does not open and the order
        // stays pending.
        assertTrue(!(app.top() instanceof PaymentsActivity));
        assertEquals("pending", lastOrder().get("status").getAsString());
        app.top().onBackPressed();
        app.find("Do you want to cancel this transaction?");
        // button1 is the dialog's positive button; confirming cancels the order and shows the
        // failure text.
        tap("button1");
        assertEquals("cancelled", lastOrder().get("status").getAsString());
        assertEquals("Your payment was not completed.", text("unsuccessfulTxt"));
    }

    @Test
    public void payByCashOnDeliveryWithOtp() throws Exception {
        pay("1001", "Cash on Delivery");
        tap("cbAgree");
        tap("btnSendOTP");
        // The code sent is read from server state under cod: plus the signed-in mobile.
        String otp = state.getAsJsonObject("otp").getAsJsonObject("sent").get("cod:9876543210").getAsString();
        enterOtp(otp);
        tap("tvConfirmOrder");
        assertEquals("confirmed", lastOrder().get("status").getAsString());
        assertEquals("COD", lastOrder().get("payment_mode").getAsString());
        // Cash on delivery still spends the wallet: the first transaction names this order, and
        // every bucket drops to 0.
        assertEquals("Paid for order " + lastOrder().get("order_id").getAsString(), state.getAsJsonObject("wallet").getAsJsonArray("transactions").get(0).getAsJsonObject().get("transaction_message").getAsString());
        for (com.google.gson.JsonElement bucket : state.getAsJsonObject("wallet").getAsJsonArray("buckets")) assertEquals(0, bucket.getAsJsonObject().get("amount").getAsInt());
    }

    @Test
    public void wrongOtpIsRejected() throws Exception {
        pay("1001", "Cash on Delivery");
        tap("cbAgree");
        tap("btnSendOTP");
        String otp = state.getAsJsonObject("otp").getAsJsonObject("sent").get("cod:9876543210").getAsString();
        // Chooses a code that cannot equal the one sent.
        enterOtp(otp.equals("000000") ? "111111" : "000000");
        // Counting before confirming proves that a rejected OTP places no order.
        int placed = state.getAsJsonArray("placed_orders").size();
        tap("tvConfirmOrder");
        assertEquals("Invalid OTP, please try again", text("tvOTPError"));
        assertEquals(placed, state.getAsJsonArray("placed_orders").size());
    }

    @Test
    public void payByGiftCard() throws Exception {
        pay("1013", "Gift Card");
        applyGiftCard("1000200030005000", "246810");
        // This card covers product 1013 in full, so the button reads Place order rather than Pay
        // the rest.
        assertEquals("Place order", text("proceedToPay"));
        tap("proceedToPay");
        assertTrue(shows(OrderStatusFragment.class));
        assertEquals("confirmed", lastOrder().get("status").getAsString());
        tap("View details");
        assertEquals(lastOrder().get("order_id").getAsString(), text("order_id"));
        // The second seeded card is left with a balance of 2001.
        assertEquals(2001, state.getAsJsonArray("gift_cards").get(1).getAsJsonObject().get("balance").getAsInt());
    }

    @Test
    public void partByGiftCardTheRestOnline() throws Exception {
        pay("1001", "Gift Card");
        applyGiftCard("1000200030004000", "123456");
        // This card covers part of 5,999: using its 2,500 leaves 3,499 to pay online.
        assertEquals("Pay the rest", text("proceedToPay"));
        tap("proceedToPay");
        assertEquals("You pay Rs. 3,499", text("tv_you_pay_price"));
        tap("Net Banking");
        tap("rlBankItem");
        tap("paynow");
        // The amount is stored as a string.
        assertEquals("3499", lastOrder().get("amount").getAsString());
        // The card keeps 2500 while the order is pending and falls to 0 only once the gateway
        // reports success.
        assertEquals(2500, state.getAsJsonArray("gift_cards").get(0).getAsJsonObject().get("balance").getAsInt());
        gatewayReturns("success");
        assertEquals(0, state.getAsJsonArray("gift_cards").get(0).getAsJsonObject().get("balance").getAsInt());
    }

    @Test
    public void wrongGiftCardPinIsRejected() throws Exception {
        pay("1013", "Gift Card");
        applyGiftCard("1000200030004000", "654321");
        app.find("Invalid gift card number or PIN");
        // A wrong PIN leaves the first card's 2500 untouched.
        assertEquals(2500, state.getAsJsonArray("gift_cards").get(0).getAsJsonObject().get("balance").getAsInt());
    }

    /** A guest past an assembly issue at the cart fills the guest address form (its pincode gives city and state) and goes on. */
    private void guestAddress(String mobile) throws Exception {
        cart(false, "1001");
        type("edtPincode", "700001");
        tap("tvCheck");
        // Pincode 700001 raises the assembly notice, and the guest proceeds anyway.
        app.find("Assembly is not available at Pin 700001");
        app.find("(16% Off)");
        tap("proceedToCheckout");
        // Not signed in, so checkout opens the guest address form instead of the address list.
        assertTrue(shows(GuestAddAddressFragment.class));
        type("edtPincode", "400001");
        app.settle();
        type("edtEmail", "ravi@example.com");
        type("edtName", "Ravi Kumar");
        type("edtMob", mobile);
        type("edtAddress", "7 Sea View");
        tap("tvContinueToPayment");
    }

    @Test
    public void guestCheckoutAfterAnAssemblyIssue() throws Exception {
        guestAddress("9123456789");
        // City and state come from pincode 400001, and no wallet deduction applies, so the full
        // 7,499 is due, against 5,999 signed in.
        assertEquals("7 Sea View\nMumbai, Maharashtra-400001", text("tvShippingAddress"));
        assertEquals("You pay Rs. 7,499", text("tv_you_pay_price"));
        app.find("Cash on Delivery");
    }

    @Test
    public void guestWithAWrongMobileStaysOnTheAddressForm() throws Exception {
        guestAddress("12345");
        // Five digits fail the mobile check, and no user with the guest's email is created.
        assertEquals("Enter valid mobile", String.valueOf(((com.google.android.material.textfield.TextInputLayout) app.find("tilMob")).getError()));
        assertFalse(state.getAsJsonArray("users").toString().contains("ravi@example.com"));
    }

    @Test
    public void deliveryIssueRemovesTheItems() throws Exception {
        cart(false, "1001");
        type("edtPincode", "999999");
        tap("tvCheck");
        app.find("Delivery not available");
        // Pincode 999999 has no delivery; removing everything and confirming empties the server
        // cart.
        tap("removeAllBtn");
        tap("optionYes");
        assertEquals(0, state.getAsJsonObject("cart").size());
    }

    @Test
    public void netBankingLeftAtTheGatewayCancelsTheOrder() throws Exception {
        pay("1001", "Net Banking");
        tap("rlBankItem");
        gatewayAnswers();
        tap("paynow");
        for (int i = 0; i < 50 && !(app.top() instanceof PaymentsActivity); i++) app.settle();
        assertTrue(app.top() instanceof PaymentsActivity);
        // Backing out of the gateway page cancels the pending order once the delayed work runs.
        app.top().onBackPressed();
        later();
        assertEquals("cancelled", lastOrder().get("status").getAsString());
    }

    @Test
    public void emiPlansOfTheChosenBank() throws Exception {
        pay("1001", "EMI");
        tap("rlBankItem");
        // The EMI screen's button lists plans for the bank just chosen.
        tap("pay_now");
        app.find("First Bank 3 months");
    }

    @Test
    public void cardOnTheBanksPage() throws Exception {
        pay("1001", "Credit or Debit Card");
        tap("Card on the bank's page");
        tap("next");
        assertTrue(shows(CheckoutFragmentWebView.class));
        WebView page = (WebView) app.find("paymentWebView");
        // The page is loaded from data whose form posts to the gateway's payment URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("secure.payu.in/_payment"));
        gatewayReturns("success");
        // The order_id cookie is set on the return URL before onPageFinished is called for it, the
        // way a real page load would.
        android.webkit.CookieManager.getInstance().setCookie("https://www.shop.example/checkout/payment/return", "order_id=" + lastOrder().get("order_id").getAsString());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://www.shop.example/checkout/payment/return");
        app.settle();
        assertEquals("confirmed", lastOrder().get("status").getAsString());
    }

    @Test
    public void failedPaymentShowsTheFailureAndOrdersAgain() throws Exception {
        pay("1001", "Credit or Debit Card");
        tap("Card on the bank's page");
        tap("next");
        gatewayReturns("failure");
        WebView page = (WebView) app.find("paymentWebView");
        android.webkit.CookieManager.getInstance().setCookie("https://www.shop.example/checkout/payment/return", "order_id=" + lastOrder().get("order_id").getAsString());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://www.shop.example/checkout/payment/return");
        app.settle();
        assertEquals("failed", lastOrder().get("status").getAsString());
        // Ordering again puts the failed order's item back in the cart at quantity 1.
        tap("placeOrderAgain");
        assertEquals(1, state.getAsJsonObject("cart").get("1001").getAsInt());
    }

    @Test
    public void retryPaymentOfAPendingOrder() throws Exception {
        pay("1001", "Net Banking");
        tap("rlBankItem");
        tap("paynow");
        String id = lastOrder().get("order_id").getAsString();
        // Opens the link2pay retry link for the still-pending order, which lands on its payment
        // page.
        Navigator.getInstance().navigate("https://www.shop.example/payment/retry/" + id + "?tag=link2pay", new Bundle());
        app.settle();
        app.find("Oak study table");
        int placed = state.getAsJsonArray("placed_orders").size();
        tap("Net Banking");
        tap("rlBankItem");
        tap("paynow");
        // Retrying pays the same order, so no new one is placed and the order id stays the same.
        assertEquals(placed, state.getAsJsonArray("placed_orders").size());
        gatewayReturns("success");
        assertEquals("confirmed", lastOrder().get("status").getAsString());
        assertEquals(id, lastOrder().get("order_id").getAsString());
    }

    @Test
    public void gstinOfAnotherStateStopsPayment() throws Exception {
        cart(true, "1001");
        tap("labelGSTIN");
        type("edt_gst_reg_comp", "Woodworks Pvt Ltd");
        type("edt_gst_reg_num", "29ABCDE1234F1Z5");
        tap("tvSave");
        // Reopens the cart after saving the GST form.
        tap("iconCountContainer");
        toPaymentPage();
        // This GSTIN is refused because the saved addresses are in Maharashtra, and Edit returns
        // to the GST form.
        app.find("GSTIN 29ABCDE1234F1Z5 is not registered in Maharashtra");
        tap("btnEditGst");
        assertTrue(shows(AddGstDetailsFragment.class));
    }
}
