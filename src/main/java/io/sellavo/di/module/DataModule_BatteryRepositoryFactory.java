/*
 * Supplies BatteryRepository by resolving the user repository, battery API service and battery
 * local repository manager from their providers and passing them, in that order, to
 * DataModule.batteryRepository. Dependencies are fetched only when get runs, so building the
 * factory does no work in them.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepositoryManager;
import io.sellavo.data.legacy.battery.remote.BatteryApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_BatteryRepositoryFactory implements Factory<BatteryRepository> {
  private final DataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BatteryApiService> batteryApiServiceProvider;

  private final Provider<BatteryLocalRepositoryManager> batteryLocalRepositoryManagerProvider;

  public DataModule_BatteryRepositoryFactory(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BatteryApiService> batteryApiServiceProvider,
      Provider<BatteryLocalRepositoryManager> batteryLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.batteryApiServiceProvider = batteryApiServiceProvider;
    this.batteryLocalRepositoryManagerProvider = batteryLocalRepositoryManagerProvider;
  }

  @Override
  public BatteryRepository get() {
    // Each get calls every provider again; whether they return shared instances depends on how
    // those providers are scoped. A null from the module method becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.batteryRepository(
            userRepositoryProvider.get(),
            batteryApiServiceProvider.get(),
            batteryLocalRepositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that does what the constructor does: it stores the four arguments and returns
   * the factory typed as Factory<BatteryRepository>.
   */
  public static Factory<BatteryRepository> create(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BatteryApiService> batteryApiServiceProvider,
      Provider<BatteryLocalRepositoryManager> batteryLocalRepositoryManagerProvider) {
    return new DataModule_BatteryRepositoryFactory(
        module, userRepositoryProvider, batteryApiServiceProvider, batteryLocalRepositoryManagerProvider);
  }
}
