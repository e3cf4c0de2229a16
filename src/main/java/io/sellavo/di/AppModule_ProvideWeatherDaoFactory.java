/*
 * Produces a ForecastDao from the SellavoDatabase through the module method named
 * provideWeatherDao. Callers use it as a Factory via create or through the static proxy.
 */
package io.sellavo.di;

import dagger.internal.Factory;

import io.sellavo.data.ForecastDao;
import io.sellavo.data.SellavoDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideWeatherDaoFactory implements Factory<ForecastDao> {
  private final AppModule module;

  private final Provider<SellavoDatabase> dbProvider;

  public AppModule_ProvideWeatherDaoFactory(AppModule module,
      Provider<SellavoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ForecastDao get() {
    // The database provider and the module method both run on each get.
    ForecastDao provided = module.provideWeatherDao(dbProvider.get());
    // A null dao throws here instead of being returned.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ForecastDao> create(AppModule module,
      Provider<SellavoDatabase> dbProvider) {
    return new AppModule_ProvideWeatherDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideWeatherDao(SellavoDatabase)}. */
  public static ForecastDao proxyProvideWeatherDao(AppModule instance, SellavoDatabase db) {
    // The return type is ForecastDao, matching the module method rather than the method name.
    return instance.provideWeatherDao(db);
  }
}
