/*
 * Assembles a DroneRepository from a UserRepository, a DroneApiService and a
 * DroneLocalRepositoryManager, each drawn from a Provider only when get runs. The manager input
 * has the type built by DataModule_DroneLocalRepositoryManagerFactory, so one get here can cascade
 * into that factory's two repository lookups. Nothing is cached here, and a null result is
 * rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.local.DroneLocalRepositoryManager;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_DroneRepositoryFactory implements Factory<DroneRepository> {
  private final DataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Yields the DroneApiService, passed as the second argument to droneRepository, whatever the
   * field name suggests.
   */
  private final Provider<DroneApiService> droneRepositoryProvider;

  private final Provider<DroneLocalRepositoryManager> droneLocalRepositoryManagerProvider;

  public DataModule_DroneRepositoryFactory(DataModule module, Provider<UserRepository> userRepositoryProvider, Provider<DroneApiService> droneRepositoryProvider, Provider<DroneLocalRepositoryManager> droneLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.droneRepositoryProvider = droneRepositoryProvider;
    this.droneLocalRepositoryManagerProvider = droneLocalRepositoryManagerProvider;
  }

  @Override
  public DroneRepository get() {
    // Providers run in argument order: user repository, API service, local manager; if any of them
    // throws, droneRepository is not reached, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.droneRepository(userRepositoryProvider.get(), droneRepositoryProvider.get(), droneLocalRepositoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same three providers as the constructor, in the same order.
   */
  public static Factory<DroneRepository> create(DataModule module, Provider<UserRepository> userRepositoryProvider, Provider<DroneApiService> droneRepositoryProvider, Provider<DroneLocalRepositoryManager> droneLocalRepositoryManagerProvider) {
    return new DataModule_DroneRepositoryFactory(module, userRepositoryProvider, droneRepositoryProvider, droneLocalRepositoryManagerProvider);
  }
}
