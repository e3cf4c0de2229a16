/*
 * Supplies the in-memory WeatherLocalRepository from the module's weatherInMemoryLocalRepository
 * method, which needs no dependencies; a null result throws NullPointerException, and no instance
 * is kept, so each get() asks the module again.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.weather.local.WeatherLocalRepository;

public final class DataModule_WeatherInMemoryLocalRepositoryFactory
    implements Factory<WeatherLocalRepository> {
  private final DataModule module;

  public DataModule_WeatherInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public WeatherLocalRepository get() {
    return Preconditions.checkNotNull(
        module.weatherInMemoryLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherLocalRepository> create(DataModule module) {
    return new DataModule_WeatherInMemoryLocalRepositoryFactory(module);
  }
}
