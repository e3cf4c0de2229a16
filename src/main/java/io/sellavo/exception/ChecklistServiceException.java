/*
 * Checked exception that keeps the raw error text and a type code; here TYPE_GENERAL is 1 and
 * TYPE_JSON_SYNTAX is 2, so these codes cannot be compared with other exceptions' TYPE_ constants.
 */
package io.sellavo.exception;

public class ChecklistServiceException extends java.lang.Exception {

    public final static int TYPE_GENERAL = 1;

    public final static int TYPE_JSON_SYNTAX = 2;

    private Integer mExceptionType;

    private String mErrorString;

    public ChecklistServiceException(String errorString, int exceptionType) {
        super("Checklist service exception: " + errorString);
        this.mExceptionType = exceptionType;
        this.mErrorString = errorString;
    }

    /**
     * The field is only ever set from an int in the constructor, so intValue never meets null.
     */
    public int getChecklistExceptionType() {
        return mExceptionType.intValue();
    }

    public String getErrorString() {
        return this.mErrorString;
    }


}
