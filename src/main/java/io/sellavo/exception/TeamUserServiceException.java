/*
 * Checked exception that keeps the raw text and a type code; here TYPE_JSON is 0 and TYPE_GENERAL
 * is 1, unlike the 1 and 2 that the other service exceptions use.
 */
package io.sellavo.exception;

public class TeamUserServiceException extends java.lang.Exception {

    public static int TYPE_JSON = 0;

    public static int TYPE_GENERAL = 1;

    private String message;

    private int exceptionType;

    public TeamUserServiceException(int exceptionType, String message){
        super("Team user exception :" + message);
        this.message = message;
        this.exceptionType = exceptionType;
    }

    public String getFailMessage() {
        return message;
    }

    public int getExceptionType() {
        return exceptionType;
    }
}
