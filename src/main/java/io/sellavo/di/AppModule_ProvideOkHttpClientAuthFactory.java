/*
 * Builds an OkHttpClient from a ConnectivityInterceptor, a plain okhttp3 Interceptor, a
 * RequestInterceptor and a RequestAuthenticator, each taken from its own provider and passed to
 * provideOkHttpClientAuth. Another factory in this package also yields OkHttpClient but from the
 * Interceptor alone, so this is the variant that carries the request and authentication pieces.
 */
package io.sellavo.di;

import dagger.internal.Factory;

import io.sellavo.api.ConnectivityInterceptor;
import io.sellavo.api.RequestAuthenticator;
import io.sellavo.api.RequestInterceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientAuthFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<ConnectivityInterceptor> ciProvider;

  /**
   * Typed only as okhttp3.Interceptor, so it accepts any provider of that general type, unlike the
   * two app-specific interceptor fields.
   */
  private final Provider<Interceptor> liProvider;

  private final Provider<RequestInterceptor> riProvider;

  private final Provider<RequestAuthenticator> raProvider;

  public AppModule_ProvideOkHttpClientAuthFactory(AppModule module,
      Provider<ConnectivityInterceptor> ciProvider, Provider<Interceptor> liProvider, Provider<RequestInterceptor> riProvider, Provider<RequestAuthenticator> raProvider) {
    this.module = module;
    this.ciProvider = ciProvider;
    this.liProvider = liProvider;
    this.riProvider = riProvider;
    this.raProvider = raProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are called in the order ci, li, ri, ra; if one throws, the later ones are not
    // reached and no client is built.
    OkHttpClient provided =
        module.provideOkHttpClientAuth(
            ciProvider.get(), liProvider.get(), riProvider.get(), raProvider.get());
    // A null client is rejected here rather than reaching code that sends requests.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(AppModule module,
      Provider<ConnectivityInterceptor> ciProvider, Provider<Interceptor> liProvider, Provider<RequestInterceptor> riProvider, Provider<RequestAuthenticator> raProvider) {
    return new AppModule_ProvideOkHttpClientAuthFactory(module, ciProvider, liProvider, riProvider, raProvider);
  }

  /** Proxies {@link AppModule#provideOkHttpClientAuth(ConnectivityInterceptor, Interceptor, RequestInterceptor, RequestAuthenticator)}. */
  public static OkHttpClient proxyProvideOkHttpClientAuth(AppModule instance, ConnectivityInterceptor ci,
      Interceptor li, RequestInterceptor ri, RequestAuthenticator ra) {
    return instance.provideOkHttpClientAuth(ci, li, ri, ra);
  }
}
