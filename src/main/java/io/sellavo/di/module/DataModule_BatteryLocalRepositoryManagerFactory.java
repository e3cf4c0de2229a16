/*
 * Builds a BatteryLocalRepositoryManager on each get by taking one store from each of two
 * providers and passing them to DataModule.batteryLocalRepositoryManager, then rejecting a null
 * result. Both providers have the same type, so only their position tells the preferences-backed
 * store from the in-memory one.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.battery.local.BatteryLocalRepository;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_BatteryLocalRepositoryManagerFactory
    implements Factory<BatteryLocalRepositoryManager> {
  private final DataModule module;

  private final Provider<BatteryLocalRepository> batteryPrefsLocalRepositoryProvider;

  private final Provider<BatteryLocalRepository> batteryInMemoryLocalRepositoryProvider;

  public DataModule_BatteryLocalRepositoryManagerFactory(
      DataModule module,
      Provider<BatteryLocalRepository> batteryPrefsLocalRepositoryProvider,
      Provider<BatteryLocalRepository> batteryInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.batteryPrefsLocalRepositoryProvider = batteryPrefsLocalRepositoryProvider;
    this.batteryInMemoryLocalRepositoryProvider = batteryInMemoryLocalRepositoryProvider;
  }

  @Override
  public BatteryLocalRepositoryManager get() {
    // The prefs provider's value fills the first parameter, which matches the module method's
    // @Local parameter. Swapping the two providers would still compile but would give the manager
    // its stores the wrong way round.
    return Preconditions.checkNotNull(
        module.batteryLocalRepositoryManager(
            batteryPrefsLocalRepositoryProvider.get(), batteryInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatteryLocalRepositoryManager> create(
      DataModule module,
      Provider<BatteryLocalRepository> batteryPrefsLocalRepositoryProvider,
      Provider<BatteryLocalRepository> batteryInMemoryLocalRepositoryProvider) {
    return new DataModule_BatteryLocalRepositoryManagerFactory(
        module, batteryPrefsLocalRepositoryProvider, batteryInMemoryLocalRepositoryProvider);
  }
}
