/*
 * Checks the browsing pages reached from home: the feed's sections and tiles, the categories tab,
 * and pages opened by URL through the navigator. Most assertions identify a page by the simple
 * class name of the innermost visible fragment, which shown finds by walking down nested fragment
 * managers, or by the url argument that page was given. Each test starts fresh from home, and
 * every tap, URL open or back press is followed by settle so the step is flushed before the next
 * lookup.
 */
package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.common.navigation.Navigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discovery pages from the program's start: home feed, categories, landing, selection, collection and brand pages. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    private static App start() throws Exception {
        return App.home();
    }

    /**
     * Settling after each tap lets fragment transactions and page loads finish before the next
     * find.
     */
    private static void tap(App app, String word) throws Exception {
        App.click(app.find(word));
        app.settle();
    }

    private static void open(App app, String url) throws Exception {
        // Opens the URL with an empty Bundle and null as the navigator's extra arguments, then
        // settles so the page's data has loaded.
        Navigator.getInstance().navigateWithInfo(url, new Bundle(), null);
        app.settle();
    }

    /** The innermost visible fragment: the page the user sees. */
    private static Fragment shown(App app) {
        // Starts at the activity's manager and at each level keeps the last visible fragment that
        // is not the left drawer, then descends into its child manager; it stops at a level with
        // no visible fragment, so the result is the deepest page, or null when the activity level
        // has none.
        Fragment top = null;
        FragmentManager fm = ((FragmentActivity) app.top()).getSupportFragmentManager();
        while (fm != null) {
            Fragment next = null;
            for (Fragment f : fm.getFragments()) if (f.isVisible() && f.getId() != R.id.left_drawer) next = f;
            if (next == null) break;
            top = next;
            fm = next.getChildFragmentManager();
        }
        return top;
    }

    private static String shownUrl(App app) {
        // Returns null when the shown page has no arguments; callers also pass the url as the
        // assertion message, so a failure prints what was opened.
        Bundle args = shown(app).getArguments();
        return args == null ? null : args.getString("url");
    }

    /** Scrolls the home feed down until the card or tile named so shows. */
    private static void feedTile(App app, String name) throws Exception {
        // Tries at most five times, scrolling the home list down by its own height after each
        // miss; if the tile is still absent it returns quietly, and the caller's following find
        // fails instead.
        for (int i = 0; i < 5; i++) {
            try {
                app.find(name);
                return;
            } catch (IllegalArgumentException below) {
                app.find("rvHome").scrollBy(0, app.find("rvHome").getHeight());
                app.settle();
            }
        }
    }

    @Test
    public void homeShowsTheServersSectionsAndATileOpensItsUrl() throws Exception {
        App app = start();
        // The banner at the top shows its picture.
        assertNotNull(((ImageView) app.find("ivThumbnail")).getDrawable());
        app.find("Shop by room");
        app.find("Living");
        app.find("Bestsellers");
        app.find("Fabric two seater sofa");
        app.find("From Rs. 12,999");
        tap(app, "Beds");
        assertTrue(shownUrl(app), shownUrl(app).contains("/category/beds"));
        // Going back returns to home, so the Living tile is tapped on the same feed.
        app.top().onBackPressed();
        app.settle();
        tap(app, "Living");
        assertEquals("7 products", ((TextView) app.find("tvProductCount")).getText().toString());
    }

    @Test
    public void theFeedLeadsToTheLandingSelectionBrandCollectionInteriorAndStudioPages() throws Exception {
        App app = start();
        // Each pair maps a feed card's text to the fragment class it must open; the loop goes back
        // after each so the next card is looked for on the feed again.
        String[][] cards = {{"All furniture", "ClpDetailsFragment"}, {"Sofa brands", "SelectionPageFragment"},
                {"Oakline store", "BrandClipFragment"}, {"Teak Living collection", "CollectionsClipFragment"},
                {"Home interiors", "OcLandingFragment"}, {"Visit a design studio", "StudioCityFragment"}};
        for (String[] card : cards) {
            feedTile(app, card[0]);
            tap(app, card[0]);
            assertEquals(card[1], shown(app).getClass().getSimpleName());
            app.top().onBackPressed();
            app.settle();
        }
    }

    @Test
    public void theViewInYourRoomBannerWalksThroughTheTutorialBackToHome() throws Exception {
        App app = start();
        // The feed's second child is clicked as the banner, and the tutorial's fragment class then
        // confirms which page it opened.
        App.click(((RecyclerView) app.find("rvHome")).getChildAt(1));
        app.settle();
        assertEquals("ArTuteFragment", shown(app).getClass().getSimpleName());
        app.find("Drag the product to move it on the wall");
        tap(app, "Next");
        tap(app, "Next");
        app.find("Tap the product to choose another");
        tap(app, "Got it");
        app.find("Bestsellers");
    }

    @Test
    public void categoriesTabOpensADepartmentAndItsSubCategory() throws Exception {
        App app = start();
        tap(app, "Categories");
        app.find("Decor");
        tap(app, "Furniture");
        tap(app, "Sofas");
        tap(app, "3 Seater Sofas");
        app.find("Arlo Three Seater Sofa");
        // Back leaves the sub-category listing so Beds is tapped on the department page.
        app.top().onBackPressed();
        app.settle();
        tap(app, "Beds");
        assertTrue(shownUrl(app), shownUrl(app).contains("/category/beds"));
    }

    @Test
    public void categoryLandingPageShowsItsCardsAndViewAllOpensTheDepartment() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/clp/furniture");
        assertEquals("ClpDetailsFragment", shown(app).getClass().getSimpleName());
        app.find("Sofas");
        tap(app, "tvViewAllCategoryList");
        assertEquals("DepartmentDetailFragment", shown(app).getClass().getSimpleName());
        app.find("Beds");
    }

    @Test
    public void selectionPageListsBrandsOfACategoryAndOpensABrand() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/selection/sofas");
        app.find("Sofas");
        tap(app, "Urban Nest");
        assertEquals("BrandClipFragment", shown(app).getClass().getSimpleName());
        app.find("Arlo Three Seater Sofa");
    }

    @Test
    public void selectionByBrandOpensTheBrandsDetail() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/selection/beds/by-brand");
        tap(app, "Oakline");
        assertEquals("BrandsDetailFragment", shown(app).getClass().getSimpleName());
        app.find("Sleepwell Home");
        tap(app, "tvViewAll");
        assertEquals("BrandClipFragment", shown(app).getClass().getSimpleName());
        app.find("Grove King Bed");
        // After another sub-category is chosen in the popup, view all opens that one.
        app.top().onBackPressed();
        app.settle();
        // tvSelection opens the chooser in which another sub-category is picked before view all is
        // tapped again.
        tap(app, "tvSelection");
        tap(app, "Urban Nest");
        tap(app, "tvViewAll");
        app.find("4 products by Urban Nest");
    }

    @Test
    public void collectionPageShowsItsProductsAndLinksToOtherCollections() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/collection/teak-living");
        app.find("Teak Living");
        app.find("Oak study table");
        app.find("Rs. 7499");
        tap(app, "Light Corner");
        app.find("Ceramic table lamp");
    }

    @Test
    public void brandStoreShowsTheBrandsProducts() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/brand/oakline");
        app.find("Oakline");
        app.find("Dune Corner Sofa");
        tap(app, "tvCategoryName");
        tap(app, "Beds");
        // Choosing Beds in the brand's category chooser narrows the list to one product, counted
        // with the singular word.
        assertEquals("1 product", ((TextView) app.find("tvSelectCategory")).getText().toString());
        app.find("Grove King Bed");
    }

    @Test
    public void aDepartmentWithoutSubCategoriesOpensItsListingAndBackShowsTheDepartmentsOnce() throws Exception {
        App app = start();
        tap(app, "Categories");
        tap(app, "Mirrors");
        assertTrue(shownUrl(app), shownUrl(app).contains("/category/mirrors"));
        app.find("tvNoProducts");
        app.top().onBackPressed();
        app.settle();
        int lists = 0;
        // Counts the visible fragments beside the shown page in its parent's child manager;
        // exactly one means back left a single department list rather than two stacked ones.
        for (Fragment f : shown(app).getParentFragment().getChildFragmentManager().getFragments()) if (f.isVisible()) lists++;
        assertEquals(1, lists);
    }

    @Test
    public void aLandingPageTheServerDoesNotHaveOpensTheServerErrorScreen() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/clp/nothing");
        // A landing slug the server does not have must end on the server error page, not on an
        // empty landing.
        assertEquals("ServerErrorFragment", shown(app).getClass().getSimpleName());
    }

    @Test
    public void aSelectionWithoutProductsShowsTheEmptyStateWhoseButtonGoesBack() throws Exception {
        App app = start();
        open(app, "https://www.shop.example/selection/mirrors");
        app.find("tvEmptyTitle");
        tap(app, "tvEmptyButton");
        // The empty state's button goes back until home is the innermost visible fragment.
        assertEquals("HomeFragment", shown(app).getClass().getSimpleName());
    }
}
