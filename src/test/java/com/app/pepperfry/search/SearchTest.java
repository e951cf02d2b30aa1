/*
 * Walks text search from the home screen: opening the search screen, typing with pauses so
 * suggestions are fetched, and checking the suggestion list, the recent-terms header and the
 * listing a search opens. openSearch must run first in each test, since it sets the app field that
 * type, text and hints read. A search ends either with a tap on a suggestion or with the
 * keyboard's search action.
 */
package com.app.pepperfry.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text search from the home screen: suggestions while typing, recent terms, the listing it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Launches, skips onboarding and taps the given views: the search button, or a listing's search item. */
    private void openSearch(String... taps) throws Exception {
        app = App.home();
        for (String view : taps) {
            // Settling before each tap lets the previous screen lay out so the next view can be
            // found.
            app.settle();
            App.click(app.find(view));
        }
        app.settle();
    }

    /** Types as a user does; suggestions are asked for once typing pauses. */
    private EditText type(String text) throws Exception {
        EditText field = (EditText) app.find("etSearch");
        field.setText(text);
        // The real sleep lets the typing pause pass before settle runs what it triggers.
        Thread.sleep(400);
        app.settle();
        return field;
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private int hints() {
        // This counts adapter items, so it includes rows not yet laid out.
        return ((RecyclerView) app.find("rvSearchHints")).getAdapter().getItemCount();
    }

    @Test
    public void typingGivesSuggestionsAndAChosenOneOpensItsListing() throws Exception {
        openSearch("searchFab");
        type("sofa");
        assertEquals(8, hints());
        assertEquals("sofa in Sofas", text("tvSearchResult"));
        App.click(app.find("sofa in Sofas"));
        app.settle();
        assertEquals("5 products", text("tvProductCount"));
        assertEquals("Arlo Three Seater Sofa", text("tvClipItemName"));
    }

    @Test
    public void shortTextAsksNothingAndASearchedTermComesBackAsRecent() throws Exception {
        openSearch("Sofas", "search");
        // A single character requests no suggestions, so the list stays empty.
        type("s");
        assertEquals(0, hints());
        // The keyboard search action searches for the field's text without any suggestion being
        // chosen.
        type("oak").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals("5 products", text("tvProductCount"));
        // Going back returns to the search screen, where an empty field shows the recent terms
        // headed by the searched "oak".
        app.top().onBackPressed();
        app.settle();
        type("");
        assertEquals(View.VISIBLE, app.find("tvSearchHeader").getVisibility());
        assertEquals("oak", text("tvSearchResult"));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyListing() throws Exception {
        openSearch("searchFab");
        type("zzz").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals("0 products", text("tvProductCount"));
        // isShown also requires every ancestor to be visible, so this checks the empty message is
        // really on screen.
        assertTrue(app.find("tvNoProducts").isShown());
    }
}
