/*
 * Exposes DataModule.missionInMemoryLocalRepository as a Factory of MissionLocalRepository with no
 * other dependencies. The module method runs on every get call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.mission.local.MissionLocalRepository;

public final class DataModule_MissionInMemoryLocalRepositoryFactory implements Factory<MissionLocalRepository> {
  private final DataModule module;

  public DataModule_MissionInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public MissionLocalRepository get() {
    // A null return is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.missionInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MissionLocalRepository> create(DataModule module) {
    return new DataModule_MissionInMemoryLocalRepositoryFactory(module);
  }
}
