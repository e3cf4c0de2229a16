package io.sellavo.data.legacy.document.local;

import io.sellavo.entity.DocumentEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link DocumentLocalRepository}.
 */

public class InMemoryDocumentRepository implements DocumentLocalRepository {
    /**
     * Static, so all instances share one map. It holds the documents of the account that was
     * written last, and is handed out for that account only.
     */
    private static Map<Integer, DocumentEntity> sDocumentEntityMap = new HashMap<>();
    private static String sAccountId;

    @Override
    public Map<Integer, DocumentEntity> getDocumentEntities(String accountId) {
        if (sAccountId != null && !sAccountId.equals(accountId)) {
            return new HashMap<>();
        }
        return sDocumentEntityMap;
    }

    @Override
    public void updateDocuments(Map<Integer, DocumentEntity> documentEntities, String accountId) {
        // Keeps the caller's reference, so later changes the caller makes to that map show up
        // here.
        sDocumentEntityMap = documentEntities;
        sAccountId = accountId;
    }

    @Override
    public void clearRepository() {
        sDocumentEntityMap = new HashMap<>();
        sAccountId = null;
    }

}
