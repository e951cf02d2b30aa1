/*
 * Drives the account screens under Robolectric through the App helper and checks both what the
 * screens show and the JSON the server keeps in App.server.state. The helpers build on one
 * another: start launches the app and skips onboarding, openSignIn reaches the sign-in form, and
 * signIn fills that form and submits it. tap and pass end with app.settle, so the next lookup sees
 * the settled screen; type does not settle. customer and addressBook add users straight into the
 * server's users array before the app signs in as them. Tests then read the returned JsonObject to
 * see what the server stored for that customer.
 */
package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account jobs from the start: sign in, register, passwords, profile, addresses, menu, wallet. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Holds the app of the current test, which start and the reset-link test replace. Every helper
     * reads it, so a launch must come before any lookup.
     */
    private App app;

    /**
     * Runs once for the class before any test. The tests below each add customers under their own
     * email rather than sharing one.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        App.startBackend();
    }

    /** A new customer of the stand-in with the seed user's name and password (secret1). */
    private static JsonObject customer(String email) {
        // Works on the server's live users array, so the new customer can sign in as soon as this
        // returns.
        JsonArray users = App.server.state.getAsJsonArray("users");
        // deepCopy leaves the first user's object unchanged when the copy's fields are
        // overwritten, so the copy keeps that user's name and password.
        JsonObject user = users.get(0).getAsJsonObject().deepCopy();
        // The id is 100 plus the list size before the append. With two users present the new one
        // gets 102 and the next gets 103, so ids don't repeat while the list only grows.
        user.addProperty("entity_id", String.valueOf(100 + users.size()));
        user.addProperty("email", email);
        user.add("addresses", new JsonArray());
        // The returned object is the one now in the array, and tests later read it to see what the
        // server changed.
        users.add(user);
        return user;
    }

    /** A customer with a default address at home and a second one at work, signed in to the address book. */
    private JsonObject addressBook(String email) throws Exception {
        JsonObject user = customer(email);
        // Each row holds id, status, name and street. Status 1 marks the default, so the home
        // entry starts as the default and the work entry sits at index 1.
        String[][] book = {{"1", "1", "Home Ann", "1 Hill Road"}, {"2", "0", "Work Ann", "9 Bay Street"}};
        // The %1$s specifiers reuse the id for entity_id and address_id, while the plain %s
        // specifiers continue in order: id, then status, name and street. JsonParser reads
        // leniently, so the single quotes and unquoted keys parse.
        for (String[] a : book) user.getAsJsonArray("addresses").add(new JsonParser().parse(String.format("{id:'%s',entity_id:'%1$s',"
                + "address_id:'%1$s',status:'%s',name:'%s',address:'%s',mobile:'9876501234',city:'Mumbai',state:'Maharashtra',postcode:'400001',pincode:'400001',country:'India'}", (Object[]) a)));
        // Sign-in happens after the addresses are added, so the address book opened next already
        // lists both.
        signIn(email, "secret1");
        tap("Address book");
        return user;
    }

    /** Taps a view of the address card that shows the text, and gives the word the view shows. */
    private String tapInCard(String text, int id) throws Exception {
        // The card is taken as the grandparent of the view showing the text, and id picks a view
        // inside that card. The helper therefore depends on that nesting depth in the card layout.
        TextView view = ((View) app.find(text).getParent().getParent()).findViewById(id);
        App.click(view);
        app.settle();
        // The label is read from the same view after the tap and settle.
        return view.getText().toString();
    }

    /** Launch and skip the onboarding; a second settle waits out a slow config answer. */
    private void start() throws Exception {
        app = new App().launch();
        app.settle();
        // tvSkip is looked up by its id name. find is called with both shown text and id names
        // throughout this class.
        tap("tvSkip");
    }

    /** From the start through the account tab to its sign-in screen. */
    private void openSignIn() throws Exception {
        start();
        tap("Account");
        // This tap opens the sign-in form from the account tab; signIn taps the same id again to
        // submit the form.
        tap("btnSignIn");
    }

    private void signIn(String email, String password) throws Exception {
        openSignIn();
        type("etEmail", email);
        type("etPassword", password);
        tap("btnSignIn");
    }

    private void tap(String word) throws Exception {
        App.click(app.find(word));
        // Settling after every tap lets the screen a tap opens be found by the next call.
        app.settle();
    }

    /**
     * Does not settle, so any work the app posts in answer to the text runs only at the next tap
     * or settle. The pincode checks settle explicitly for that reason.
     */
    private void type(String id, String text) {
        ((EditText) app.find(id)).setText(text);
    }

    private void pass(long millis) throws Exception {
        // Advances the main looper clock by millis and runs tasks delayed up to that point; the
        // settle then finishes what those tasks start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private CharSequence error(String id) {
        // Gives null when the layout shows no error.
        return ((TextInputLayout) app.find(id)).getError();
    }

    @Test
    public void signInShowsTheAccountMenu() throws Exception {
        signIn("asha@example.com", "secret1");
        assertTrue(PfApplication.isLoggedIn());
        assertEquals("Asha Rao", text("name"));
        // find acts as an assertion here: it throws IllegalArgumentException when nothing matches,
        // as the assertThrows checks elsewhere rely on.
        app.find("Address book");
    }

    @Test
    public void googleSignInMakesAnAccount() throws Exception {
        openSignIn();
        tap("btnGoogle");
        Activity main = app.top();
        // Robolectric hands this result to the activity for the request it started with an intent
        // of GoogleSignInClient.ACTION. The extras carry the account the app reads.
        shadowOf(main).receiveResult(new Intent(GoogleSignInClient.ACTION), Activity.RESULT_OK, new Intent()
                .putExtra("id", "g-42").putExtra("email", "meera@example.com")
                .putExtra("given_name", "Meera").putExtra("family_name", "Iyer").putExtra("id_token", "tok"));
        app.settle();
        assertEquals("Meera Iyer", text("name"));
        // The whole state is searched because the server records the account under google: plus
        // its id.
        assertTrue(App.server.state.toString().contains("google:g-42"));
    }

    @Test
    public void registeringSignsTheNewCustomerIn() throws Exception {
        start();
        tap("Account");
        tap("btnSignUp");
        type("etName", "Ravi Kumar");
        type("etEmail", "ravi@example.com");
        type("etMobile", "9812345670");
        type("etPassword", "ravi123");
        tap("btnSignUp");
        assertEquals("Ravi Kumar", text("name"));
        assertTrue(App.server.state.get("users").toString().contains("ravi@example.com"));
    }

    @Test
    public void aResetLinkSetsTheNewPassword() throws Exception {
        JsonObject user = customer("nina@example.com");
        openSignIn();
        type("etEmail", "nina@example.com");
        tap("tvForgotPassword");
        assertTrue(text("snackbar_text").startsWith("A link to reset your password"));
        String code = null;
        // The resets map is keyed by reset code and holds the user's entity_id as its value, so
        // the code is found by matching the value.
        for (Map.Entry<String, JsonElement> e : App.server.state.getAsJsonObject("resets").entrySet()) {
            if (e.getValue().getAsString().equals(user.get("entity_id").getAsString())) code = e.getKey();
        }
        // A fresh launch with a VIEW intent on the reset URL stands for opening the link; the code
        // travels in resetCode.
        app = new App().launch(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.shop.example/customer/account/resetpassword?tag=passwordReset&resetCode=" + code)));
        // Lets delayed work after launch run before the reset fields are looked up.
        pass(500);
        type("etNewPassword", "fresh12");
        type("etConfirmPassword", "fresh12");
        tap("btnResetPassword");
        // After the reset the app is back on the sign-in form, where the new password must work.
        type("etEmail", "nina@example.com");
        type("etPassword", "fresh12");
        tap("btnSignIn");
        assertTrue(PfApplication.isLoggedIn());
    }

    @Test
    public void changingThePasswordStoresTheNewOne() throws Exception {
        JsonObject user = customer("omar@example.com");
        // Only stored values are compared, so the check holds whatever form the server keeps
        // passwords in.
        String old = user.get("password").getAsString();
        signIn("omar@example.com", "secret1");
        tap("Change password");
        type("etNowPassowrd", "secret1");
        type("etNewPassword", "secret2");
        type("etConfirmPassword", "secret2");
        tap("doneButton");
        assertEquals("Your password has been changed", text("snackbar_text"));
        assertNotEquals(old, user.get("password").getAsString());
    }

    @Test
    public void editingTheProfileSavesItOnTheServer() throws Exception {
        JsonObject user = customer("priya@example.com");
        signIn("priya@example.com", "secret1");
        tap("name");
        type("etFirstName", "Priya");
        type("etAboutMe", "Likes teak");
        tap("updateBtn");
        // Runs looper tasks delayed up to 300 ms before the stored fields are read.
        pass(300);
        assertEquals("Priya", user.get("firstname").getAsString());
        assertEquals("Likes teak", user.get("about_me").getAsString());
    }

    /** Changes the signed-in customer's mobile on the profile screen and types the OTP the server sent, plus a shift of each digit. */
    private void changeMobile(String email, int shift) throws Exception {
        signIn(email, "secret1");
        tap("name");
        type("etMobile", "9123456780");
        tap("updateBtn");
        // The server files each sent code under purpose:number, here update_profile and the new
        // mobile.
        String otp = App.server.state.getAsJsonObject("otp").getAsJsonObject("sent").get("update_profile:9123456780").getAsString();
        String[] digits = {"edtOne", "edtTwo", "edtThree", "edtFour", "edtFive", "edtSix"};
        // Each digit goes in its own box. With shift 0 the code is typed as sent. With shift 1
        // every digit is raised by one mod 10, so 482915 becomes 593026 and every box is wrong.
        for (int i = 0; i < 6; i++) type(digits[i], String.valueOf((otp.charAt(i) - '0' + shift) % 10));
        pass(300);
    }

    @Test
    public void aNewMobileIsSavedOnceItsOtpIsEntered() throws Exception {
        JsonObject user = customer("vik@example.com");
        changeMobile("vik@example.com", 0);
        assertEquals("9123456780", user.get("mobile").getAsString());
        // After a correct code the account menu with its bottom bar is back on screen.
        app.find("bottomNavigation");
        app.find("Address book");
        tap("name");
        // Two popToRoot calls in a row, after reopening the profile, must still leave the account
        // menu shown.
        com.app.pepperfry.common.navigation.Navigator.getInstance().popToRoot().popToRoot();
        app.settle();
        app.find("Address book");
    }

    @Test
    public void aWrongOtpIsShownAndKeepsTheOldMobile() throws Exception {
        JsonObject user = customer("uma@example.com");
        changeMobile("uma@example.com", 1);
        assertEquals("Invalid OTP, please try again", text("tvOTPError"));
        // 9876543210 is the first user's mobile, which customer copied, so an unchanged value
        // means the wrong code saved nothing.
        assertEquals("9876543210", user.get("mobile").getAsString());
    }

    @Test
    public void theAddressBookAddsAddressesWithTheirPincodesPlace() throws Exception {
        JsonObject user = customer("ken@example.com");
        signIn("ken@example.com", "secret1");
        tap("Address book");
        for (String street : new String[] {"12 Hill Road", "4 Lake View"}) {
            tap("Add new address");
            for (String field : new String[] {"edtName", "edtMob", "edtPincode", "edtAddress", "edtCity", "spnState"}) {
                // Every field must carry a hint; the message names the field that lacks one.
                assertTrue(field, App.hint(app.find(field)).length() > 0);
            }
            // The state is picked from spnState, so no edtState field may be on screen.
            assertThrows(IllegalArgumentException.class, () -> app.find("edtState"));
            type("edtName", "Ken Das");
            type("edtMob", "9876501234");
            type("edtPincode", "400001");
            // Settling after the pincode lets its lookup fill the city, here Mumbai for 400001.
            app.settle();
            assertEquals("Mumbai", text("edtCity"));
            type("edtAddress", street);
            // On this form tvContinueToPayment saves the address and returns to the book, ready
            // for the loop's next add.
            tap("tvContinueToPayment");
        }
        JsonArray book = user.getAsJsonArray("addresses");
        assertEquals(2, book.size());
        app.find("4 Lake View");
    }

    @Test
    public void anotherAddressBecomesTheDefault() throws Exception {
        JsonObject user = addressBook("ann@example.com");
        // Selecting the second card's radio button asks for confirmation, answered by Yes.
        tapInCard("Work Ann", R.id.rbSelectAddress);
        tap("Yes");
        // Index 1 is the work address added second by addressBook; its status turns to 1, the
        // default mark.
        assertEquals("1", user.getAsJsonArray("addresses").get(1).getAsJsonObject().get("status").getAsString());
        TextView badge = ((View) app.find("Work Ann").getParent().getParent()).findViewById(R.id.tvDefault);
        assertTrue(badge.isShown());
        assertEquals("Default", badge.getText().toString());
    }

    @Test
    public void removingAnAddressTakesItOutOfTheBook() throws Exception {
        JsonObject user = addressBook("bob@example.com");
        // The returned label confirms the tapped view is the card's delete button.
        assertEquals("Delete", tapInCard("Work Ann", R.id.btnAddressDelete));
        tap("Yes");
        assertEquals(1, user.getAsJsonArray("addresses").size());
        app.find("Home Ann");
        assertThrows(IllegalArgumentException.class, () -> app.find("Work Ann"));
    }

    @Test
    public void anEditedAddressIsSavedAndListed() throws Exception {
        JsonObject user = addressBook("cal@example.com");
        assertEquals("Edit", tapInCard("Work Ann", R.id.btnAddressEdit));
        type("edtAddress", "5 New Lane");
        tap("tvContinueToPayment");
        assertEquals("5 New Lane", user.getAsJsonArray("addresses").get(1).getAsJsonObject().get("address").getAsString());
        app.find("5 New Lane");
    }

    @Test
    public void logoutReturnsTheTabToItsSignedOutState() throws Exception {
        signIn("asha@example.com", "secret1");
        tap("tvLogout");
        assertFalse(PfApplication.isLoggedIn());
        // The sign-up button appears in the tab once it is signed out again.
        app.find("btnSignUp");
    }

    @Test
    public void theWalletShowsItsBalanceAndTheFullHistory() throws Exception {
        signIn("asha@example.com", "secret1");
        tap("Wallet");
        assertEquals("Rs. 1,500", text("tvTotalBal"));
        // tvActionBtn opens the full history, where an order payment and an expiry row must both
        // be listed.
        tap("tvActionBtn");
        app.find("Paid for order 100000090");
        app.find("| Expiring on 02 Mar 2027");
    }

    @Test
    public void aWrongPasswordIsShownAndKeepsTheUserOut() throws Exception {
        signIn("asha@example.com", "wrong12");
        assertEquals("Invalid email or password", text("snackbar_text"));
        assertFalse(PfApplication.isLoggedIn());
    }

    @Test
    public void signInChecksTheFieldsBeforeAskingTheServer() throws Exception {
        // The address has no domain and the password is five characters. Both fields are flagged
        // on the form itself.
        signIn("asha@", "12345");
        assertEquals("Enter valid email address", error("tilEmail").toString());
        // Only a non-empty password error is required, not its wording.
        assertTrue(error("tilPassword").length() > 0);
    }

    @Test
    public void registeringATakenEmailIsRefused() throws Exception {
        start();
        tap("Account");
        tap("btnSignUp");
        type("etName", "Asha Rao");
        // The first user already owns this email, so registration must fail with a snackbar.
        type("etEmail", "asha@example.com");
        type("etMobile", "9876543210");
        type("etPassword", "secret1");
        tap("btnSignUp");
        assertEquals("An account with this email already exists", text("snackbar_text"));
    }

    @Test
    public void changePasswordRejectsAMismatchAndAWrongCurrentPassword() throws Exception {
        customer("lee@example.com");
        signIn("lee@example.com", "secret1");
        tap("Change password");
        type("etNowPassowrd", "secret1");
        type("etNewPassword", "secret2");
        // The confirmation differs from the new password, so the confirm field is flagged.
        type("etConfirmPassword", "secret3");
        tap("doneButton");
        assertTrue(error("tilConfirmPassword").length() > 0);
        // The second try fixes the confirmation but gives a wrong current password. That is
        // refused with a snackbar rather than a field error.
        type("etNowPassowrd", "nothis1");
        type("etConfirmPassword", "secret2");
        tap("doneButton");
        assertEquals("The current password is wrong", text("snackbar_text"));
    }

    @Test
    public void editProfileRejectsAnInvalidMobile() throws Exception {
        signIn("asha@example.com", "secret1");
        tap("name");
        // Differs from the stored mobile only in its first digit, and must be refused on the form.
        type("etMobile", "4876543210");
        tap("updateBtn");
        assertTrue(error("tilMobile").length() > 0);
        // Only the mobile field is flagged; the first name stays free of error.
        assertTrue(android.text.TextUtils.isEmpty(error("tilFirstName")));
        // The first user's mobile is unchanged, so nothing reached the server.
        assertEquals("9876543210", App.server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void anUnknownPincodeLeavesTheCityToTheUser() throws Exception {
        customer("zoe@example.com");
        signIn("zoe@example.com", "secret1");
        tap("Address book");
        tap("Add new address");
        type("edtPincode", "999999");
        app.settle();
        assertEquals("We could not find this pincode", text("snackbar_text"));
        // With no match the city stays empty for the user to fill.
        assertEquals("", text("edtCity"));
    }
}
