/*
 * Tests the InputValidationUtils checks, each returning an InputValidationResult with a validity
 * flag and an optional message, except validateHasChange, which reports whether a value changed.
 * Empty required input is invalid with a null message, which assertQuietlyInvalid checks. Input
 * that is present but wrong carries a message for the form.
 */
package io.sellavo.utils;

import io.sellavo.pojo.InputValidationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The checks behind the log-in, sign-up and operator profile forms. */
@RunWith(RobolectricTestRunner.class)
public class InputValidationUtilsTest {

    @Test
    public void emptyRequiredFieldsAreInvalidWithoutAMessage() {
        assertQuietlyInvalid(InputValidationUtils.validateNotEmpty(""));
        assertQuietlyInvalid(InputValidationUtils.validateFirstName(null));
        assertQuietlyInvalid(InputValidationUtils.validateEmail(""));
        assertQuietlyInvalid(InputValidationUtils.validatePassword("", true));
        assertQuietlyInvalid(InputValidationUtils.validateConfirmPassword("secret123", ""));
        // The phone number is the one field here where empty input counts as valid.
        assertTrue(InputValidationUtils.validatePhoneNumber("").isValid());
    }

    @Test
    public void filledInButWrongValuesGetAMessage() {
        // Whitespace alone counts as filled in, so it gets a message instead of the quiet failure.
        assertEquals("Last name cannot be blank", InputValidationUtils.validateLastName("   ").getErrorMessage());
        assertEquals("Please enter a valid email address", InputValidationUtils.validateEmail("ada@").getErrorMessage());
        // Five characters breaks the six-character minimum only when the second argument is true;
        // with false the same value passes.
        assertEquals("Password must be at least 6 characters", InputValidationUtils.validatePassword("abc12", true).getErrorMessage());
        assertTrue(InputValidationUtils.validatePassword("abc12", false).isValid());
        assertEquals("Passwords do not match", InputValidationUtils.validateConfirmPassword("secret123", "secret124").getErrorMessage());
        assertTrue(InputValidationUtils.validateConfirmPassword("secret123", "secret123").isValid());
        // Spaces around an otherwise valid email do not make it invalid.
        assertTrue(InputValidationUtils.validateEmail(" ada@example.com ").isValid());
    }

    @Test
    public void phoneNumbersHaveTenToFifteenDigitsAfterAnOptionalPlus() {
        // Ten digits is the lower bound and fifteen after a plus the upper. Nine digits, sixteen
        // digits or any dash fails, always with the same message.
        assertTrue(InputValidationUtils.validatePhoneNumber("5551234567").isValid());
        assertTrue(InputValidationUtils.validatePhoneNumber("+441234567890123").isValid());
        for (String bad : new String[]{"555123456", "1234567890123456", "555-123-4567"}) {
            InputValidationResult result = InputValidationUtils.validatePhoneNumber(bad);
            assertFalse(bad, result.isValid());
            assertEquals("Please enter a valid phone number", result.getErrorMessage());
        }
    }

    @Test
    public void aChangeIsTextThatDiffersWithNullAndEmptyAlike() {
        // Null and empty count as the same text, so there is no change; the boolean overload
        // compares the two flags.
        assertFalse(InputValidationUtils.validateHasChange(null, "").hasChanged());
        assertTrue(InputValidationUtils.validateHasChange("Ada", "Ida").hasChanged());
        assertTrue(InputValidationUtils.validateHasChange(false, true).hasChanged());
        assertFalse(InputValidationUtils.validateHasChange(true, true).hasChanged());
    }

    /**
     * Invalid with no message, which is how an empty required field is reported.
     */
    private static void assertQuietlyInvalid(InputValidationResult result) {
        assertFalse(result.isValid());
        assertNull(result.getErrorMessage());
    }
}
