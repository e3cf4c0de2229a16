/*
 * Supplies the LocationLocalRepository built by DataModule.locationPrefsLocalRepository. Each get
 * first resolves a PreferenceWrapper, then passes it to the module method and rejects a null
 * result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.location.local.LocationLocalRepository;

import javax.inject.Provider;

public final class DataModule_LocationPrefsLocalRepositoryFactory implements Factory<LocationLocalRepository> {
  private final DataModule module;

  /**
   * Queried on every get; whether the same wrapper is returned depends on how this provider is
   * bound.
   */
  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_LocationPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public LocationLocalRepository get() {
    // The wrapper is obtained before the module method is invoked, so a provider failure prevents
    // construction.
    return Preconditions.checkNotNull(
        module.locationPrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_LocationPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
