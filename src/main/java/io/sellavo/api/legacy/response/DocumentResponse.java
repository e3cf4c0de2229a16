/*
 * Gson fills the one field from the "documents" array, one Document per element.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.document.Document;

import java.util.List;

/**
 *
 * Documents response (received data)
 *
 */

public class DocumentResponse {

    @SerializedName("documents")
    private List<Document> documents;

    public DocumentResponse() {
    }

    /**
     * Returns the list as Gson built it, or null when the key is missing.
     */
    public List<Document> getDocuments() {
        return documents;
    }
}
