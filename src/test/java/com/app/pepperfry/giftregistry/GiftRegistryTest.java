package com.app.pepperfry.giftregistry;

import android.widget.EditText;

import com.app.pepperfry.App;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.user.account2.UserModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift registry pages: landing, search and a registry's details. */
@RunWith(RobolectricTestRunner.class)
public class GiftRegistryTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** The landing page, for the stand-in's first shopper or for a signed-out one. */
    private static App landing(boolean signedIn) throws Exception {
        App app = App.home();
        if (signedIn) {
            PfApplication.saveUser(JsonUtils.getGson().fromJson(App.server.state.getAsJsonArray("users").get(0), UserModel.class));
        }
        Navigator.getInstance().navigate("https://www.shop.example/gift-registry?tag=giftregistry_home", null);
        app.settle();
        return app;
    }

    @Test
    public void theLandingListsTheShoppersRegistries() throws Exception {
        App app = landing(false);
        app.find("Find a registry");
        app.find("Asha and Ravi's wedding registry");
    }

    @Test
    public void searchingFindsAnOpenRegistryByItsName() throws Exception {
        App app = landing(true);
        App.click(app.find("tvFindRegistryLink"));
        app.settle();
        ((EditText) app.find("edtSearch")).setText("housewarming");
        Thread.sleep(400);
        app.settle();
        app.find("Meera's housewarming");
    }

    @Test
    public void findingARegistryAsksASignedOutShopperToSignIn() throws Exception {
        App app = landing(false);
        App.click(app.find("tvFindRegistryLink"));
        app.settle();
        app.find(app.top().getString(com.app.pepperfry.R.string.please_login_to_continue));
    }

    @Test
    public void aSharedRegistryLinkOpensItsDetails() throws Exception {
        App app = App.home();
        Navigator.getInstance().navigate("https://www.shop.example/gift-registry/details/r1001", null);
        app.settle();
        app.find("Asha and Ravi's wedding registry");
    }
}
