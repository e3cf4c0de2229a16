/*
 * Builds the KpForecastRepository from a UserRepository, a KpForecastApiService and a
 * KpForecastRepositoryManager, each held as a provider. Nothing is resolved at construction; every
 * get call resolves all three afresh and passes them to DataModule.kpForecastRepository. A null
 * result is turned into a NullPointerException rather than returned.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.kpforecast.local.KpForecastRepositoryManager;
import io.sellavo.data.legacy.kpforecast.remote.KpForecastApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_KpForecastRepositoryFactory implements Factory<KpForecastRepository> {
  private final DataModule module;

  /**
   * Providers, not values, are stored so each dependency is looked up lazily at get time.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<KpForecastApiService> kpForecastApiServiceProvider;

  private final Provider<KpForecastRepositoryManager> kpForecastRepositoryManagerProvider;

  public DataModule_KpForecastRepositoryFactory(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KpForecastApiService> kpForecastApiServiceProvider,
      Provider<KpForecastRepositoryManager> kpForecastRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.kpForecastApiServiceProvider = kpForecastApiServiceProvider;
    this.kpForecastRepositoryManagerProvider = kpForecastRepositoryManagerProvider;
  }

  @Override
  public KpForecastRepository get() {
    // Java evaluates these arguments left to right: user repository, then API service, then
    // manager. An exception from any provider skips the remaining ones and the module call.
    return Preconditions.checkNotNull(
        module.kpForecastRepository(
            userRepositoryProvider.get(),
            kpForecastApiServiceProvider.get(),
            kpForecastRepositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it only stores the four references and resolves none of the
   * providers.
   */
  public static Factory<KpForecastRepository> create(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KpForecastApiService> kpForecastApiServiceProvider,
      Provider<KpForecastRepositoryManager> kpForecastRepositoryManagerProvider) {
    return new DataModule_KpForecastRepositoryFactory(
        module,
        userRepositoryProvider,
        kpForecastApiServiceProvider,
        kpForecastRepositoryManagerProvider);
  }
}
