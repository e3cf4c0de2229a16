/*
 * Checked exception whose message is the given text behind a fixed prefix; getErrorMessage returns
 * only what setErrorMessage stored, otherwise null.
 */
package io.sellavo.exception;

public class InvalidInputException extends java.lang.Exception {

    private String errorMessage;

    public InvalidInputException(String message) {
        super("Invalid Input Exception. " + message);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
