/*
 * Combines an in-memory and a persistent DocumentLocalRepository into one read-through cache per
 * account. Writes go to both stores, memory first. Reads try memory and fall back to persistence,
 * copying whatever persistence returns back into memory. The last map read is kept in a field that
 * every call shares.
 */
package io.sellavo.data.legacy.document.local;

import io.sellavo.entity.DocumentEntity;

import java.util.Map;

/**
 * Provides a solid entry point for Local Data sources. Will have in memory sources
 * and persistence sources.
 */

public class DocumentLocalRepositoryManager {

    private final DocumentLocalRepository persistenceRepository;
    private final DocumentLocalRepository inMemoryRepository;
    private Map<Integer, DocumentEntity> map;

    public DocumentLocalRepositoryManager(DocumentLocalRepository persistenceRepository,
                                          DocumentLocalRepository inMemoryRepository) {

        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }

    public void updateDocumentList(final Map<Integer, DocumentEntity> documentEntityMap, final String accountId) {
        inMemoryRepository.updateDocuments(documentEntityMap, accountId);
        persistenceRepository.updateDocuments(documentEntityMap, accountId);
    }


    public Map<Integer, DocumentEntity> getDocumentEntities(String accountId) {

        //check in memory first
        map = inMemoryRepository.getDocumentEntities(accountId);
        if (!map.isEmpty()) {
            return map;
        }

        //checkPersistence
        if (persistenceRepository.getDocumentEntities(accountId) == null) {
            persistenceRepository.updateDocuments(map, accountId);
        }else {
            map = persistenceRepository.getDocumentEntities(accountId);
            inMemoryRepository.updateDocuments(map, accountId);
        }
        return map;

    }

}
