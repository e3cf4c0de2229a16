/*
 * Builds a SellavoApiService for the graph. get() takes an OkHttpClient and a Gson from their
 * providers, passes them to the module's provide method, and rejects a null result. No instance is
 * kept between calls. create() builds the factory, and the static proxy calls the module with
 * caller-supplied arguments.
 */
package io.sellavo.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.sellavo.api.SellavoApiService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideSellavoApiServiceFactory implements Factory<SellavoApiService> {
  private final AppModule module;

  /**
   * Read only inside get(), so building this factory does not yet create a client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSellavoApiServiceFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SellavoApiService get() {
    // The client provider is called before the Gson provider. If the module returns null,
    // NullPointerException is thrown with the message given here.
    return Preconditions.checkNotNull(
        module.provideSellavoApiService(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SellavoApiService> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSellavoApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideSellavoApiService(OkHttpClient, Gson)}. */
  public static SellavoApiService proxyProvideSellavoApiService(AppModule instance, OkHttpClient okHttpClient, Gson gson) {
    // This direct path skips the null check that get() applies.
    return instance.provideSellavoApiService(okHttpClient, gson);
  }
}
