/*
 * Supplies the KpForecastLocalRepository built by DataModule.kpForecastPrefsLocalRepository. On
 * each get it first resolves a PreferenceWrapper from its provider, then hands that wrapper to the
 * module method and rejects a null result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.kpforecast.local.KpForecastLocalRepository;

import javax.inject.Provider;

public final class DataModule_KpForecastPrefsLocalRepositoryFactory implements Factory<KpForecastLocalRepository> {
  private final DataModule module;

  /**
   * The provider is queried on every get call; whether the same wrapper comes back depends on how
   * this provider is bound.
   */
  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_KpForecastPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public KpForecastLocalRepository get() {
    // The wrapper is fetched before the module method runs, so a failing provider stops creation
    // before the repository is built.
    return Preconditions.checkNotNull(
        module.kpForecastPrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KpForecastLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_KpForecastPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
