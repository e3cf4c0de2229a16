/*
 * Asynchronous fetch of an account's document list, reported through a callback with either the
 * documents or an exception.
 */
package io.sellavo.data.legacy.document.remote;

import io.sellavo.api.legacy.response.model.document.Document;

import java.util.List;

/**
 * An interface to handle interactions with Document API Service.
 */

public interface DocumentApiService {
    void getDocument(String accountId, DocumentsServiceCallback documentsServiceCallback);

    interface DocumentsServiceCallback {

        void onSuccess(String message, List<Document> documents);

        void onFailure(Exception exception);

    }
}
