/*
 * Produces a ChecklistLocalRepository by fetching a PreferenceWrapper from its provider and
 * passing it to DataModule.checklistPrefsLocalRepository, repeating both steps on each get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepository;

import javax.inject.Provider;

public final class DataModule_ChecklistPrefsLocalRepositoryFactory implements Factory<ChecklistLocalRepository> {
  private final DataModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_ChecklistPrefsLocalRepositoryFactory(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public ChecklistLocalRepository get() {
    // The wrapper is fetched anew on each call, so whether instances are shared depends on the
    // provider supplied; a null from the module method raises NullPointerException.
    return Preconditions.checkNotNull(module.checklistPrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChecklistLocalRepository> create(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_ChecklistPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
