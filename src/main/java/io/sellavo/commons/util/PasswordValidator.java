/*
 * Accepts six or more characters; a null password throws NullPointerException.
 */
package io.sellavo.commons.util;

public class PasswordValidator {

    public static boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }

}
