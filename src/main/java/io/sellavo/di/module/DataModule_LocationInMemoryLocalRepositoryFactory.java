/*
 * Exposes DataModule.locationInMemoryLocalRepository as a Factory of LocationLocalRepository with
 * no further dependencies. The module method runs on every get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.location.local.LocationLocalRepository;

public final class DataModule_LocationInMemoryLocalRepositoryFactory implements Factory<LocationLocalRepository> {
  private final DataModule module;

  public DataModule_LocationInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public LocationLocalRepository get() {
    // A null return is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.locationInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationLocalRepository> create(DataModule module) {
    return new DataModule_LocationInMemoryLocalRepositoryFactory(module);
  }
}
