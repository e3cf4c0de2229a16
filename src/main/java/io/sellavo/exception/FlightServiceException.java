/*
 * Checked exception for flight failures that stores a TYPE_JSON or TYPE_GENERAL code and the raw
 * text, and gives getMessage the text behind a "Flight logs" prefix.
 */
package io.sellavo.exception;

public class FlightServiceException extends java.lang.Exception {
    public final static int TYPE_JSON = 1;

    public final static int TYPE_GENERAL = 2;

    private String flightFailMessage;

    private int exceptionType;

    /**
     * The type comes before the text here, unlike in the Battery and Document exceptions.
     */
    public FlightServiceException(int exceptionType, String flightFailMessage) {
        super("Flight logs service exception: " + flightFailMessage);
        this.flightFailMessage = flightFailMessage;
        this.exceptionType = exceptionType;
    }

    public String getFailMessage() {
        return flightFailMessage;
    }

    public int getExceptionType() {
        return exceptionType;
    }
}
