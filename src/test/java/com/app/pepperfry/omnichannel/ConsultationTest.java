package com.app.pepperfry.omnichannel;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.common.navigation.Navigator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interior design landing, its listing, studio locator and consultation form. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** The landing page as a link opens it, scrolled to the given card. */
    private static App landing(int card) throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/interior-design/home-interiors.html?tag=studio_landing", null);
        app.settle();
        ((RecyclerView) app.find("rvOcLanding")).scrollToPosition(card);
        app.settle();
        return app;
    }

    /** The studios of Mumbai, picked on the landing's studio map card. */
    private static App locator() throws Exception {
        App app = landing(4);
        App.click(app.find("Mumbai"));
        app.settle();
        return app;
    }

    /** The consultation form from the landing's button, with its city picked. */
    private static App consultation() throws Exception {
        App app = landing(0);
        App.click(app.find("btnBookFC"));
        app.settle();
        AutoCompleteTextView city = (AutoCompleteTextView) app.find("spnCity");
        city.setText("Mumbai");
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        return app;
    }

    @Test
    public void theLandingShowsItsDesignRows() throws Exception {
        App app = landing(0);
        app.find("Room designs");
        app.find("Teak living room");
    }

    @Test
    public void viewAllListsTheDesignsOfARow() throws Exception {
        App app = landing(0);
        App.click(app.find("View all 2"));
        app.settle();
        app.find("rvClipItem");
        app.find("Teak living room");
    }

    @Test
    public void theLocatorListsTheStudiosOfTheCityPicked() throws Exception {
        App app = locator();
        app.find("2 studios near Mumbai");
        app.find("Andheri");
    }

    @Test
    public void anUnverifiedMobileIsNotBooked() throws Exception {
        App app = consultation();
        ((EditText) app.find("edtName")).setText("Kiran Shah");
        ((EditText) app.find("edtEmail")).setText("kiran@example.com");
        ((EditText) app.find("edtPhone")).setText("9812345670");
        int before = count("consultations");
        App.click(app.find("btnBookFC"));
        app.settle();
        assertEquals(app.top().getString(R.string.otp_mobile_error), String.valueOf(((TextInputLayout) app.find("tiPhone")).getError()));
        assertEquals(before, count("consultations"));
    }

    private static int count(String kind) {
        JsonObject studios = App.server.state.getAsJsonObject("studios");
        return studios.has(kind) ? studios.getAsJsonArray(kind).size() : 0;
    }
}
