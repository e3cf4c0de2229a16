/*
 * Contract for a per-account local store of documents keyed by integer id, with read, full replace
 * and clear.
 */
package io.sellavo.data.legacy.document.local;

import io.sellavo.entity.DocumentEntity;

import java.util.Map;

/**
 * Interface for Document Local Repository
 */

public interface DocumentLocalRepository {
    void clearRepository();

    Map<Integer, DocumentEntity> getDocumentEntities(String accountId);

    void updateDocuments(Map<Integer, DocumentEntity> documentEntities, String accountId);


}
