/*
 * Exercises InputValidator's static checks on a real EditText and TextInputLayout under
 * Robolectric. Each validate method reads the field, sets or clears the layout's error, and
 * returns whether the input passed. validateInput instead edits the field's text in place.
 */
package com.app.pepperfry.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.app.pepperfry.App;
import com.app.pepperfry.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field checks the sign-in, address and password forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    @BeforeClass
    public static void host() throws Exception {
        App.startBackend();
    }

    /**
     * TextInputLayout needs a Material-based theme, so the application is wrapped in the app
     * theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final EditText field = new EditText(context);
    private final TextInputLayout layout = new TextInputLayout(context);

    /**
     * Ten digits, the first of which is 5 to 9.
     */
    private static final String MOBILE = "^[5-9][0-9]{9}$";

    @Test
    public void mobileIsTrimmedThenMatchedWhole() {
        // Surrounding spaces are trimmed before matching, so the number passes and the error is
        // cleared.
        field.setText(" 9876543210 ");
        assertTrue(InputValidator.validateMobile(field, layout, "Enter mobile", MOBILE));
        assertNull(layout.getError());
        // Eleven digits fail because the pattern must match the whole text.
        field.setText("98765432101");
        assertFalse(InputValidator.validateMobile(field, layout, "Enter mobile", MOBILE));
        assertEquals("Enter mobile", layout.getError().toString());
        // Blank input fails even against a pattern that matches anything.
        field.setText("   ");
        assertFalse(InputValidator.validateMobile(field, layout, "Enter mobile", ".*"));
    }

    @Test
    public void addressTellsEmptyFromDisallowedCharacters() {
        // Blank input gets the empty-address message, not the character message.
        field.setText("  ");
        assertFalse(InputValidator.validateAddress(field, layout, "[a-z0-9 ,]*"));
        assertEquals(context.getString(R.string.enter_valid_address), layout.getError().toString());
        // Angle brackets fall outside the allowed set.
        field.setText("12 Main road <b>");
        assertFalse(InputValidator.validateAddress(field, layout, "[a-z0-9 ,]*"));
        assertEquals(context.getString(R.string.special_characters_allowed), layout.getError().toString());
        // Uppercase passes a lowercase-only pattern, so case does not decide the match.
        field.setText("12 MAIN ROAD, PUNE");
        assertTrue(InputValidator.validateAddress(field, layout, "[a-z0-9 ,]*"));
    }

    @Test
    public void passwordNeedsSixCharacters() {
        // Five characters fail and six pass.
        field.setText("abcde");
        assertFalse(InputValidator.validatePassword(field, layout));
        field.setText("abcdef");
        assertTrue(InputValidator.validatePassword(field, layout));
        assertNull(layout.getError());
    }

    @Test
    public void aDisallowedTypedCharacterIsTakenBack() {
        // The trailing disallowed character is removed from the field.
        field.setText("pass<");
        InputValidator.validateInput(field, field.getText().toString());
        assertEquals("pass", field.getText().toString());
        // @ and a space are kept.
        field.setText("p@ss word");
        InputValidator.validateInput(field, field.getText().toString());
        assertEquals("p@ss word", field.getText().toString());
    }
}
