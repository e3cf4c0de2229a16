/*
 * Builds an AirmapApiService for the dependency graph. Each get() call pulls an OkHttpClient and a
 * Gson from its providers and hands both to the module's provide method. The factory keeps no
 * instance of its own, so any reuse depends on how the component wraps it. create() constructs the
 * factory, and the static proxy calls the module directly.
 */
package io.sellavo.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.sellavo.api.AirmapApiService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideAirmapApiServiceFactory implements Factory<AirmapApiService> {
  /**
   * The module instance that actually constructs the service; this class only forwards to it.
   */
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideAirmapApiServiceFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AirmapApiService get() {
    // Both providers are resolved before the module is called, the client first and then Gson. A
    // null result throws NullPointerException with this message instead of reaching injected
    // fields.
    return Preconditions.checkNotNull(
        module.provideAirmapApiService(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirmapApiService> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideAirmapApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideAirmapApiService(OkHttpClient, Gson)}. */
  public static AirmapApiService proxyProvideAirmapApiService(AppModule instance, OkHttpClient okHttpClient, Gson gson) {
    // Unlike get(), this path returns whatever the module produces without a null check.
    return instance.provideAirmapApiService(okHttpClient, gson);
  }
}
