/*
 * Supplies DashWidgetUtils by resolving an Application, SharedPreferences and WeatherUtils from
 * their providers and passing them to the module's provideDashWidgetUtils. Dependents either keep
 * the Factory that create returns and call get when they need an instance, or call the static
 * proxy with instances already in hand.
 */
package io.sellavo.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.sellavo.utils.DashWidgetUtils;
import io.sellavo.utils.WeatherUtils;

import javax.inject.Provider;

public final class AppModule_ProvideDashWidgetUtilsFactory implements Factory<DashWidgetUtils> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WeatherUtils> weatherUtilsProvider;

  public AppModule_ProvideDashWidgetUtilsFactory(AppModule module,
      Provider<Application> appProvider, Provider<SharedPreferences> spProvider,
      Provider<WeatherUtils> weatherUtilsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.spProvider = spProvider;
    this.weatherUtilsProvider = weatherUtilsProvider;
  }

  @Override
  public DashWidgetUtils get() {
    // Every get call asks all three providers again, left to right in argument order, and calls
    // the module method anew; nothing is cached here, so any reuse depends on the providers and
    // the module.
    DashWidgetUtils provided =
        module.provideDashWidgetUtils(
            appProvider.get(), spProvider.get(), weatherUtilsProvider.get());
    // A null result is rejected with an exception instead of being handed to dependents.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DashWidgetUtils> create(AppModule module,
      Provider<Application> appProvider, Provider<SharedPreferences> spProvider,
      Provider<WeatherUtils> weatherUtilsProvider) {
    return new AppModule_ProvideDashWidgetUtilsFactory(module, appProvider, spProvider, weatherUtilsProvider);
  }

  /** Proxies {@link AppModule#provideDashWidgetUtils(Application, SharedPreferences, WeatherUtils)}. */
  public static DashWidgetUtils proxyProvideDashWidgetUtils(
      AppModule instance, Application app, SharedPreferences sp, WeatherUtils utils) {
    // Unlike get, this path returns the module's result without the null check.
    return instance.provideDashWidgetUtils(app, sp, utils);
  }
}
