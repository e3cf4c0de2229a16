/*
 * Builds a LocationLocalRepositoryManager from two LocationLocalRepository instances, one from the
 * prefs provider and one from the in-memory provider. Every get resolves both and passes them,
 * prefs first, to DataModule.locationLocalRepositoryManager.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.location.local.LocationLocalRepository;
import io.sellavo.data.legacy.location.local.LocationLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_LocationLocalRepositoryManagerFactory implements Factory<LocationLocalRepositoryManager> {
  private final DataModule module;

  /**
   * This and the next field have the same type; the compiler cannot tell them apart, so their
   * roles rest only on position.
   */
  private final Provider<LocationLocalRepository> locationPrefsLocalRepositoryProvider;

  private final Provider<LocationLocalRepository> locationInMemoryLocalRepositoryProvider;

  public DataModule_LocationLocalRepositoryManagerFactory(
      DataModule module,
      Provider<LocationLocalRepository> locationPrefsLocalRepositoryProvider,
      Provider<LocationLocalRepository> locationInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.locationPrefsLocalRepositoryProvider = locationPrefsLocalRepositoryProvider;
    this.locationInMemoryLocalRepositoryProvider = locationInMemoryLocalRepositoryProvider;
  }

  @Override
  public LocationLocalRepositoryManager get() {
    // Arguments resolve left to right, so the prefs repository is obtained before the in-memory
    // one. A null manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.locationLocalRepositoryManager(
            locationPrefsLocalRepositoryProvider.get(),
            locationInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor's; swapping the two providers compiles fine but
   * exchanges the repositories.
   */
  public static Factory<LocationLocalRepositoryManager> create(
      DataModule module,
      Provider<LocationLocalRepository> locationPrefsLocalRepositoryProvider,
      Provider<LocationLocalRepository> locationInMemoryLocalRepositoryProvider) {
    return new DataModule_LocationLocalRepositoryManagerFactory(
        module,
        locationPrefsLocalRepositoryProvider,
        locationInMemoryLocalRepositoryProvider);
  }
}
