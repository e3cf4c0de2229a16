package io.sellavo.repository;

import dagger.internal.Factory;

import io.sellavo.api.SellavoApiService;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() pulls a service from the provider and builds a new repository.
 */
public final class AirspaceRepository_Factory implements Factory<AirspaceRepository> {
  private final Provider<SellavoApiService> serviceProvider;

  public AirspaceRepository_Factory(Provider<SellavoApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AirspaceRepository get() {
    return new AirspaceRepository(serviceProvider.get());
  }

  public static Factory<AirspaceRepository> create(Provider<SellavoApiService> serviceProvider) {
    return new AirspaceRepository_Factory(serviceProvider);
  }

  /** Proxies {@link AirspaceRepository#AirspaceRepository} */
  public static AirspaceRepository newAirspaceRepository(SellavoApiService service) {
    return new AirspaceRepository(service);
  }
}
