/*
 * Binds provideFlightApiService into the Factory interface: get() resolves the API client, builds
 * the flight service and throws if the result is null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.flight.remote.FlightApiService;

import javax.inject.Provider;

/**
 * Supplies FlightApiService via provideFlightApiService. Its SellavoApiService comes from the
 * provider when get() runs, not when the factory is built.
 */
public final class ApiEndPointModule_ProvideFlightApiServiceFactory
    implements Factory<FlightApiService> {
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideFlightApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public FlightApiService get() {
    // checkNotNull returns its argument when it is non-null, so the caller receives the module's
    // FlightApiServiceImpl itself. With the module as written, that is a new object on each call.
    return Preconditions.checkNotNull(
        module.provideFlightApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Neither this method nor the constructor validates its arguments.
   */
  public static Factory<FlightApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideFlightApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
