/*
 * Checked exception for drone failures that keeps the raw text and a TYPE_JSON or TYPE_GENERAL
 * code apart from the prefixed message that getMessage returns.
 */
package io.sellavo.exception;

public class DroneServiceException extends java.lang.Exception {

    public final static int TYPE_JSON = 1;

    public final static int TYPE_GENERAL = 2;

    private String droneFailureMessage;

    private int exceptionType;

    public DroneServiceException(String droneFailureMessage, int exceptionType) {
        super("Drone service exception: " + droneFailureMessage);
        this.droneFailureMessage = droneFailureMessage;
        this.exceptionType = exceptionType;
    }

    /**
     * The raw text is read through getFailureMessage, not getFailMessage.
     */
    public String getFailureMessage() {
        return droneFailureMessage;
    }

    public int getExceptionType() {
        return exceptionType;
    }
}
