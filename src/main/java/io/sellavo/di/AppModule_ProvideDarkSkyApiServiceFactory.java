/*
 * Supplies a DarkSkyApiService to the dependency graph. get() asks the OkHttpClient and Gson
 * providers for their current values and passes them to the module's provide method on every call,
 * without caching. create() is the entry point used to build the factory, and the static proxy
 * bypasses the provider plumbing.
 */
package io.sellavo.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.sellavo.api.config.DarkSkyApiService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideDarkSkyApiServiceFactory implements Factory<DarkSkyApiService> {
  private final AppModule module;

  /**
   * A provider, not a client, so the client is obtained lazily each time get() runs and may be
   * shared or fresh depending on its own binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideDarkSkyApiServiceFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DarkSkyApiService get() {
    // A null service from the module fails here with a NullPointerException rather than being
    // injected. The provider calls happen first, so their failures surface before this check.
    return Preconditions.checkNotNull(
        module.provideDarkSkyApiService(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DarkSkyApiService> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDarkSkyApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideDarkSkyApiService(OkHttpClient, Gson)}. */
  public static DarkSkyApiService proxyProvideDarkSkyApiService(AppModule instance, OkHttpClient okHttpClient, Gson gson) {
    // No null check is applied on this direct path.
    return instance.provideDarkSkyApiService(okHttpClient, gson);
  }
}
