/*
 * Supplies a WeatherRepository by collecting the Application, the user repository, the weather API
 * service and the WeatherRepositoryManager from four providers, then passing them in that order to
 * the module's weatherRepository method. Only providers are stored, so construction waits until
 * get() and is repeated on each call. Whether dependencies are shared across calls depends on the
 * providers passed in.
 */
package io.sellavo.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.weather.WeatherRepository;
import io.sellavo.data.legacy.weather.local.WeatherRepositoryManager;
import io.sellavo.data.legacy.weather.remote.WeatherApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_WeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final DataModule module;

  /**
   * Provides the Android Application, which get() passes as the first argument to the module
   * method.
   */
  private final Provider<Application> appProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WeatherApiService> weatherApiServiceProvider;

  private final Provider<WeatherRepositoryManager> weatherRepositoryManagerProvider;

  public DataModule_WeatherRepositoryFactory(
      DataModule module,
      Provider<Application> appProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WeatherApiService> weatherApiServiceProvider,
      Provider<WeatherRepositoryManager> weatherRepositoryManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.weatherApiServiceProvider = weatherApiServiceProvider;
    this.weatherRepositoryManagerProvider = weatherRepositoryManagerProvider;
  }

  @Override
  public WeatherRepository get() {
    // If any provider throws, the providers after it are not asked and the module method is
    // skipped. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.weatherRepository(
            appProvider.get(),
            userRepositoryProvider.get(),
            weatherApiServiceProvider.get(),
            weatherRepositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with no null checks on the arguments.
   */
  public static Factory<WeatherRepository> create(
      DataModule module,
      Provider<Application> appProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WeatherApiService> weatherApiServiceProvider,
      Provider<WeatherRepositoryManager> weatherRepositoryManagerProvider) {
    return new DataModule_WeatherRepositoryFactory(module, appProvider, userRepositoryProvider, weatherApiServiceProvider, weatherRepositoryManagerProvider);
  }
}
