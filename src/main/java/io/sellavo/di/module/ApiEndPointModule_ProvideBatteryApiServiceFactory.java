/*
 * Adapts provideBatteryApiService to the Factory contract, passing the provider's
 * SellavoApiService through and refusing a null answer.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.battery.remote.BatteryApiService;

import javax.inject.Provider;

/**
 * Supplies BatteryApiService by calling provideBatteryApiService with a SellavoApiService taken
 * from the provider at call time, not at construction.
 */
public final class ApiEndPointModule_ProvideBatteryApiServiceFactory
    implements Factory<BatteryApiService> {
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideBatteryApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public BatteryApiService get() {
    // The provider is queried first, so if it throws, the module method is never reached. A null
    // from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideBatteryApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. The result is typed as Factory<BatteryApiService>, which hides
   * the concrete class from callers.
   */
  public static Factory<BatteryApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideBatteryApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
