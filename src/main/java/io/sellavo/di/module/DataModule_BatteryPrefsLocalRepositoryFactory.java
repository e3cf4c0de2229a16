/*
 * Supplies the @Local BatteryLocalRepository. Each get fetches the PreferenceWrapper from its
 * provider and passes it to DataModule.batteryPrefsLocalRepository, with no caching here.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepository;

import javax.inject.Provider;

public final class DataModule_BatteryPrefsLocalRepositoryFactory
    implements Factory<BatteryLocalRepository> {
  private final DataModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_BatteryPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public BatteryLocalRepository get() {
    // A null return from the module method ends in a NullPointerException with this message
    // instead of a null reaching the caller.
    return Preconditions.checkNotNull(
        module.batteryPrefsLocalRepository(preferenceWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatteryLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_BatteryPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
