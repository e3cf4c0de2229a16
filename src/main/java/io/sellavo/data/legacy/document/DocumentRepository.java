/*
 * Loads the current account's documents from a local cache or the network, and reports an empty
 * result separately from failures.
 */
package io.sellavo.data.legacy.document;

import io.sellavo.entity.DocumentEntity;

import java.util.List;

public interface DocumentRepository {

  void getDocuments(boolean fromLocal, DocumentsCallback callback);

  interface DocumentsCallback {

    void onSuccess(List<DocumentEntity> documents);

    void onEmpty();

    void onFailure(Exception e);
  }
}
