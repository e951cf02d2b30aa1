/*
 * Exercises the wishlist tab. wishlistOf puts the given product ids in the server's wishlist,
 * starts the app at home and opens the tab. Each test then acts on the list and checks the
 * server's wishlist or cart, or the names shown.
 */
package com.app.pepperfry.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.pepperfry.App;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wishlist tab and the products viewed lately, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /**
     * Sets the server wishlist before App.home so the tab loads exactly these ids; with no ids the
     * tab opens empty.
     */
    private static App wishlistOf(String... ids) throws Exception {
        JsonArray wishlist = new JsonArray();
        for (String id : ids) wishlist.add(id);
        App.server.state.add("wishlist", wishlist);
        App app = App.home();
        App.click(app.find("Wishlist"));
        app.settle();
        return app;
    }

    @Test
    public void removingAnItemTakesItOffTheServersWishlist() throws Exception {
        App app = wishlistOf("1001", "1002");
        app.find("Oak study table");
        App.click(app.find("lbFav"));
        app.settle();
        // Only 1002 remains, so the first heart found belonged to the first item, 1001.
        assertEquals("[\"1002\"]", App.server.state.get("wishlist").toString());
    }

    @Test
    public void recentlyViewedListsTheProductsReadLatelyFromTheEmptyWishlist() throws Exception {
        JsonArray viewed = new JsonArray();
        viewed.add("1003");
        App.server.state.add("viewed", viewed);
        App app = wishlistOf();
        App.click(app.find("btnRecentlyViewed"));
        app.settle();
        // The expected name is read from the server's products, so the check holds whatever name
        // 1003 has.
        app.find(App.server.state.getAsJsonObject("products").getAsJsonObject("1003").get("name").getAsString());
    }

    @Test
    public void theTabShowsTheWishlistAsItIsEachTimeItOpens() throws Exception {
        App app = wishlistOf();
        for (String id : new String[] {"1001", "1002"}) {
            App.click(app.find("Home"));
            app.settle();
            // The wishlist changes on the server while another tab is shown, so reopening the tab
            // must fetch it again to reach 2 products.
            App.server.state.getAsJsonArray("wishlist").add(id);
            App.click(app.find("Wishlist"));
            app.settle();
        }
        app.find("Oak study table");
        assertEquals("2 products", ((TextView) app.find("tvWishlistCount")).getText().toString());
    }

    @Test
    public void addToCartMovesTheItemIntoTheServersCart() throws Exception {
        App app = wishlistOf("1001");
        App.click(app.find("btnAddToCart"));
        app.settle();
        assertEquals(1, App.server.state.getAsJsonObject("cart").get("1001").getAsInt());
    }

    @Test
    public void similarProductsOfAnItemOutOfStockOpenTheChosenProduct() throws Exception {
        App app = wishlistOf("1003");
        App.click(app.find("btnShowSimilar"));
        app.settle();
        App.click(app.find("Oak study table"));
        app.settle();
        assertEquals("Oak study table", ((TextView) app.find("tvName")).getText().toString());
    }
}
