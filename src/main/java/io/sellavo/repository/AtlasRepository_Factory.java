/*
 * Dagger factory for AtlasRepository. get() pulls the executors, dao and service from their
 * providers and builds a new repository each time. create() wraps the providers, and
 * newAtlasRepository builds a repository from instances that are already made.
 */
package io.sellavo.repository;

import dagger.internal.Factory;

import io.sellavo.AppExecutors;
import io.sellavo.api.SellavoApiService;
import io.sellavo.data.AtlasMapboxStateDao;

import javax.inject.Provider;

public final class AtlasRepository_Factory implements Factory<AtlasRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AtlasMapboxStateDao> atlasMapboxStateDaoProvider;

  private final Provider<SellavoApiService> serviceProvider;

  public AtlasRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AtlasMapboxStateDao> atlasMapboxStateDaoProvider,
      Provider<SellavoApiService> serviceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.atlasMapboxStateDaoProvider = atlasMapboxStateDaoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtlasRepository get() {
    // The argument order matches AtlasRepository's constructor. Nothing is cached, so each get()
    // returns a new instance.
    return new AtlasRepository(
        appExecutorsProvider.get(), atlasMapboxStateDaoProvider.get(), serviceProvider.get());
  }

  public static Factory<AtlasRepository> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AtlasMapboxStateDao> atlasMapboxStateDaoProvider,
      Provider<SellavoApiService> serviceProvider) {
    // Returned as Factory, so callers see only get().
    return new AtlasRepository_Factory(appExecutorsProvider, atlasMapboxStateDaoProvider, serviceProvider);
  }

  /** Proxies {@link AtlasRepository#AtlasRepository} */
  public static AtlasRepository newAtlasRepository(
      AppExecutors appExecutors, AtlasMapboxStateDao atlasMapboxStateDao, SellavoApiService service) {
    // Bypasses the providers; the caller supplies each dependency.
    return new AtlasRepository(appExecutors, atlasMapboxStateDao, service);
  }
}
