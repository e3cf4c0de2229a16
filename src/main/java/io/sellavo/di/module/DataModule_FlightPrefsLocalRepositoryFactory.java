/*
 * Produces a FlightLocalRepository by handing a PreferenceWrapper from its provider to
 * DataModule.flightPrefsLocalRepository, repeating both steps on each get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.flight.local.FlightLocalRepository;

import javax.inject.Provider;

public final class DataModule_FlightPrefsLocalRepositoryFactory implements Factory<FlightLocalRepository> {
  private final DataModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_FlightPrefsLocalRepositoryFactory(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public FlightLocalRepository get() {
    // The wrapper is requested anew on each call, so whether it is shared depends on the provider;
    // a null from the module method raises NullPointerException.
    return Preconditions.checkNotNull(module.flightPrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlightLocalRepository> create(DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_FlightPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
