/*
 * Builds the MissionRepository from a UserRepository, a MissionApiService and a
 * MissionLocalRepositoryManager, each held as a provider. None is resolved until get runs, and
 * every get resolves all three again before calling DataModule.missionRepository. A null result
 * becomes a NullPointerException.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.data.legacy.mission.local.MissionLocalRepositoryManager;
import io.sellavo.data.legacy.mission.remote.MissionApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_MissionRepositoryFactory implements Factory<MissionRepository> {
  private final DataModule module;

  /**
   * Storing providers defers each lookup until get, not construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MissionApiService> missionApiServiceProvider;

  private final Provider<MissionLocalRepositoryManager>
      missionLocalRepositoryManagerProvider;

  public DataModule_MissionRepositoryFactory(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MissionApiService> missionApiServiceProvider,
      Provider<MissionLocalRepositoryManager> missionLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.missionApiServiceProvider = missionApiServiceProvider;
    this.missionLocalRepositoryManagerProvider = missionLocalRepositoryManagerProvider;
  }

  @Override
  public MissionRepository get() {
    // Evaluation is left to right: user repository, API service, then manager. An exception from
    // any provider skips the rest and the module call.
    return Preconditions.checkNotNull(
        module.missionRepository(
            userRepositoryProvider.get(),
            missionApiServiceProvider.get(),
            missionLocalRepositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it keeps the references and resolves nothing.
   */
  public static Factory<MissionRepository> create(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MissionApiService> missionApiServiceProvider,
      Provider<MissionLocalRepositoryManager> missionLocalRepositoryManagerProvider) {
    return new DataModule_MissionRepositoryFactory(
        module,
        userRepositoryProvider,
        missionApiServiceProvider,
        missionLocalRepositoryManagerProvider);
  }
}
