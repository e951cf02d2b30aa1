package com.app.pepperfry.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.app.pepperfry.adapter.CompositeAdapter;
import com.app.pepperfry.clip.model.ClipItem;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filtering and sorting a category listing; the price range's checks. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** Launches, skips onboarding, opens the sofas and taps the given view of the listing. */
    private void open(String view) throws Exception {
        app = App.home();
        app.settle();
        App.click(app.find("Sofas"));
        app.settle();
        tap(view);
    }

    private void tap(String view) throws Exception {
        App.click(app.find(view));
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The name on the listing's first card. */
    private String first() {
        RecyclerView products = (RecyclerView) app.find("rvProducts");
        return ((ClipItem) ((CompositeAdapter) products.getAdapter()).getItems().get(0)).name;
    }

    /** Lets the range rest long enough for the counts to refresh. */
    private void rest() throws Exception {
        Thread.sleep(600);
        app.settle();
    }

    /** The position of the listing's topmost card on the screen. */
    private int firstShown() {
        return ((LinearLayoutManager) ((RecyclerView) app.find("rvProducts")).getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void aChosenBrandAndSortReloadTheListing() throws Exception {
        open("viewSort");
        tap("Price: high to low");
        assertEquals("Ember L Shaped Sofa", first());
        assertEquals(0, firstShown());
        tap("viewFilter");
        assertTrue(app.top() instanceof FilterActivity);
        tap("Oakline");
        tap("tvApplyFilters");
        assertEquals("2 products", text("tvProductCount"));
        assertEquals("Oakline", text("tvByBrand"));
        assertEquals("Dune Corner Sofa", first());
        tap("viewSort");
        tap("Price: high to low");
        assertEquals("2 products", text("tvProductCount"));
        assertEquals("Ember L Shaped Sofa", first());
    }

    @Test
    public void aPriceRangeNarrowsTheListingAndAnInvertedOneIsRefused() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            open("viewFilter");
            tap("Price");
            ((EditText) app.find("edtDimensionMax")).setText("20000");
            app.settle();
            assertTrue(app.find("tvError").isShown());
            tap("tvApplyFilters");
            assertTrue(app.top() instanceof FilterActivity);
            ((EditText) app.find("edtDimensionMax")).setText("40000");
            // The counts refresh once the range has rested for 400 ms, and once more as the
            // refreshed range row is bound; the range stays as typed.
            rest();
            rest();
            assertEquals("40000", text("edtDimensionMax"));
            ((EditText) app.find("edtDimensionMax")).setText("33000");
            app.settle();
            tap("tvApplyFilters");
            assertEquals("2 products", text("tvProductCount"));
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
