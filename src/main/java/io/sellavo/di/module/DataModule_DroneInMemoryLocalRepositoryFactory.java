/*
 * Supplies a DroneLocalRepository by calling DataModule.droneInMemoryLocalRepository on every get
 * call, without caching, and rejects null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.drone.local.DroneLocalRepository;

public final class DataModule_DroneInMemoryLocalRepositoryFactory implements Factory<DroneLocalRepository> {
  private final DataModule module;

  public DataModule_DroneInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DroneLocalRepository get() {
    // A null return throws NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(module.droneInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DroneLocalRepository> create(DataModule module) {
    return new DataModule_DroneInMemoryLocalRepositoryFactory(module);
  }
}
