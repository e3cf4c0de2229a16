/*
 * Turns the SellavoDatabase from its provider into an IntegrationDao through
 * provideIntegrationDao. Callers use it as a Factory via create, or call the static proxy directly
 * with a database.
 */
package io.sellavo.di;

import dagger.internal.Factory;

import io.sellavo.data.IntegrationDao;
import io.sellavo.data.SellavoDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideIntegrationDaoFactory implements Factory<IntegrationDao> {
  private final AppModule module;

  private final Provider<SellavoDatabase> dbProvider;

  public AppModule_ProvideIntegrationDaoFactory(AppModule module,
      Provider<SellavoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IntegrationDao get() {
    // The database provider is consulted on each get, so the dao is built from whatever instance
    // that provider returns at that moment.
    IntegrationDao provided = module.provideIntegrationDao(dbProvider.get());
    // A null dao is refused here with an exception.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IntegrationDao> create(AppModule module,
      Provider<SellavoDatabase> dbProvider) {
    return new AppModule_ProvideIntegrationDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideIntegrationDao(SellavoDatabase)}. */
  public static IntegrationDao proxyProvideIntegrationDao(
      AppModule instance, SellavoDatabase db) {
    // No null check on this path.
    return instance.provideIntegrationDao(db);
  }
}
