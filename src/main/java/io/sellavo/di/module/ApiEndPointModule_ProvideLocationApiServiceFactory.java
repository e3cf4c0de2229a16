/*
 * Gives Dagger a Factory<LocationApiService> backed by provideLocationApiService. Each get()
 * passes the current SellavoApiService through and rejects a null result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.location.remote.LocationApiService;

import javax.inject.Provider;

/**
 * Supplies LocationApiService via provideLocationApiService, asking the provider for a
 * SellavoApiService each time get() is called.
 */
public final class ApiEndPointModule_ProvideLocationApiServiceFactory
    implements Factory<LocationApiService> {
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideLocationApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public LocationApiService get() {
    // The provider's value goes straight into the module method, which wraps it in
    // LocationApiServiceImpl. This class does nothing with the client beyond that hand-off.
    return Preconditions.checkNotNull(
        module.provideLocationApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers depend only on Factory<LocationApiService>. The
   * arguments are stored without checks.
   */
  public static Factory<LocationApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideLocationApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
