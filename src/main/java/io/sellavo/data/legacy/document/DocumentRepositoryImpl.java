/*
 * Serves the current account's documents, using a local cache when asked and otherwise fetching
 * them through the document API service and refreshing the cache with the result. getDocuments
 * reads the account id into a field, then either answers from the cache or hands off to
 * performGetApiCall. That method's callback maps API models to entities before notifying the
 * caller.
 */
package io.sellavo.data.legacy.document;

import io.sellavo.api.legacy.response.model.document.Document;
import io.sellavo.data.legacy.document.local.DocumentLocalRepositoryManager;
import io.sellavo.data.legacy.document.remote.DocumentApiService;
import io.sellavo.entity.DocumentEntity;
import io.sellavo.entity.mapper.DocumentEntityMapper;
import io.sellavo.exception.DocumentServiceException;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class DocumentRepositoryImpl implements DocumentRepository {

  private UserRepository mUserRepository;
  private DocumentApiService mDocumentApiService;
  private DocumentLocalRepositoryManager mDocumentLocalRepositoryManager;
  /**
   * Set from the user repository at the start of each getDocuments call.
   */
  private Integer mAccountId;

  public DocumentRepositoryImpl(UserRepository userRepository, DocumentApiService documentApiService,
      DocumentLocalRepositoryManager documentLocalRepositoryManager) {
    this.mUserRepository = userRepository;
    this.mDocumentApiService = documentApiService;
    mDocumentLocalRepositoryManager = documentLocalRepositoryManager;
  }

  @Override
  public void getDocuments(boolean fromLocal, final DocumentsCallback callback) {
    try {
      mAccountId = mUserRepository.getCurrentAccountId();

      if (fromLocal) {

        // The cache is checked only when fromLocal is true, and a null or empty map falls through
        // to the network. With three cached entries, the caller gets those three entities and no
        // request is made.
        if (mDocumentLocalRepositoryManager.getDocumentEntities(mAccountId.toString()) != null &&
            !mDocumentLocalRepositoryManager.getDocumentEntities(mAccountId.toString()).isEmpty()) {
          List<DocumentEntity> documentEntities = new ArrayList<>(
              mDocumentLocalRepositoryManager.getDocumentEntities(mAccountId.toString()).values());
          callback.onSuccess(documentEntities);
        } else {
          performGetApiCall(mAccountId.toString(), callback);
        }
      } else {
        performGetApiCall(mAccountId.toString(), callback);
      }
    } catch (Exception e) {
      // Any exception from reading the account id or the cache is passed to onFailure instead of
      // being thrown.
      callback.onFailure(e);
    }
  }

  private void performGetApiCall(final String accountId, final DocumentsCallback callback) {
    mDocumentApiService.getDocument(accountId, new DocumentApiService.DocumentsServiceCallback() {
      @Override
      public void onSuccess(String message, List<Document> documents) {
        List<DocumentEntity> documentEntities = new ArrayList<>();

        if (documents != null && !documents.isEmpty()) {
          documentEntities = DocumentEntityMapper.transform(documents);
          callback.onSuccess(documentEntities);
        } else {
          callback.onEmpty();
        }

        // The cache update runs after the caller is notified, and also on an empty result, when
        // the still-empty list is passed as an empty map.
        mDocumentLocalRepositoryManager
            .updateDocumentList(DocumentEntityMapper.transformToMap(documentEntities), accountId);
      }

      @Override
      public void onFailure(Exception e) {
        if (e.getClass().isAssignableFrom(DocumentServiceException.class)) {
          // Exception type 1 is reported as an empty document list
          if (((DocumentServiceException) e).getExceptionType() == 1) {
            callback.onEmpty();
          } else {
            callback.onFailure(e);
          }
        }
      }
    });
  }
}
