package io.sellavo.utils;

import android.text.TextUtils;
import android.util.Patterns;

import io.sellavo.commons.util.PasswordValidator;
import io.sellavo.pojo.InputValidationResult;

/**
 * Checks for the sign-in, registration and operator profile forms.
 * <p>
 * An empty required field is invalid but carries no message, so a form does not show errors for
 * fields the user has not filled in yet; text that is filled in but wrong gets a message.
 */
public class InputValidationUtils {

    private static final int MIN_PHONE_DIGITS = 10;
    private static final int MAX_PHONE_DIGITS = 15;

    private InputValidationUtils() {
    }

    public static InputValidationResult validateNotEmpty(String value) {
        return new InputValidationResult(!TextUtils.isEmpty(value), null);
    }

    public static InputValidationResult validateFirstName(String firstName) {
        return validateName(firstName, "First name");
    }

    public static InputValidationResult validateLastName(String lastName) {
        return validateName(lastName, "Last name");
    }

    /**
     * The phone number is optional; when given (digits, optionally after a leading +) it must have
     * 10 to 15 digits.
     *
     * @param phoneNumber the number without formatting, as PhoneNumberUtils.extractNetworkPortion
     *                    gives it
     */
    public static InputValidationResult validatePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return new InputValidationResult(true, null);
        }
        String digits = phoneNumber.startsWith("+") ? phoneNumber.substring(1) : phoneNumber;
        if (!TextUtils.isDigitsOnly(digits) || digits.length() < MIN_PHONE_DIGITS || digits.length() > MAX_PHONE_DIGITS) {
            return new InputValidationResult(false, "Please enter a valid phone number");
        }
        return new InputValidationResult(true, null);
    }

    public static InputValidationResult validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return new InputValidationResult(false, null);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return new InputValidationResult(false, "Please enter a valid email address");
        }
        return new InputValidationResult(true, null);
    }

    /**
     * @param checkLength when true the password must also be long enough for a new account (see
     *                    PasswordValidator)
     */
    public static InputValidationResult validatePassword(String password, boolean checkLength) {
        if (TextUtils.isEmpty(password)) {
            return new InputValidationResult(false, null);
        }
        if (checkLength && !PasswordValidator.isPasswordValid(password)) {
            return new InputValidationResult(false, "Password must be at least 6 characters");
        }
        return new InputValidationResult(true, null);
    }

    public static InputValidationResult validateConfirmPassword(String password, String confirmPassword) {
        if (TextUtils.isEmpty(confirmPassword)) {
            return new InputValidationResult(false, null);
        }
        if (!confirmPassword.equals(password)) {
            return new InputValidationResult(false, "Passwords do not match");
        }
        return new InputValidationResult(true, null);
    }

    /**
     * Whether a text field differs from its original value; null and empty text count as the same.
     */
    public static InputValidationResult validateHasChange(String original, String current) {
        String before = original == null ? "" : original;
        String after = current == null ? "" : current;
        return new InputValidationResult(true, null, !before.equals(after));
    }

    /**
     * Whether a switch differs from its original value.
     */
    public static InputValidationResult validateHasChange(boolean original, boolean current) {
        return new InputValidationResult(true, null, original != current);
    }

    private static InputValidationResult validateName(String name, String label) {
        if (TextUtils.isEmpty(name)) {
            return new InputValidationResult(false, null);
        }
        if (TextUtils.getTrimmedLength(name) == 0) {
            return new InputValidationResult(false, label + " cannot be blank");
        }
        return new InputValidationResult(true, null);
    }
}
