/*
 * Makes provideKpForecastApiService callable through Factory.get(), with the client looked up on
 * each call and a null result turned into an exception.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.kpforecast.remote.KpForecastApiService;

import javax.inject.Provider;

/**
 * Supplies KpForecastApiService via provideKpForecastApiService. The SellavoApiService is
 * fetched from its provider on each get() rather than held by this class.
 */
public final class ApiEndPointModule_ProvideKpForecastApiServiceFactory
    implements Factory<KpForecastApiService> {
  /**
   * Both fields are final and assigned once, so the factory has no mutable state. Concurrent get()
   * calls each run the module method separately.
   */
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideKpForecastApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public KpForecastApiService get() {
    // A NullPointerException here names the @Provides contract. The module as written always
    // returns a new object, so only an overriding subclass could trigger it.
    return Preconditions.checkNotNull(
        module.provideKpForecastApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KpForecastApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideKpForecastApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
