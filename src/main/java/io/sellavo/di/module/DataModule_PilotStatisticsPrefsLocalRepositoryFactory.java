/*
 * Supplies the PilotStatisticsLocalRepository built by
 * DataModule.pilotStatisticsPrefsLocalRepository. Each get first resolves a PreferenceWrapper from
 * its provider, then passes it to the module method and rejects a null result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsLocalRepository;

import javax.inject.Provider;

public final class DataModule_PilotStatisticsPrefsLocalRepositoryFactory
    implements Factory<PilotStatisticsLocalRepository> {
  private final DataModule module;

  /**
   * Queried on every get call; whether the same wrapper is returned depends on how this provider
   * is bound.
   */
  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_PilotStatisticsPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public PilotStatisticsLocalRepository get() {
    // The wrapper is obtained before the module method is called, so a provider failure means no
    // repository is built.
    return Preconditions.checkNotNull(
        module.pilotStatisticsPrefsLocalRepository(preferenceWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PilotStatisticsLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_PilotStatisticsPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
