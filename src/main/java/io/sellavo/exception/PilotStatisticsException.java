/*
 * Checked exception whose message is the given text behind a fixed prefix.
 */
package io.sellavo.exception;

public class PilotStatisticsException extends java.lang.Exception {
    public PilotStatisticsException(String message){
        super("Pilot Statistics Exception : " + message);
    }
}
