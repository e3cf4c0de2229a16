/*
 * Builds a WeatherRepositoryManager on every get() call by passing two WeatherLocalRepository
 * instances to the module's weatherRepositoryManager method, the prefs one first and the in-memory
 * one second.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.weather.local.WeatherLocalRepository;
import io.sellavo.data.legacy.weather.local.WeatherRepositoryManager;

import javax.inject.Provider;

public final class DataModule_WeatherRepositoryManagerFactory
    implements Factory<WeatherRepositoryManager> {
  private final DataModule module;

  private final Provider<WeatherLocalRepository> weatherPrefsLocalRepositoryProvider;

  private final Provider<WeatherLocalRepository> weatherInMemoryLocalRepositoryProvider;

  /**
   * Both repository providers have the same type, so swapping them here or in create still
   * compiles but hands the in-memory store to the prefs parameter; keep this argument order.
   */
  public DataModule_WeatherRepositoryManagerFactory(
      DataModule module,
      Provider<WeatherLocalRepository> weatherPrefsLocalRepositoryProvider,
      Provider<WeatherLocalRepository> weatherInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.weatherPrefsLocalRepositoryProvider = weatherPrefsLocalRepositoryProvider;
    this.weatherInMemoryLocalRepositoryProvider = weatherInMemoryLocalRepositoryProvider;
  }

  @Override
  public WeatherRepositoryManager get() {
    // The prefs provider is asked before the in-memory one, and a null manager throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.weatherRepositoryManager(
            weatherPrefsLocalRepositoryProvider.get(),
            weatherInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherRepositoryManager> create(
      DataModule module,
      Provider<WeatherLocalRepository> weatherPrefsLocalRepositoryProvider,
      Provider<WeatherLocalRepository> weatherInMemoryLocalRepositoryProvider) {
    return new DataModule_WeatherRepositoryManagerFactory(module, weatherPrefsLocalRepositoryProvider, weatherInMemoryLocalRepositoryProvider);
  }
}
