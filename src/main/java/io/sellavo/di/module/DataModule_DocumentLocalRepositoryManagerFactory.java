/*
 * Builds a DocumentLocalRepositoryManager from a prefs DocumentLocalRepository and an in-memory
 * one, and takes each from its own Provider on every get call. The two providers have the same
 * type, so only their argument order in the constructor and in create keeps them apart. A null
 * manager from the module is rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.document.local.DocumentLocalRepository;
import io.sellavo.data.legacy.document.local.DocumentLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_DocumentLocalRepositoryManagerFactory implements Factory<DocumentLocalRepositoryManager> {
  private final DataModule module;

  /**
   * Its instance becomes the first argument of documentLocalRepositoryManager.
   */
  private final Provider<DocumentLocalRepository> documentPrefsLocalRepositoryProvider;

  private final Provider<DocumentLocalRepository> documentInMemoryLocalRepositoryProvider;

  public DataModule_DocumentLocalRepositoryManagerFactory(DataModule module, Provider<DocumentLocalRepository> documentPrefsLocalRepositoryProvider, Provider<DocumentLocalRepository> documentInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.documentPrefsLocalRepositoryProvider = documentPrefsLocalRepositoryProvider;
    this.documentInMemoryLocalRepositoryProvider = documentInMemoryLocalRepositoryProvider;
  }

  @Override
  public DocumentLocalRepositoryManager get() {
    // Arguments are evaluated left to right, so the prefs repository is obtained first; mixing up
    // the two same-typed providers would compile yet swap their roles.
    return Preconditions.checkNotNull(module.documentLocalRepositoryManager(documentPrefsLocalRepositoryProvider.get(), documentInMemoryLocalRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentLocalRepositoryManager> create(DataModule module, Provider<DocumentLocalRepository> documentPrefsLocalRepositoryProvider, Provider<DocumentLocalRepository> documentInMemoryLocalRepositoryProvider) {
    return new DataModule_DocumentLocalRepositoryManagerFactory(module, documentPrefsLocalRepositoryProvider, documentInMemoryLocalRepositoryProvider);
  }
}
