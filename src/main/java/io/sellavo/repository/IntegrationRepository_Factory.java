/*
 * Dagger factory for IntegrationRepository. Each get() pulls the preferences, executors, dao and
 * service from their providers and builds a new repository. create() wraps the providers as a
 * Factory, and newIntegrationRepository builds a repository from instances that are already made.
 */
package io.sellavo.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.sellavo.AppExecutors;
import io.sellavo.api.SellavoApiService;
import io.sellavo.data.IntegrationDao;

import javax.inject.Provider;

public final class IntegrationRepository_Factory implements Factory<IntegrationRepository> {
  private final Provider<SharedPreferences> spProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<IntegrationDao> integrationDaoProvider;

  private final Provider<SellavoApiService> serviceProvider;

  public IntegrationRepository_Factory(
      Provider<SharedPreferences> spProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<IntegrationDao> integrationDaoProvider,
      Provider<SellavoApiService> serviceProvider) {
    this.spProvider = spProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.integrationDaoProvider = integrationDaoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IntegrationRepository get() {
    // The arguments follow the constructor's order. No instance is kept, so repeated get() calls
    // give separate repositories, each with its own rate limiter.
    return new IntegrationRepository(
        spProvider.get(),
        appExecutorsProvider.get(),
        integrationDaoProvider.get(),
        serviceProvider.get());
  }

  public static Factory<IntegrationRepository> create(
      Provider<SharedPreferences> spProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<IntegrationDao> integrationDaoProvider,
      Provider<SellavoApiService> serviceProvider) {
    // Typed as Factory, so callers see only get().
    return new IntegrationRepository_Factory(
        spProvider, appExecutorsProvider, integrationDaoProvider, serviceProvider);
  }

  /** Proxies {@link IntegrationRepository#IntegrationRepository} */
  public static IntegrationRepository newIntegrationRepository(
      SharedPreferences sp,
      AppExecutors appExecutors,
      IntegrationDao integrationDao,
      SellavoApiService service) {
    // Skips the providers; the caller supplies every dependency.
    return new IntegrationRepository(sp, appExecutors, integrationDao, service);
  }
}
