/*
 * Checked exception for document failures that stores the unprefixed text and a TYPE_JSON or
 * TYPE_GENERAL code, and passes the text to Exception behind a fixed prefix.
 */
package io.sellavo.exception;

public class DocumentServiceException extends java.lang.Exception {

    public final static int TYPE_JSON = 1;

    public final static int TYPE_GENERAL = 2;

    private String documentFailMessage;

    private int exceptionType;

    /**
     * The text comes first and the type second; a null text still builds a message, ending in
     * "null".
     */
    public DocumentServiceException(String documentFailMessage, int exceptionType) {
        super("Document service exception: " + documentFailMessage);
        this.documentFailMessage = documentFailMessage;
        this.exceptionType = exceptionType;
    }

    public String getFailMessage() {
        return documentFailMessage;
    }

    public int getExceptionType() {
        return exceptionType;
    }
}
