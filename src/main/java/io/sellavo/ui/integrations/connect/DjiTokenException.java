/*
 * Checked exception raised when the DJI token reply carries no token.
 */
package io.sellavo.ui.integrations.connect;

public class DjiTokenException extends Exception {

    public DjiTokenException(String message) {
        super(message);
    }
}
