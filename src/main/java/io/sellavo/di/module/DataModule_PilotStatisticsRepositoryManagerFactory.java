/*
 * Builds a PilotStatisticsRepositoryManager from two PilotStatisticsLocalRepository instances, one
 * from the prefs provider and one from the in-memory provider. Every get resolves both and passes
 * them, prefs first, to DataModule.pilotStatisticsRepositoryManager. Construction only stores
 * references.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.statistics.local.PilotStatisticsLocalRepository;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsRepositoryManager;

import javax.inject.Provider;

public final class DataModule_PilotStatisticsRepositoryManagerFactory
    implements Factory<PilotStatisticsRepositoryManager> {
  private final DataModule module;

  /**
   * This and the next field have the same type, so the compiler cannot detect a swap; their roles
   * depend only on parameter position.
   */
  private final Provider<PilotStatisticsLocalRepository>
      pilotStatisticsPrefsLocalRepositoryProvider;

  private final Provider<PilotStatisticsLocalRepository>
      pilotStatisticsInMemoryLocalRepositoryProvider;

  public DataModule_PilotStatisticsRepositoryManagerFactory(
      DataModule module,
      Provider<PilotStatisticsLocalRepository> pilotStatisticsPrefsLocalRepositoryProvider,
      Provider<PilotStatisticsLocalRepository> pilotStatisticsInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.pilotStatisticsPrefsLocalRepositoryProvider = pilotStatisticsPrefsLocalRepositoryProvider;
    this.pilotStatisticsInMemoryLocalRepositoryProvider =
        pilotStatisticsInMemoryLocalRepositoryProvider;
  }

  @Override
  public PilotStatisticsRepositoryManager get() {
    // Arguments resolve left to right, so the prefs repository is obtained before the in-memory
    // one. If either provider throws, the module method is not called. A null manager throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.pilotStatisticsRepositoryManager(
            pilotStatisticsPrefsLocalRepositoryProvider.get(),
            pilotStatisticsInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keep the argument order the same as the constructor's; swapping the providers compiles but
   * silently exchanges the two repositories.
   */
  public static Factory<PilotStatisticsRepositoryManager> create(
      DataModule module,
      Provider<PilotStatisticsLocalRepository> pilotStatisticsPrefsLocalRepositoryProvider,
      Provider<PilotStatisticsLocalRepository> pilotStatisticsInMemoryLocalRepositoryProvider) {
    return new DataModule_PilotStatisticsRepositoryManagerFactory(
        module,
        pilotStatisticsPrefsLocalRepositoryProvider,
        pilotStatisticsInMemoryLocalRepositoryProvider);
  }
}
