/*
 * Builds a DroneLocalRepositoryManager from two DroneLocalRepository instances, taking each from
 * its own Provider on every get call. Because both providers have the same type, only their
 * position in the constructor and in create decides which one becomes the first argument to
 * droneLocalRepositoryManager. A null manager from the module is rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.drone.local.DroneLocalRepository;
import io.sellavo.data.legacy.drone.local.DroneLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_DroneLocalRepositoryManagerFactory implements Factory<DroneLocalRepositoryManager> {
  private final DataModule module;

  /**
   * Supplies the first DroneLocalRepository argument of droneLocalRepositoryManager.
   */
  private final Provider<DroneLocalRepository> dronePrefsDataSourceProvider;

  /**
   * Supplies the second DroneLocalRepository argument.
   */
  private final Provider<DroneLocalRepository> droneInMemoryRepositoryProvider;

  public DataModule_DroneLocalRepositoryManagerFactory(DataModule module, Provider<DroneLocalRepository> dronePrefsDataSourceProvider, Provider<DroneLocalRepository> droneInMemoryRepositoryProvider) {
    this.module = module;
    this.dronePrefsDataSourceProvider = dronePrefsDataSourceProvider;
    this.droneInMemoryRepositoryProvider = droneInMemoryRepositoryProvider;
  }

  @Override
  public DroneLocalRepositoryManager get() {
    // Left-to-right evaluation fetches the first provider's repository before the second's;
    // swapping these same-typed providers would compile but reverse their roles.
    return Preconditions.checkNotNull(module.droneLocalRepositoryManager(dronePrefsDataSourceProvider.get(), droneInMemoryRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DroneLocalRepositoryManager> create(DataModule module, Provider<DroneLocalRepository> dronePrefsDataSourceProvider, Provider<DroneLocalRepository> droneInMemoryRepositoryProvider) {
    return new DataModule_DroneLocalRepositoryManagerFactory(module, dronePrefsDataSourceProvider, droneInMemoryRepositoryProvider);
  }
}
