/*
 * Checks category listings: a home tile opens a paged product list that grows as it scrolls, and a
 * tagged listing URL the server cannot serve shows the error screen. start opens home and settles,
 * and each test then finds views by text or id.
 */
package com.app.pepperfry.clip;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.app.pepperfry.common.navigation.Navigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category's product listing, page by page, and a listing the server can't give. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    private void start() throws Exception {
        app = App.home();
        app.settle();
    }

    @Test
    public void aCategoryTileOpensItsListingAndScrollingLoadsTheNextPage() throws Exception {
        start();
        App.click(app.find("Sofas"));
        app.settle();
        assertEquals("5 products", ((TextView) app.find("tvProductCount")).getText().toString());
        RecyclerView products = (RecyclerView) app.find("rvProducts");
        // The first page: four cards and the row of other categories.
        assertEquals(5, products.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page, so 5 items become 6.
        products.scrollBy(0, 100000);
        app.settle();
        assertEquals(6, products.getAdapter().getItemCount());
        // A further scroll must bring the listing's last product into the found views.
        products.scrollBy(0, 100000);
        app.settle();
        assertEquals("Ember L Shaped Sofa", ((TextView) app.find("Ember L Shaped Sofa")).getText().toString());
    }

    @Test
    public void aListingTheServerHasNotShowsTheErrorScreen() throws Exception {
        start();
        // navigate is given a null Bundle here, unlike the checkout retry, which passes an empty
        // one.
        Navigator.getInstance().navigate("https://www.shop.example/category/lamps.html?tag=clip", null);
        app.settle();
        app.find("tvEmptyTitle");
    }
}
