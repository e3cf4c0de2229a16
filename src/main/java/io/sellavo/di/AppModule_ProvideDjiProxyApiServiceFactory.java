/*
 * Supplies a DjiProxyApiService to the dependency graph. On each get() call it resolves an
 * OkHttpClient and a Gson from their providers and passes them to the module's provide method,
 * checking that the result is not null. Nothing is cached in this class. create() builds the
 * factory, and the static proxy calls the module with arguments the caller already holds.
 */
package io.sellavo.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.sellavo.api.config.DjiProxyApiService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideDjiProxyApiServiceFactory implements Factory<DjiProxyApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Resolved through the provider at get() time, so the Gson used is whatever its own binding
   * yields at that moment.
   */
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideDjiProxyApiServiceFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DjiProxyApiService get() {
    // Argument evaluation order means the client provider is queried before the Gson provider. A
    // null from the module throws NullPointerException carrying the message given here.
    return Preconditions.checkNotNull(
        module.provideDjiProxyApiService(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DjiProxyApiService> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDjiProxyApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideDjiProxyApiService(OkHttpClient, Gson)}. */
  public static DjiProxyApiService proxyProvideDjiProxyApiService(AppModule instance, OkHttpClient okHttpClient, Gson gson) {
    // Returns the module's result unchecked, so a null here reaches the caller.
    return instance.provideDjiProxyApiService(okHttpClient, gson);
  }
}
