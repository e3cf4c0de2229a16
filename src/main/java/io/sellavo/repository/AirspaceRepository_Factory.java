/*
 * Lets Dagger build AirspaceRepository, whose constructor is package-private, from four providers.
 * create() wraps the providers in a factory, and newAirspaceRepository builds a repository
 * directly from instances that are already made.
 */
package io.sellavo.repository;

import dagger.internal.Factory;

import io.sellavo.AppExecutors;
import io.sellavo.api.AirmapApiService;
import io.sellavo.api.SellavoApiService;
import io.sellavo.data.AirspaceDao;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() pulls its dependencies from the providers and builds a new
 * repository.
 */
public final class AirspaceRepository_Factory implements Factory<AirspaceRepository> {
  /**
   * There is one provider for each constructor argument, held in the constructor's order.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AirspaceDao> airspaceDaoProvider;

  private final Provider<SellavoApiService> serviceProvider;

  private final Provider<AirmapApiService> airmapServiceProvider;

  public AirspaceRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AirspaceDao> airspaceDaoProvider,
      Provider<SellavoApiService> serviceProvider,
      Provider<AirmapApiService> airmapServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.airspaceDaoProvider = airspaceDaoProvider;
    this.serviceProvider = serviceProvider;
    this.airmapServiceProvider = airmapServiceProvider;
  }

  @Override
  public AirspaceRepository get() {
    // The argument order must match AirspaceRepository's constructor. Nothing is cached here, so
    // two get() calls give two separate repositories.
    return new AirspaceRepository(appExecutorsProvider.get(), airspaceDaoProvider.get(),
        serviceProvider.get(), airmapServiceProvider.get());
  }

  public static Factory<AirspaceRepository> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AirspaceDao> airspaceDaoProvider,
      Provider<SellavoApiService> serviceProvider,
      Provider<AirmapApiService> airmapServiceProvider) {
    // Returns the factory typed as Factory, so callers see only get().
    return new AirspaceRepository_Factory(
        appExecutorsProvider, airspaceDaoProvider, serviceProvider, airmapServiceProvider);
  }

  /** Proxies {@link AirspaceRepository#AirspaceRepository} */
  public static AirspaceRepository newAirspaceRepository(AppExecutors appExecutors,
      AirspaceDao airspaceDao, SellavoApiService service, AirmapApiService airmapService) {
    // Skips the providers entirely; the caller supplies each dependency.
    return new AirspaceRepository(appExecutors, airspaceDao, service, airmapService);
  }
}
