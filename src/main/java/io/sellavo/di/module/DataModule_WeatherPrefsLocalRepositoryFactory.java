/*
 * Supplies the preferences-based WeatherLocalRepository by passing a PreferenceWrapper from its
 * provider to the module's weatherPrefsLocalRepository method.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.weather.local.WeatherLocalRepository;

import javax.inject.Provider;

public final class DataModule_WeatherPrefsLocalRepositoryFactory
    implements Factory<WeatherLocalRepository> {
  private final DataModule module;

  /**
   * Held as a provider rather than a wrapper instance, so the wrapper is requested only when get()
   * runs, once per call.
   */
  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_WeatherPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public WeatherLocalRepository get() {
    // A null repository from the module fails here with NullPointerException rather than reaching
    // an injection site.
    return Preconditions.checkNotNull(
        module.weatherPrefsLocalRepository(preferenceWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_WeatherPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
