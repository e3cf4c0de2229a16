/*
 * Builds a MissionLocalRepositoryManager from two MissionLocalRepository instances, one from the
 * prefs provider and one from the in-memory provider. Every get resolves both and passes them,
 * prefs first, to DataModule.missionLocalRepositoryManager.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.mission.local.MissionLocalRepository;
import io.sellavo.data.legacy.mission.local.MissionLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_MissionLocalRepositoryManagerFactory implements Factory<MissionLocalRepositoryManager> {
  private final DataModule module;

  /**
   * This and the next field share one type, so only their position distinguishes them; a swap
   * would still compile.
   */
  private final Provider<MissionLocalRepository> missionPrefsLocalRepositoryProvider;

  private final Provider<MissionLocalRepository>
      missionInMemoryLocalRepositoryProvider;

  public DataModule_MissionLocalRepositoryManagerFactory(
      DataModule module,
      Provider<MissionLocalRepository> missionPrefsLocalRepositoryProvider,
      Provider<MissionLocalRepository> missionInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.missionPrefsLocalRepositoryProvider = missionPrefsLocalRepositoryProvider;
    this.missionInMemoryLocalRepositoryProvider = missionInMemoryLocalRepositoryProvider;
  }

  @Override
  public MissionLocalRepositoryManager get() {
    // The prefs repository is resolved before the in-memory one, matching the module method's
    // argument order. A null manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.missionLocalRepositoryManager(
            missionPrefsLocalRepositoryProvider.get(), missionInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor's, or the two repositories are exchanged without any
   * error.
   */
  public static Factory<MissionLocalRepositoryManager> create(
      DataModule module,
      Provider<MissionLocalRepository> missionPrefsLocalRepositoryProvider,
      Provider<MissionLocalRepository> missionInMemoryLocalRepositoryProvider) {
    return new DataModule_MissionLocalRepositoryManagerFactory(
        module,
        missionPrefsLocalRepositoryProvider,
        missionInMemoryLocalRepositoryProvider);
  }
}
