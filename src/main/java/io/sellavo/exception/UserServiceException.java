/*
 * Checked exception that keeps the raw text for getErrorMessage, while getMessage returns it
 * behind a fixed prefix.
 */
package io.sellavo.exception;

public class UserServiceException extends java.lang.Exception {
    private String errorMessage;

    public UserServiceException(String errorMessage) {
        super("User service exception : " + errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }


}
