/*
 * Builds a WeatherApiService on demand. Each get asks its Provider for a DarkSkyApiService and
 * hands it to ApiEndPointModule.provideWeatherApiService. The constructor and the static create
 * method only store the module and the provider, so nothing is resolved until get runs.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.config.DarkSkyApiService;
import io.sellavo.data.legacy.weather.remote.WeatherApiService;

import javax.inject.Provider;

public final class ApiEndPointModule_ProvideWeatherApiServiceFactory implements Factory<WeatherApiService> {
  private final ApiEndPointModule module;

  private final Provider<DarkSkyApiService> darkSkyApiServiceProvider;

  public ApiEndPointModule_ProvideWeatherApiServiceFactory(
      ApiEndPointModule module, Provider<DarkSkyApiService> darkSkyApiServiceProvider) {
    this.module = module;
    this.darkSkyApiServiceProvider = darkSkyApiServiceProvider;
  }

  @Override
  public WeatherApiService get() {
    // If the module method returns null, this fails with a NullPointerException carrying the
    // message below, so a null never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideWeatherApiService(darkSkyApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherApiService> create(
      ApiEndPointModule module, Provider<DarkSkyApiService> darkSkyApiServiceProvider) {
    return new ApiEndPointModule_ProvideWeatherApiServiceFactory(module, darkSkyApiServiceProvider);
  }
}
