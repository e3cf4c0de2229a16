/*
 * Exposes provideDroneApiService as a Factory<DroneApiService> and checks that the module's answer
 * is not null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.drone.remote.DroneApiService;

import javax.inject.Provider;

/**
 * Supplies DroneApiService via provideDroneApiService and asks the provider for a
 * SellavoApiService each time get() runs.
 */
public final class ApiEndPointModule_ProvideDroneApiServiceFactory
    implements Factory<DroneApiService> {
  private final ApiEndPointModule module;

  /**
   * Stored unresolved: the SellavoApiService behind it is not looked up until get() runs, so
   * building this factory cannot fail on that dependency.
   */
  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideDroneApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public DroneApiService get() {
    // provider.get() runs before provideDroneApiService, and any exception from either propagates
    // unchanged to the caller of get().
    return Preconditions.checkNotNull(
        module.provideDroneApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DroneApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideDroneApiServiceFactory(module, sellavoApiServiceProvider);
  }
}
