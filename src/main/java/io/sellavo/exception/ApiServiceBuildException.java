/*
 * Unchecked exception whose message is the given text after a fixed prefix.
 */
package io.sellavo.exception;

public class ApiServiceBuildException extends java.lang.RuntimeException {

    public ApiServiceBuildException(String message) {
        super("Api Service Builder: " + message);
    }

}
