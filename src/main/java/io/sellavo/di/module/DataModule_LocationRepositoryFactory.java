/*
 * Builds the LocationRepository from a UserRepository, a LocationApiService and a
 * LocationLocalRepositoryManager, each held as a provider. None is resolved until get runs, and
 * every get resolves all three again before calling DataModule.locationRepository. A null result
 * raises NullPointerException instead of being returned.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.data.legacy.location.local.LocationLocalRepositoryManager;
import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_LocationRepositoryFactory implements Factory<LocationRepository> {
  private final DataModule module;

  /**
   * Holding providers defers each lookup to get time instead of construction time.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationApiService> locationApiServiceProvider;

  private final Provider<LocationLocalRepositoryManager>
      locationLocalRepositoryManagerProvider;

  public DataModule_LocationRepositoryFactory(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationApiService> locationApiServiceProvider,
      Provider<LocationLocalRepositoryManager> locationLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationApiServiceProvider = locationApiServiceProvider;
    this.locationLocalRepositoryManagerProvider = locationLocalRepositoryManagerProvider;
  }

  @Override
  public LocationRepository get() {
    // Arguments are evaluated left to right: user repository, API service, then manager. If one
    // provider throws, the later ones and the module method are not called.
    return Preconditions.checkNotNull(
        module.locationRepository(
            userRepositoryProvider.get(),
            locationApiServiceProvider.get(),
            locationLocalRepositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it stores the references without resolving any provider.
   */
  public static Factory<LocationRepository> create(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationApiService> locationApiServiceProvider,
      Provider<LocationLocalRepositoryManager> locationLocalRepositoryManagerProvider) {
    return new DataModule_LocationRepositoryFactory(
        module,
        userRepositoryProvider,
        locationApiServiceProvider,
        locationLocalRepositoryManagerProvider);
  }
}
