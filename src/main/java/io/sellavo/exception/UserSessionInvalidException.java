/*
 * Checked exception whose message puts the given text after a fixed explanation.
 */
package io.sellavo.exception;

public class UserSessionInvalidException extends Exception {
    public UserSessionInvalidException(String message) {
        super("An Exception occurred when validating user properties :" + message);
    }
}
