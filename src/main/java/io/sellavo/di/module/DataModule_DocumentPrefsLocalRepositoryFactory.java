/*
 * Produces a DocumentLocalRepository by handing a PreferenceWrapper from its provider to
 * DataModule.documentPrefsLocalRepository, with both steps repeated on each get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.document.local.DocumentLocalRepository;

import javax.inject.Provider;

public final class DataModule_DocumentPrefsLocalRepositoryFactory implements Factory<DocumentLocalRepository> {
  private final DataModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_DocumentPrefsLocalRepositoryFactory(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public DocumentLocalRepository get() {
    // The wrapper is requested on each call, so whether it is shared depends on the provider; a
    // null from the module method raises NullPointerException.
    return Preconditions.checkNotNull(module.documentPrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentLocalRepository> create(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_DocumentPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
