/*
 * Produces a DroneLocalRepository by passing a PreferenceWrapper from its provider to
 * DataModule.dronePrefsLocalRepository, and repeats both steps on each get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.drone.local.DroneLocalRepository;

import javax.inject.Provider;

public final class DataModule_DronePrefsLocalRepositoryFactory implements Factory<DroneLocalRepository> {
  private final DataModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_DronePrefsLocalRepositoryFactory(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public DroneLocalRepository get() {
    // The wrapper is fetched per call, so sharing depends on the provider passed in; a null from
    // the module method raises NullPointerException.
    return Preconditions.checkNotNull(module.dronePrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DroneLocalRepository> create(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_DronePrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
