/*
 * Supplies a NetworkLiveData built by the module from the Application. Callers use it through the
 * Factory that create returns, or through the static proxy when they already hold an Application.
 */
package io.sellavo.di;

import android.app.Application;

import dagger.internal.Factory;

import io.sellavo.ui.NetworkLiveData;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkLiveDataFactory implements Factory<NetworkLiveData> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideNetworkLiveDataFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkLiveData get() {
    // provideNetworkLiveData runs again on each get, so sharing one instance across callers
    // depends on the module.
    NetworkLiveData provided = module.provideNetworkLiveData(appProvider.get());
    // A null result throws here, before any observer could attach to it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkLiveData> create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideNetworkLiveDataFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideNetworkLiveData(Application)}. */
  public static NetworkLiveData proxyProvideNetworkLiveData(AppModule instance, Application app) {
    return instance.provideNetworkLiveData(app);
  }
}
