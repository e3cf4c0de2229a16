/*
 * Checked exception whose message is the given text behind a fixed prefix.
 */
package io.sellavo.exception;

public class KpForecastException extends java.lang.Exception {
    public KpForecastException(String message) {
        super("Kp forecast exception: " + message);
    }
}
