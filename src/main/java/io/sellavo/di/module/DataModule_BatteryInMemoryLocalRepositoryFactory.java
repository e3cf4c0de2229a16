/*
 * Supplies the @Memory BatteryLocalRepository by calling DataModule.batteryInMemoryLocalRepository
 * on every get, with no caching here. A null return from that method fails with a
 * NullPointerException carrying the given message.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.battery.local.BatteryLocalRepository;

public final class DataModule_BatteryInMemoryLocalRepositoryFactory
    implements Factory<BatteryLocalRepository> {
  private final DataModule module;

  public DataModule_BatteryInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public BatteryLocalRepository get() {
    return Preconditions.checkNotNull(
        module.batteryInMemoryLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatteryLocalRepository> create(DataModule module) {
    return new DataModule_BatteryInMemoryLocalRepositoryFactory(module);
  }
}
