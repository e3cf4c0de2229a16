package io.sellavo.data.legacy.document.local;

import io.sellavo.entity.DocumentEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link DocumentLocalRepository}.
 */

public class InMemoryDocumentRepository implements DocumentLocalRepository {
    /**
     * Static, so all instances share one map. The account id is ignored, so this holds whichever
     * account was written last.
     */
    private static Map<Integer, DocumentEntity> sDocumentEntityMap = new HashMap<>();

    @Override
    public Map<Integer, DocumentEntity> getDocumentEntities(String accountId) {
        return sDocumentEntityMap;
    }

    @Override
    public void updateDocuments(Map<Integer, DocumentEntity> documentEntities, String accountId) {
        // Keeps the caller's reference, so later changes the caller makes to that map show up
        // here.
        sDocumentEntityMap = documentEntities;
    }

    @Override
    public void clearRepository() {
        sDocumentEntityMap = new HashMap<>();
    }

}
