/*
 * Checked exception whose message is the given text behind a fixed prefix.
 */
package io.sellavo.exception;

public class WeatherException extends java.lang.Exception {
    public WeatherException(String message){
        super("Weather Exception: " + message);
    }
}
