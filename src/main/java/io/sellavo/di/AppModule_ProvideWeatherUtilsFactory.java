/*
 * Supplies WeatherUtils from the Application and SharedPreferences through provideWeatherUtils.
 * Its output fits the Provider of WeatherUtils that the DashWidgetUtils factory takes, so
 * dashboard utilities can be built on top of it.
 */
package io.sellavo.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.sellavo.utils.WeatherUtils;

import javax.inject.Provider;

public final class AppModule_ProvideWeatherUtilsFactory implements Factory<WeatherUtils> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPreferences> spProvider;

  public AppModule_ProvideWeatherUtilsFactory(AppModule module, Provider<Application> appProvider,
      Provider<SharedPreferences> spProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.spProvider = spProvider;
  }

  @Override
  public WeatherUtils get() {
    // Both providers are resolved in argument order on every get, and the module is called each
    // time, so whether the dashboard factory reuses one WeatherUtils depends on what provider it
    // receives.
    WeatherUtils provided =
        module.provideWeatherUtils(appProvider.get(), spProvider.get());
    // A null result is rejected here with an exception.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WeatherUtils> create(AppModule module, Provider<Application> appProvider,
      Provider<SharedPreferences> spProvider) {
    return new AppModule_ProvideWeatherUtilsFactory(module, appProvider, spProvider);
  }

  /** Proxies {@link AppModule#provideWeatherUtils(Application, SharedPreferences)}. */
  public static WeatherUtils proxyProvideWeatherUtils(
      AppModule instance, Application app, SharedPreferences sp) {
    // This direct path has no null check.
    return instance.provideWeatherUtils(app, sp);
  }
}
