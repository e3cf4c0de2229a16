/*
 * Exposes DataModule.kpForecastInMemoryLocalRepository as a Factory of KpForecastLocalRepository
 * with no further dependencies. Each get call runs the module method again.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.kpforecast.local.KpForecastLocalRepository;

public final class DataModule_KpForecastInMemoryLocalRepositoryFactory implements Factory<KpForecastLocalRepository> {
  private final DataModule module;

  public DataModule_KpForecastInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public KpForecastLocalRepository get() {
    // A null from the module method throws NullPointerException with this message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(
        module.kpForecastInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KpForecastLocalRepository> create(DataModule module) {
    return new DataModule_KpForecastInMemoryLocalRepositoryFactory(module);
  }
}
