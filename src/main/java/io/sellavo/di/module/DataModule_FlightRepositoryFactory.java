/*
 * Assembles a FlightRepository from a UserRepository, a FlightApiService and a
 * FlightLocalRepositoryManager, each pulled from its Provider only when get runs. The manager
 * input has the type built by DataModule_FlightLocalRepositoryManagerFactory, so a single get here
 * may trigger that factory's prefs and in-memory lookups as well. Nothing is cached, and a null
 * result is rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.flight.local.FlightLocalRepositoryManager;
import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_FlightRepositoryFactory implements Factory<FlightRepository> {
  private final DataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FlightApiService> flightApiServiceProvider;

  private final Provider<FlightLocalRepositoryManager> flightLocalRepositoryManagerProvider;

  public DataModule_FlightRepositoryFactory(DataModule module, Provider<UserRepository> userRepositoryProvider, Provider<FlightApiService> flightApiServiceProvider, Provider<FlightLocalRepositoryManager> flightLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.flightApiServiceProvider = flightApiServiceProvider;
    this.flightLocalRepositoryManagerProvider = flightLocalRepositoryManagerProvider;
  }

  @Override
  public FlightRepository get() {
    // Providers are called in argument order: user repository, API service, then local manager; an
    // exception from any of them prevents flightRepository from running.
    return Preconditions.checkNotNull(module.flightRepository(userRepositoryProvider.get(), flightApiServiceProvider.get(), flightLocalRepositoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same three providers in the constructor's order and returns the instance typed as
   * Factory.
   */
  public static Factory<FlightRepository> create(DataModule module, Provider<UserRepository> userRepositoryProvider, Provider<FlightApiService> flightApiServiceProvider, Provider<FlightLocalRepositoryManager> flightLocalRepositoryManagerProvider) {
    return new DataModule_FlightRepositoryFactory(module, userRepositoryProvider, flightApiServiceProvider, flightLocalRepositoryManagerProvider);
  }
}
