/*
 * Supplies the RequestAuthenticator that the auth OkHttpClient factory accepts through its
 * provider. It resolves a RequestInterceptor, the Application and SharedPreferences, then passes
 * them to provideRequestAuthenticator. The auth client factory also takes a RequestInterceptor of
 * its own, so whether the authenticator and the client share one interceptor depends on the
 * providers each factory is given.
 */
package io.sellavo.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.sellavo.api.RequestAuthenticator;
import io.sellavo.api.RequestInterceptor;

import javax.inject.Provider;

public final class AppModule_ProvideRequestAuthenticatorFactory
    implements Factory<RequestAuthenticator> {
  private final AppModule module;

  /**
   * Comes first in the module call, ahead of the Application and the preferences.
   */
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<Application> appProvider;

  private final Provider<SharedPreferences> spProvider;

  public AppModule_ProvideRequestAuthenticatorFactory(AppModule module,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<Application> appProvider, Provider<SharedPreferences> spProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.appProvider = appProvider;
    this.spProvider = spProvider;
  }

  @Override
  public RequestAuthenticator get() {
    // All three providers are resolved on every get, in argument order, and a new call to the
    // module follows.
    RequestAuthenticator provided =
        module.provideRequestAuthenticator(
            requestInterceptorProvider.get(), appProvider.get(), spProvider.get());
    // A null authenticator is refused here with an exception.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestAuthenticator> create(AppModule module,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<Application> appProvider, Provider<SharedPreferences> spProvider) {
    return new AppModule_ProvideRequestAuthenticatorFactory(
        module, requestInterceptorProvider, appProvider, spProvider);
  }

  /**
   * Proxies {@link AppModule#provideRequestAuthenticator(RequestInterceptor,
   * Application, SharedPreferences)}.
   */
  public static RequestAuthenticator proxyProvideRequestAuthenticator(
      AppModule instance, RequestInterceptor ri, Application app, SharedPreferences sp) {
    // Callers must give the arguments in the order the module method declares.
    return instance.provideRequestAuthenticator(ri, app, sp);
  }
}
