package com.app.pepperfry.checkout;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout from the cart: the address step and the payment page. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Signed in with one saved address and one table in the cart: cart, proceed, the address step, continue. */
    private void toPaymentPage() throws Exception {
        JsonObject state = App.server.state;
        JsonObject user = state.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonArray addresses = new JsonArray();
        addresses.add(new JsonParser().parse("{id:'1',entity_id:'1',address_id:'1',status:'1',is_default:true,name:'Asha Rao',"
                + "mobile:'9876543210',address:'12 Lake Road',city:'Mumbai',state:'Maharashtra',postcode:'400001',country:'IN'}"));
        user.add("addresses", addresses);
        user.remove("checkout_shipping_id");
        user.remove("checkout_billing_id");
        state.add("cart", new JsonParser().parse("{'1001':1}"));
        app = new App().launch();
        // Onboarding shows on the first start of the process only.
        if (app.top() instanceof com.app.pepperfry.home.ui.OnBoardingActivity) tap("tvSkip");
        UserModel me = new UserModel('\0');
        me.entityId = "1";
        me.email = "asha@example.com";
        me.mobile = "9876543210";
        PrefUtils.saveUser(me);
        tap("iconCountContainer");
        tap("tvProceedToCheckout");
        assertEquals("Asha Rao", text("tvName"));
        // Billing same as shipping hides the billing list; showing it chooses the billing address too.
        tap("select_billing");
        tap("tvContinueToPayment");
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void proceedingFromTheCartShowsTheAddressesPriceAndPaymentMethods() throws Exception {
        toPaymentPage();
        assertEquals("12 Lake Road\nMumbai, Maharashtra-400001", text("tvShippingAddress"));
        assertEquals("You pay Rs. 7,499", text("tv_you_pay_price"));
        app.find("Net Banking");
        app.find("Cash on Delivery");
    }
}
