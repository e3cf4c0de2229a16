/*
 * Supplies AirspaceDao by asking dbProvider for the database and passing it to
 * AppModule.provideAirspaceDao. Each get() call delegates again; any single-instance caching
 * happens in whatever wraps this factory, not here.
 */
package io.sellavo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.AirspaceDao;
import io.sellavo.data.SellavoDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideAirspaceDaoFactory implements Factory<AirspaceDao> {
  private final AppModule module;

  private final Provider<SellavoDatabase> dbProvider;

  public AppModule_ProvideAirspaceDaoFactory(AppModule module, Provider<SellavoDatabase> dbProvider) {  
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AirspaceDao get() {  
    // The @Provides method is not marked @Nullable, so a null DAO throws a NullPointerException
    // with this message instead of being injected.
    return Preconditions.checkNotNull(module.provideAirspaceDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirspaceDao> create(AppModule module, Provider<SellavoDatabase> dbProvider) {  
    return new AppModule_ProvideAirspaceDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideAirspaceDao(SellavoDatabase)}. */
  public static AirspaceDao proxyProvideAirspaceDao(AppModule instance, SellavoDatabase db) {  
    // Calls the module method directly with a database already obtained, skipping the provider and
    // the null check.
    return instance.provideAirspaceDao(db);
  }
}
