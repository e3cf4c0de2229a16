/*
 * Assigns WeatherApiServiceImpl's service field from a Provider after the object already exists,
 * as a Dagger MembersInjector; each injection calls Provider.get() again, so whether instances are
 * shared depends on that provider.
 */
package io.sellavo.data.legacy.weather.remote;

import dagger.MembersInjector;

import io.sellavo.api.config.DarkSkyApiService;

import javax.inject.Provider;

public final class WeatherApiServiceImpl_MembersInjector implements MembersInjector<WeatherApiServiceImpl> {
  private final Provider<DarkSkyApiService> mDarkSkyApiServiceProvider;

  public WeatherApiServiceImpl_MembersInjector(
      Provider<DarkSkyApiService> mDarkSkyApiServiceProvider) {
    this.mDarkSkyApiServiceProvider = mDarkSkyApiServiceProvider;
  }

  public static MembersInjector<WeatherApiServiceImpl> create(
      Provider<DarkSkyApiService> mDarkSkyApiServiceProvider) {
    return new WeatherApiServiceImpl_MembersInjector(mDarkSkyApiServiceProvider);
  }

  @Override
  public void injectMembers(WeatherApiServiceImpl instance) {
    // Rejects null with an explicit message; the static helper below has no check and fails with a
    // plain NullPointerException on the field access instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDarkSkyApiService = mDarkSkyApiServiceProvider.get();
  }

  public static void injectMDarkSkyApiService(WeatherApiServiceImpl instance,
      Provider<DarkSkyApiService> mDarkSkyApiServiceProvider) {
    instance.mDarkSkyApiService = mDarkSkyApiServiceProvider.get();
  }
}
