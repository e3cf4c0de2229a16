/*
 * Exposes DataModule.pilotStatisticsImMemoryLocalRepository as a Factory of
 * PilotStatisticsLocalRepository with no other dependencies. The module method is invoked on every
 * get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.statistics.local.PilotStatisticsLocalRepository;

public final class DataModule_PilotStatisticsImMemoryLocalRepositoryFactory
    implements Factory<PilotStatisticsLocalRepository> {
  private final DataModule module;

  public DataModule_PilotStatisticsImMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public PilotStatisticsLocalRepository get() {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.pilotStatisticsImMemoryLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PilotStatisticsLocalRepository> create(DataModule module) {
    return new DataModule_PilotStatisticsImMemoryLocalRepositoryFactory(module);
  }
}
