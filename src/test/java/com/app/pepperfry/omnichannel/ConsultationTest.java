package com.app.pepperfry.omnichannel;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.common.navigation.Navigator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interior design landing and its free consultation form, with the mobile OTP it asks for. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    private static final String MOBILE = "9812345670";

    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** The landing page, then its consultation form filled in; the OTP screen when asked for. */
    private static App form(boolean verify) throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/interior-design/home-interiors.html?tag=studio_landing", null);
        app.settle();
        App.click(app.find("btnBookFC"));
        app.settle();
        ((EditText) app.find("edtName")).setText("Kiran Shah");
        ((EditText) app.find("edtEmail")).setText("kiran@example.com");
        ((EditText) app.find("edtPhone")).setText(MOBILE);
        AutoCompleteTextView city = (AutoCompleteTextView) app.find("spnCity");
        city.setText("Mumbai");
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        if (verify) {
            App.click(app.find("tvVerifyWithOtp"));
            app.settle();
        }
        return app;
    }

    private static void typeOtp(App app, String code) throws Exception {
        String[] fields = {"edtOne", "edtTwo", "edtThree", "edtFour", "edtFive", "edtSix"};
        for (int i = 0; i < 6; i++) ((EditText) app.find(fields[i])).setText(code.substring(i, i + 1));
        app.settle();
    }

    @Test
    public void theLandingShowsItsDesignRows() throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/interior-design/home-interiors.html?tag=studio_landing", null);
        app.settle();
        app.find("Room designs");
        app.find("Teak living room");
    }

    @Test
    public void aVerifiedMobileBooksTheConsultation() throws Exception {
        App app = form(true);
        typeOtp(app, App.server.state.getAsJsonObject("otp").getAsJsonObject("sent").get("bespoke:" + MOBILE).getAsString());
        App.click(app.find("btnBookFC"));
        app.settle();
        JsonArray booked = App.server.state.getAsJsonObject("studios").getAsJsonArray("consultations");
        JsonObject last = booked.get(booked.size() - 1).getAsJsonObject();
        assertEquals(MOBILE, last.get("mobile").getAsString());
        assertEquals("Mumbai", last.get("city").getAsString());
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        App app = form(true);
        String sent = App.server.state.getAsJsonObject("otp").getAsJsonObject("sent").get("bespoke:" + MOBILE).getAsString();
        typeOtp(app, sent.equals("000000") ? "111111" : "000000");
        assertEquals("Invalid OTP, please try again", ((TextView) app.find("tvOTPError")).getText().toString());
    }

    @Test
    public void anUnverifiedMobileIsNotBooked() throws Exception {
        App app = form(false);
        App.click(app.find("btnBookFC"));
        app.settle();
        assertEquals(app.top().getString(R.string.otp_mobile_error), String.valueOf(((TextInputLayout) app.find("tiPhone")).getError()));
    }
}
