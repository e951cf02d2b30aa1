/*
 * Opens product pages by sending a product URL to the app's Navigator, then checks the page and
 * what reaches App.server.state in its cart, wishlist and stock alerts. open empties those three
 * server entries and the AppSession cart and B2B details first, so counts such as the cart badge
 * start from nothing. A signed-in user is made by saving a UserModel to preferences. Each tap
 * settles the app before the next lookup.
 */
package com.app.pepperfry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.AppSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product page opened by its URL as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Starts the program, skips onboarding (signed in as asha when asked) and opens the product page. */
    private void open(String url, boolean signedIn) throws Exception {
        // Replacing these keys gives each test an empty cart, wishlist and stock-alert map on the
        // shared server.
        App.server.state.add("cart", new JsonObject());
        App.server.state.add("wishlist", new JsonArray());
        App.server.state.add("stock_alerts", new JsonObject());
        // The session keeps its own cart and B2B details between tests, so they are cleared as
        // well.
        AppSession.getInstance().clearB2bDetails();
        AppSession.getInstance().clearCart();
        app = App.home();
        if (signedIn) {
            // The user is saved after the home screen starts but before navigation, so the product
            // page finds it; only entity_id and email are set.
            PrefUtils.saveUser(JsonUtils.getGson().fromJson("{\"entity_id\":\"1\",\"email\":\"asha@example.com\"}", UserModel.class));
        }
        // The product id is the number at the end of the page name, for example 1001 for the oak
        // table, which becomes its cart key.
        Navigator.getInstance().navigate("https://www.shop.example/product/" + url, new Bundle());
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void tap(String id) throws Exception {
        App.click(app.find(id));
        app.settle();
    }

    private void checkPincode(String pincode) throws Exception {
        ((EditText) app.find("etPincode")).setText(pincode);
        tap("tvCheckPincode");
    }

    @Test
    public void viewProductAndAddToCart() throws Exception {
        open("oak-study-table-1001.html", false);
        assertEquals("Oak study table", text("tvName"));
        assertEquals("Woodcraft", text("tvBrand"));
        assertEquals("Rs. 7,499", text("tvOfferPrice"));
        // One tap on plus takes the quantity from 1 to 2, which the cart entry must store.
        tap("ivPlus");
        tap("tvAddToCart");
        assertEquals(2, App.server.state.getAsJsonObject("cart").get("1001").getAsInt());
        app.find("Added to cart");
        // The badge counts products, not pieces, so two of one item shows 1.
        assertEquals("1", text("tvCartCount"));
    }

    @Test
    public void checkDeliveryToPincode() throws Exception {
        open("oak-study-table-1001.html", false);
        checkPincode("400001");
        assertEquals("Delivery in 4 days", text("tvDelivery"));
        // For 700001 the learn-more popup, read as the app's latest PopupWindow, says assembly is
        // unavailable at that pin.
        checkPincode("700001");
        tap("tvLearnMore");
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Assembly is not available at Pin 700001", ((TextView) tip.getContentView()).getText().toString());
    }

    @Test
    public void pincodeAndQuantityRules() throws Exception {
        open("fabric-sofa-1002.html", false);
        // Four digits fail the format check.
        checkPincode("4000");
        app.find("Enter valid pincode");
        checkPincode("110001");
        assertEquals("Pincode not serviceable", text("tvDelivery"));
        // Quantity goes from 1 to 2 on the first tap; the second tap hits the cap, shows the
        // message and leaves 2.
        tap("ivPlus");
        tap("ivPlus");
        app.find("Max quantity selected");
        assertEquals("Qty 2", text("tvQty"));
    }

    @Test
    public void notifyWhenBackInStock() throws Exception {
        open("table-lamp-1003.html", true);
        tap("tvNotifyMe");
        assertTrue(App.server.state.getAsJsonObject("stock_alerts").getAsJsonArray("1003").contains(new JsonPrimitive("asha@example.com")));
        app.find("We will tell you when it is back in stock");
    }

    @Test
    public void signedOutUserIsAskedToSignInForStockAlertAndWishlist() throws Exception {
        open("table-lamp-1003.html", false);
        tap("tvNotifyMe");
        app.find("Please login to continue");
        // An empty map shows that no alert was recorded while signed out.
        assertEquals(0, App.server.state.getAsJsonObject("stock_alerts").size());
    }

    @Test
    public void addToWishlistFromProductPage() throws Exception {
        open("oak-study-table-1001.html", true);
        tap("lbFav");
        assertTrue(App.server.state.getAsJsonArray("wishlist").contains(new JsonPrimitive("1001")));
        assertTrue(((LikeButton) app.find("lbFav")).isLiked());
        // A second tap toggles the like off and removes the product from the server wishlist.
        tap("lbFav");
        assertEquals(0, App.server.state.getAsJsonArray("wishlist").size());
    }

    @Test
    public void emiPlansForTheProductPrice() throws Exception {
        open("fabric-sofa-1002.html", false);
        tap("tvEmi");
        app.find("EMI options for Rs. 24999");
        app.find("rvParentEmi");
    }

    @Test
    public void buyTheSetMadeFromTheProduct() throws Exception {
        open("fabric-sofa-1002.html", false);
        tap("tvMakeYourSet");
        app.find("Cove Sofa Cum Bed");
        // The savings text is passed as the message, so a failure shows what was read.
        assertTrue(text("tvTotalSavings"), text("tvTotalSavings").startsWith("Rs. 7,000"));
        tap("tvBuySetCta");
        JsonObject cart = App.server.state.getAsJsonObject("cart");
        // Buying the set puts one of the viewed product and one of its set partner in the cart.
        assertEquals(1, cart.get("1002").getAsInt());
        assertEquals(1, cart.get("1006").getAsInt());
    }

    @Test
    public void chooseTheVariantOfAConfigurableSetItemAndBuyTheSet() throws Exception {
        open("fabric-sofa-1002.html", false);
        tap("tvMakeYourSet");
        tap("Customize");
        tap("Blue");
        tap("btnBottom");
        assertEquals("Blue", text("txtCustomize"));
        tap("tvBuySetCta");
        JsonObject cart = App.server.state.getAsJsonObject("cart");
        // After choosing Blue the set adds three products, with 1015 among them.
        assertEquals(3, cart.size());
        assertEquals(1, cart.get("1015").getAsInt());
    }

    @Test
    public void productImageOpensTheFullScreenGallery() throws Exception {
        open("leaf-print-wallpaper-1020.html", false);
        tap("vipImage");
        app.find("vipVerticalImage");
        app.find("rvImages");
        // Closing the gallery must return to the same product page.
        tap("closeBtn");
        assertEquals("Leaf print wallpaper", text("tvName"));
    }

    @Test
    public void wallpaperCalculatorCountsRollsAndRejectsAnEmptyDimension() throws Exception {
        open("leaf-print-wallpaper-1020.html", false);
        assertEquals("Calculate rolls", text("tvWallpaper"));
        tap("tvWallpaper");
        // Calculating with empty dimensions shows the error view.
        tap("btnCalculate");
        app.find("tvWpError");
        ((EditText) app.find("edtWallHeight")).setText("10");
        ((EditText) app.find("edtWallWidth")).setText("12");
        tap("btnCalculate");
        // A wall of 10 by 12 needs 3 rolls.
        assertEquals("3 rolls", text("tvWpQtyValue"));
    }
}
