/*
 * Supplies a FlightLocalRepository by calling DataModule.flightInMemoryLocalRepository on every
 * get call, with no caching here, and rejects null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.flight.local.FlightLocalRepository;

public final class DataModule_FlightInMemoryLocalRepositoryFactory implements Factory<FlightLocalRepository> {
  private final DataModule module;

  public DataModule_FlightInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FlightLocalRepository get() {
    // A null return throws NullPointerException with this message, so null never reaches the
    // caller.
    return Preconditions.checkNotNull(module.flightInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlightLocalRepository> create(DataModule module) {
    return new DataModule_FlightInMemoryLocalRepositoryFactory(module);
  }
}
