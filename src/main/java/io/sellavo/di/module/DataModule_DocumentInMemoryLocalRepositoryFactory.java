/*
 * Supplies a DocumentLocalRepository by calling DataModule.documentInMemoryLocalRepository on
 * every get call, with no caching here, and rejects a null result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.document.local.DocumentLocalRepository;

public final class DataModule_DocumentInMemoryLocalRepositoryFactory implements Factory<DocumentLocalRepository> {
  private final DataModule module;

  public DataModule_DocumentInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DocumentLocalRepository get() {
    // A null return throws NullPointerException carrying this message instead of passing null on.
    return Preconditions.checkNotNull(module.documentInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentLocalRepository> create(DataModule module) {
    return new DataModule_DocumentInMemoryLocalRepositoryFactory(module);
  }
}
