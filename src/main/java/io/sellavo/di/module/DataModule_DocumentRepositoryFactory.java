/*
 * Assembles a DocumentRepository from a UserRepository, a DocumentApiService and a
 * DocumentLocalRepositoryManager, each pulled from its Provider only when get runs. The manager
 * input has the type built by DataModule_DocumentLocalRepositoryManagerFactory, so a single get
 * here may trigger that factory's prefs and in-memory lookups in turn. Nothing is cached, and a
 * null result from the module is rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.data.legacy.document.local.DocumentLocalRepositoryManager;
import io.sellavo.data.legacy.document.remote.DocumentApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_DocumentRepositoryFactory implements Factory<DocumentRepository> {
  private final DataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DocumentApiService> documentApiServiceProvider;

  private final Provider<DocumentLocalRepositoryManager> documentLocalRepositoryManagerProvider;

  public DataModule_DocumentRepositoryFactory(DataModule module, Provider<UserRepository> userRepositoryProvider, Provider<DocumentApiService> documentApiServiceProvider, Provider<DocumentLocalRepositoryManager> documentLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.documentApiServiceProvider = documentApiServiceProvider;
    this.documentLocalRepositoryManagerProvider = documentLocalRepositoryManagerProvider;
  }

  @Override
  public DocumentRepository get() {
    // Providers are called in argument order: user repository, then API service, then local
    // manager; if any of them throws, documentRepository is never called.
    return Preconditions.checkNotNull(module.documentRepository(userRepositoryProvider.get(), documentApiServiceProvider.get(), documentLocalRepositoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same three providers in the constructor's order and returns the instance typed as
   * Factory.
   */
  public static Factory<DocumentRepository> create(DataModule module, Provider<UserRepository> userRepositoryProvider, Provider<DocumentApiService> documentApiServiceProvider, Provider<DocumentLocalRepositoryManager> documentLocalRepositoryManagerProvider) {
    return new DataModule_DocumentRepositoryFactory(module, userRepositoryProvider, documentApiServiceProvider, documentLocalRepositoryManagerProvider);
  }
}
