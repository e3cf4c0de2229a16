/*
 * Supplies a StatisticsRepository to Dagger by asking three providers for a user repository, a
 * statistics API service and a pilot statistics manager, then passing them to the module's
 * statisticsRepository method. The factory keeps no instance of its own, so every get() call runs
 * the module method again, and whether the result is shared depends on how the caller wraps this
 * factory.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsRepositoryManager;
import io.sellavo.data.legacy.statistics.remote.StatisticsApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_StatisticsRepositoryFactory
    implements Factory<StatisticsRepository> {
  private final DataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StatisticsApiService> statisticsApiServiceProvider;

  private final Provider<PilotStatisticsRepositoryManager> pilotStatisticsLocalRepositoryProvider;

  public DataModule_StatisticsRepositoryFactory(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsApiService> statisticsApiServiceProvider,
      Provider<PilotStatisticsRepositoryManager> pilotStatisticsLocalRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.statisticsApiServiceProvider = statisticsApiServiceProvider;
    this.pilotStatisticsLocalRepositoryProvider = pilotStatisticsLocalRepositoryProvider;
  }

  @Override
  public StatisticsRepository get() {
    // Java evaluates arguments left to right, so the three providers are asked in parameter order
    // before the module method runs. If one of them throws, the providers after it are not asked.
    // A null result throws NullPointerException with the given message instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(
        module.statisticsRepository(
            userRepositoryProvider.get(),
            statisticsApiServiceProvider.get(),
            pilotStatisticsLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatisticsRepository> create(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsApiService> statisticsApiServiceProvider,
      Provider<PilotStatisticsRepositoryManager> pilotStatisticsLocalRepositoryProvider) {
    return new DataModule_StatisticsRepositoryFactory(module, userRepositoryProvider, statisticsApiServiceProvider, pilotStatisticsLocalRepositoryProvider);
  }
}
