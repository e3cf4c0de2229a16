/*
 * Builds a KpForecastRepositoryManager from two KpForecastLocalRepository instances, one from the
 * prefs provider and one from the in-memory provider. Each get resolves both and passes them to
 * DataModule.kpForecastRepositoryManager, prefs first.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.kpforecast.local.KpForecastLocalRepository;
import io.sellavo.data.legacy.kpforecast.local.KpForecastRepositoryManager;

import javax.inject.Provider;

public final class DataModule_KpForecastRepositoryManagerFactory implements Factory<KpForecastRepositoryManager> {
  private final DataModule module;

  /**
   * Both providers share one type, so the compiler cannot catch them being swapped; only parameter
   * position tells them apart.
   */
  private final Provider<KpForecastLocalRepository> kpForecastPrefsLocalRepositoryProvider;

  private final Provider<KpForecastLocalRepository>
      kpForecastInMemoryLocalRepositoryProvider;

  public DataModule_KpForecastRepositoryManagerFactory(
      DataModule module,
      Provider<KpForecastLocalRepository> kpForecastPrefsLocalRepositoryProvider,
      Provider<KpForecastLocalRepository> kpForecastInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.kpForecastPrefsLocalRepositoryProvider = kpForecastPrefsLocalRepositoryProvider;
    this.kpForecastInMemoryLocalRepositoryProvider = kpForecastInMemoryLocalRepositoryProvider;
  }

  @Override
  public KpForecastRepositoryManager get() {
    // The prefs repository is resolved before the in-memory one, in the same order the module
    // method receives them. A null manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.kpForecastRepositoryManager(
            kpForecastPrefsLocalRepositoryProvider.get(),
            kpForecastInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keep the argument order identical to the constructor's, or the two repositories trade roles
   * silently.
   */
  public static Factory<KpForecastRepositoryManager> create(
      DataModule module,
      Provider<KpForecastLocalRepository> kpForecastPrefsLocalRepositoryProvider,
      Provider<KpForecastLocalRepository> kpForecastInMemoryLocalRepositoryProvider) {
    return new DataModule_KpForecastRepositoryManagerFactory(
        module,
        kpForecastPrefsLocalRepositoryProvider,
        kpForecastInMemoryLocalRepositoryProvider);
  }
}
