/*
 * Drives the cart screen through the whole app under Robolectric, against the backend started by
 * App.startBackend, whose JSON state each test seeds and then inspects. Every test calls openCart
 * first: it writes the cart, wishlist, coupon and pincode keys into App.server.state, clears the
 * session's GST details, starts home and taps the cart icon. The tap, type and text helpers then
 * reach views by id or visible text through App.find. Assertions check both what the screen shows
 * and what the server state holds, so each UI step is proven by its effect on the backend.
 */
package com.app.pepperfry.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.App;
import com.app.pepperfry.cart.ui.AddGstDetailsFragment;
import com.app.pepperfry.cart.ui.CartAdapter;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.user.checkoutaddress.CheckoutAddressListFragment;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart from the toolbar's cart icon, against the backend stand-in's cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Set by openCart, so every helper below depends on openCart having run first in the test.
     */
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once per class, before any test reads or writes App.server.state.
        App.startBackend();
    }

    /** Starts the program with these product ids (id, quantity, ...) in the cart and opens the cart. */
    private JsonObject openCart(boolean signedIn, Object... items) throws Exception {
        // The same object is put into server state and returned, so a test can read the quantity
        // changes and removals the backend makes to it.
        JsonObject cart = new JsonObject();
        // Items alternate id and quantity, so ("1001", 1, "1002", 1) gives {1001:1, 1002:1}; an
        // odd count throws ArrayIndexOutOfBoundsException, and wrong types throw
        // ClassCastException.
        for (int i = 0; i < items.length; i += 2) cart.addProperty((String) items[i], (Integer) items[i + 1]);
        App.server.state.add("cart", cart);
        App.server.state.add("wishlist", new JsonArray());
        // Coupon and pincode start as JSON null, and the coupon and pincode tests compare against
        // null to show that nothing was saved.
        App.server.state.add("cart_coupon", JsonNull.INSTANCE);
        App.server.state.add("cart_pincode", JsonNull.INSTANCE);
        // Clears GST details held in the app session, which the GST tests inspect afterwards.
        AppSession.getInstance().clearB2bDetails();
        app = App.home();
        if (signedIn) {
            // The user is saved after home starts but before the cart opens, so the cart and the
            // checkout step see a signed-in customer.
            PrefUtils.saveUser(JsonUtils.getGson().fromJson("{\"entity_id\":\"1\",\"email\":\"asha@example.com\"}", UserModel.class));
        }
        tap("iconCountContainer");
        return cart;
    }

    /**
     * Clicks the view and then settles, so replies and screen changes finish before the next
     * assertion.
     */
    private void tap(String id) throws Exception {
        App.click(app.find(id));
        app.settle();
    }

    /**
     * Sets text without settling; the tap that follows does the settling.
     */
    private void type(String id, String text) {
        ((EditText) app.find(id)).setText(text);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Starts from whichever activity is on top, because the cart may have opened a new one.
     */
    private boolean shows(Class<? extends Fragment> type) {
        return shows(type, ((FragmentActivity) app.top()).getSupportFragmentManager());
    }

    private static boolean shows(Class<? extends Fragment> type, FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // Precedence makes this (instance and visible) or a match among the children, so a
            // fragment shown nested inside another also counts.
            if (type.isInstance(f) && f.isVisible() || shows(type, f.getChildFragmentManager())) return true;
        }
        return false;
    }

    @Test
    public void viewCartChangeQuantityRemoveAndEmpty() throws Exception {
        JsonObject cart = openCart(false, "1001", 1, "1002", 1);
        app.find("Oak study table");
        assertEquals("Rs. 7,499", text("tvPrice"));
        app.find("Fabric two seater sofa");
        // The adapter's static flag is set before the programmatic selection; the quantity
        // assertion below depends on that change reaching the server.
        CartAdapter.isUserSelection = true;
        ((Spinner) app.find("quantitySpinner")).setSelection(2);
        app.settle();
        // Spinner position 2 means quantity 3, as both the server cart and the Qty label confirm.
        assertEquals(3, cart.get("1001").getAsInt());
        assertEquals("Qty: 3", text("spinnerItem"));
        // The first remove button belongs to 1001, which the next assertion proves by checking
        // that 1002 is still there.
        tap("remove");
        assertTrue(!cart.has("1001") && cart.has("1002"));
        // Removing the last item empties the cart and switches the screen to the empty-cart
        // message.
        tap("remove");
        assertEquals(0, cart.size());
        app.find("Your cart is empty");
    }

    @Test
    public void applyAndRemoveCoupon() throws Exception {
        openCart(false, "1001", 1);
        type("etCoupon", "save10");
        tap("tvApply");
        // The lowercase entry is stored uppercased, so save10 becomes SAVE10.
        assertEquals("SAVE10", App.server.state.get("cart_coupon").getAsString());
        app.find("SAVE10 applied: 10% off");
        app.find("Coupon Discount");
        // Once a coupon is applied the same view reads Remove, so the next tap on it takes the
        // coupon off and clears the field.
        assertEquals("Remove", text("tvApply"));
        tap("tvApply");
        assertTrue(App.server.state.get("cart_coupon").isJsonNull());
        assertEquals("", text("etCoupon"));
    }

    @Test
    public void couponErrorsAreShown() throws Exception {
        openCart(false, "1001", 1);
        // With an empty field the tap gives Required.
        tap("tvApply");
        app.find("Required");
        type("etCoupon", "NOPE");
        tap("tvApply");
        app.find("Coupon NOPE is not valid");
        // BIG20 is a known code, but a one-item cart falls below its minimum; neither failure
        // stores a coupon.
        type("etCoupon", "BIG20");
        tap("tvApply");
        app.find("Coupon BIG20 needs a cart of Rs. 50000");
        assertTrue(App.server.state.get("cart_coupon").isJsonNull());
    }

    @Test
    public void moveItemToWishlist() throws Exception {
        JsonObject cart = openCart(false, "1001", 1);
        tap("moveToWishlist");
        assertEquals(0, cart.size());
        // The moved id is stored as a JSON string in the wishlist array.
        assertTrue(App.server.state.getAsJsonArray("wishlist").contains(new JsonPrimitive("1001")));
        app.find("Your cart is empty");
    }

    @Test
    public void pincodeCheckAndGstDetails() throws Exception {
        openCart(false, "1001", 1);
        type("edtPincode", "560001");
        tap("tvCheck");
        // A six-digit pincode gets a delivery estimate and is saved as the cart pincode.
        assertEquals("Delivery in 6 days", text("tvDeliverBy"));
        assertEquals("560001", App.server.state.get("cart_pincode").getAsString());
        tap("labelGSTIN");
        assertTrue(shows(AddGstDetailsFragment.class));
        type("edt_gst_reg_comp", "Woodworks Pvt Ltd");
        type("edt_gst_reg_num", "27abcde1234f1z5");
        tap("tvSave");
        // The GSTIN is typed in lowercase and kept uppercased in the session.
        assertEquals("27ABCDE1234F1Z5", AppSession.getInstance().b2bDetails.gstin);
    }

    @Test
    public void pincodeAndGstinAreValidated() throws Exception {
        openCart(false, "1001", 1);
        type("edtPincode", "56");
        tap("tvCheck");
        // A two-digit pincode fails with a message, and nothing is saved on the server.
        assertEquals("Enter valid pincode", text("tvPinCodeStatus"));
        assertTrue(App.server.state.get("cart_pincode").isJsonNull());
        tap("labelGSTIN");
        type("edt_gst_reg_comp", "Woodworks Pvt Ltd");
        type("edt_gst_reg_num", "27ABCDE");
        tap("tvSave");
        // A short GSTIN keeps the form open and leaves no usable details: either none exist or the
        // flag is off.
        assertTrue(shows(AddGstDetailsFragment.class));
        assertTrue(AppSession.getInstance().b2bDetails == null || !AppSession.getInstance().hasB2BDetails);
    }

    @Test
    public void proceedToCheckoutOpensTheAddressStep() throws Exception {
        // Signed in, so Proceed leads straight to the address list.
        openCart(true, "1002", 1);
        tap("tvProceedToCheckout");
        assertTrue(shows(CheckoutAddressListFragment.class));
    }
}
