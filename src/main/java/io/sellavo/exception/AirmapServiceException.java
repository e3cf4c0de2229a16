/*
 * Checked exception that keeps a type code, TYPE_JSON or TYPE_GENERAL, and the raw failure text;
 * getMessage adds a prefix, so "timeout" reads "Airmap Service Exception: timeout".
 */
package io.sellavo.exception;

public class AirmapServiceException extends java.lang.Exception {

    public final static int TYPE_JSON = 1;

    public final static int TYPE_GENERAL = 2;

    private int exceptionType;

    private String failMessage;

    /**
     * The type comes before the text here.
     */
    public AirmapServiceException(int exceptionType, String failMessage) {
        super("Airmap Service Exception: " + failMessage);
        this.exceptionType = exceptionType;
        this.failMessage = failMessage;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public String getFailMessage() {
        return failMessage;
    }
}
