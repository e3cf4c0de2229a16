/*
 * Builds an OkHttpClient from a single okhttp3 Interceptor through provideOkHttpClientBasic, with
 * none of the connectivity, request or authenticator inputs that the auth client factory takes.
 */
package io.sellavo.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientBasicFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Interceptor> liProvider;

  public AppModule_ProvideOkHttpClientBasicFactory(AppModule module,
      Provider<Interceptor> liProvider) {
    this.module = module;
    this.liProvider = liProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Interceptor is requested from its provider on each get, and the module method runs each
    // time as well.
    OkHttpClient provided = module.provideOkHttpClientBasic(liProvider.get());
    // A null client throws here instead of failing at the first request.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(AppModule module,
      Provider<Interceptor> liProvider) {
    return new AppModule_ProvideOkHttpClientBasicFactory(module, liProvider);
  }

  /** Proxies {@link AppModule#provideOkHttpClientBasic(Interceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClientBasic(AppModule instance, Interceptor li) {
    return instance.provideOkHttpClientBasic(li);
  }
}
