/*
 * Checked exception that keeps the raw failure text and a type code, TYPE_JSON or TYPE_GENERAL,
 * for callers to read back, while getMessage returns the text behind a fixed prefix.
 */
package io.sellavo.exception;

public class BatteryServiceException extends java.lang.Exception {

    public final static int TYPE_JSON = 1;

    public final static int TYPE_GENERAL = 2;

    private String batteryFailMessage;

    private int exceptionType;

    /**
     * The text comes before the type, the reverse of AirmapServiceException's constructor.
     */
    public BatteryServiceException(String batteryFailMessage, int exceptionType) {
        super("Battery service exception: " + batteryFailMessage);
        this.batteryFailMessage = batteryFailMessage;
        this.exceptionType = exceptionType;
    }

    public String getFailMessage() {
        return batteryFailMessage;
    }

    public int getExceptionType() {
        return exceptionType;
    }
}
