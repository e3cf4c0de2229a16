/*
 * Checked exception that keeps a TYPE_JSON or TYPE_GENERAL code and the raw error text, which
 * getFailMessage returns, while getMessage starts with "Location service: ".
 */
package io.sellavo.exception;

/**
 * Custom exception class for location services
 */
public class LocationServiceException extends java.lang.Exception {
    public final static int TYPE_JSON = 1;

    public final static int TYPE_GENERAL = 2;

    private String errorString;

    private int exceptionType;

    /**
     * The type comes first and the text second, as in AirmapServiceException and
     * FlightServiceException.
     */
    public LocationServiceException(int exceptionType, String errorString) {
        super("Location service: " + errorString);
        this.errorString = errorString;
        this.exceptionType = exceptionType;
    }

    public String getFailMessage() {
        return errorString;
    }

    public int getExceptionType() {
        return  exceptionType;
    }
}
