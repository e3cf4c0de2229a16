/*
 * Supplies a LocationLiveData built by the module from the Application. Callers use it through the
 * Factory that create returns, or through the static proxy when they already hold an Application.
 */
package io.sellavo.di;

import android.app.Application;

import dagger.internal.Factory;

import io.sellavo.ui.LocationLiveData;

import javax.inject.Provider;

public final class AppModule_ProvideLocationLiveDataFactory implements Factory<LocationLiveData> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideLocationLiveDataFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LocationLiveData get() {
    // The Application provider and provideLocationLiveData run on every get, so repeated calls
    // share an instance only if the module returns one.
    LocationLiveData provided = module.provideLocationLiveData(appProvider.get());
    // A null result throws here, before any observer could attach to it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationLiveData> create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideLocationLiveDataFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideLocationLiveData(Application)}. */
  public static LocationLiveData proxyProvideLocationLiveData(AppModule instance, Application app) {
    return instance.provideLocationLiveData(app);
  }
}
